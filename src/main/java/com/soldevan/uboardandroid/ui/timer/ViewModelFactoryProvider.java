/*
 * Function0 that ViewModelLazy calls to get a ViewModelProvider.Factory. It returns the given
 * activity's default factory or, when built from a fragment, the default factory of that
 * fragment's host activity, so the fragment gets activity-scoped ViewModels.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final ComponentActivity activity;
    Fragment $this_activityViewModels;

    @Override
    public final ViewModelProvider.Factory invoke() {
        // A fragment's lookup goes to its activity, read on first use when it must be attached.
        ViewModelProvider.Factory result = (this.$this_activityViewModels != null ? this.$this_activityViewModels.requireActivity() : this.activity).getDefaultViewModelProviderFactory();
        return result;
    }

    public ViewModelFactoryProvider(ComponentActivity activity) {
        // Arity 0 matches Function0's invoke, which takes no arguments.
        super(0);
        this.activity = activity;
    }

    public ViewModelFactoryProvider(Fragment $this_activityViewModels) {
        // Leaves activity null so that invoke takes the fragment branch.
        this((ComponentActivity) null);
        this.$this_activityViewModels = $this_activityViewModels;
    }
}
