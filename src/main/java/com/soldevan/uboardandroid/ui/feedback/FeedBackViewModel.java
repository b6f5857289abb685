/*
 * ViewModel for the feedback screen, created by Hilt from an HttpRepository and a per-instance
 * SavedStateHandle. After the null checks, the constructor stores neither argument and creates a
 * Kotlin lazy whose initializer yields a new MutableLiveData of Data.
 */
package com.soldevan.uboardandroid.ui.feedback;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.repository.HttpRepository;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;

public final class FeedBackViewModel extends BaseViewModel {

    @ViewModelInject
    public FeedBackViewModel(HttpRepository repo, @Assisted SavedStateHandle savedState) {
        super();
        // Both arguments are passed to Intrinsics.checkNotNullParameter with their parameter names before anything else.
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        // Uses the shared initializer instance, so every FeedBackViewModel builds its lazy from
        // the same function object.
        LazyKt.lazy(LiveDataInitializer.INSTANCE);
    }

    static final class LiveDataInitializer extends Lambda<MutableLiveData<Data>>
            implements kotlin.jvm.functions.Function0<MutableLiveData<Data>> {
        /**
         * One shared instance serves every lazy because invoke keeps no state.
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
