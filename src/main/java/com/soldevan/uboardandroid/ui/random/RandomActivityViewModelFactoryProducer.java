/*
 * Function object that returns the activity's default view model factory when invoked, letting
 * ViewModelLazy in RandomActivity read the factory only when the view model is first needed.
 */
package com.soldevan.uboardandroid.ui.random;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RandomActivityViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        // A null factory fails here with an exception instead of reaching ViewModelLazy.
        Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
        return factory;
    }

    public RandomActivityViewModelFactoryProducer(ComponentActivity activity) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.activity = activity;
    }
}
