/*
 * Function object that returns the activity's ViewModelStore on demand, so ViewModelLazy in
 * RandomActivity can find or keep the view model there.
 */
package com.soldevan.uboardandroid.ui.random;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RandomActivityViewModelStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store fails here with an exception rather than later inside ViewModelLazy.
        Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
        return viewModelStore;
    }

    public RandomActivityViewModelStoreProducer(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
}
