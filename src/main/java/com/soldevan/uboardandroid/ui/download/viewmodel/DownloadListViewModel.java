package com.soldevan.uboardandroid.ui.download.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.repository.HttpRepository;

import kotlin.LazyKt;

public final class DownloadListViewModel extends BaseViewModel {

    @ViewModelInject
    public DownloadListViewModel(HttpRepository repo, @Assisted SavedStateHandle savedState) {
        super();
        // The one shared initializer instance is passed, not a fresh object per ViewModel.
        LazyKt.lazy(DownloadListViewModel$LiveDataInitializer.INSTANCE);
    }

}
