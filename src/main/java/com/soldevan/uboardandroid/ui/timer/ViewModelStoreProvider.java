/*
 * Function0 that ViewModelLazy calls to get a ViewModelStore. It returns the given activity's
 * store or, when built from a fragment, its host activity's store, so ViewModels created through
 * it are shared at activity scope.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final ComponentActivity activity;
    Fragment $this_activityViewModels;

    @Override
    public final ViewModelStore invoke() {
        // A fragment's lookup goes to its activity, read on first use when it must be attached.
        ViewModelStore result = (this.$this_activityViewModels != null ? this.$this_activityViewModels.requireActivity() : this.activity).getViewModelStore();
        return result;
    }

    public ViewModelStoreProvider(ComponentActivity activity) {
        // Arity 0 matches the no-argument invoke of Function0.
        super(0);
        this.activity = activity;
    }

    public ViewModelStoreProvider(Fragment $this_activityViewModels) {
        // With activity left null, invoke always resolves through the fragment.
        this((ComponentActivity) null);
        this.$this_activityViewModels = $this_activityViewModels;
    }
}
