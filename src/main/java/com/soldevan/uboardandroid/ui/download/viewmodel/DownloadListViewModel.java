/*
 * ViewModel for the download list, built by Hilt from an HttpRepository and a SavedStateHandle
 * supplied at creation. The constructor stores neither argument and creates a Kotlin lazy whose
 * initializer yields a new MutableLiveData of Data.
 */
package com.soldevan.uboardandroid.ui.download.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.repository.HttpRepository;

import kotlin.LazyKt;
import kotlin.jvm.internal.Lambda;

public final class DownloadListViewModel extends BaseViewModel {

    @ViewModelInject
    public DownloadListViewModel(HttpRepository repo, @Assisted SavedStateHandle savedState) {
        super();
        LazyKt.lazy(LiveDataInitializer.INSTANCE);
    }

    static final class LiveDataInitializer extends Lambda<MutableLiveData<Data>>
            implements kotlin.jvm.functions.Function0<MutableLiveData<Data>> {
        /**
         * One shared instance is enough because invoke keeps no state.
         */
        public static final LiveDataInitializer INSTANCE = new LiveDataInitializer();

        LiveDataInitializer() {
            // Arity 0: the function takes no arguments.
            super(0);
        }

        @Override
        public final MutableLiveData<Data> invoke() {
            // Each call returns a new, empty MutableLiveData with no value set.
            return new MutableLiveData<>();
        }
    }
}
