package com.soldevan.uboardandroid.ui.feedback;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.repository.HttpRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class FeedBackViewModel extends BaseViewModel {

    @ViewModelInject
    public FeedBackViewModel(HttpRepository repo, @Assisted SavedStateHandle savedState) {
        super();
        // Both arguments are passed to Intrinsics.checkNotNullParameter with their parameter names before anything else.
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        LazyKt.lazy((kotlin.jvm.functions.Function0) FeedBackViewModel$LiveDataInitializer.INSTANCE);
    }
}
