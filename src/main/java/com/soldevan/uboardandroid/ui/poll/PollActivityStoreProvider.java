/*
 * Supplies PollActivity's ViewModelLazy with the activity's ViewModelStore, reading it only when
 * the view model is first requested.
 */
package com.soldevan.uboardandroid.ui.poll;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PollActivityStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        return viewModelStore;
    }

    /**
     * Arity 0 matches Function0's no-argument invoke.
     */
    public PollActivityStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
