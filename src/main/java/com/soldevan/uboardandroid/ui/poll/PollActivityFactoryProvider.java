/*
 * Supplies PollActivity's ViewModelLazy with the activity's default ViewModelProvider.Factory,
 * reading it only when the view model is first built.
 */
package com.soldevan.uboardandroid.ui.poll;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PollActivityFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }

    /**
     * Arity 0 given to Lambda matches the no-argument invoke of Function0.
     */
    public PollActivityFactoryProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
