package com.soldevan.uboardandroid.ui.feedback;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.repository.HttpRepository;

import j.d0.d.j_2;
import j.h_2;

public final class FeedBackViewModel extends BaseViewModel {

    @ViewModelInject
    public FeedBackViewModel(HttpRepository repo, @Assisted SavedStateHandle savedState) {
        super();
        // Both arguments are passed to j_2.f with their parameter names before anything else.
        j_2.f(repo, "repo");
        j_2.f(savedState, "savedState");
        h_2.b((j.d0.c.a) FeedBackViewModel$LiveDataInitializer.INSTANCE);
    }
}
