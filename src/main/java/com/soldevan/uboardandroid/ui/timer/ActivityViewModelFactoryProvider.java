package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Supplies the host activity's default factory, used to create the shared activity-scoped view
 * model.
 */
public final class ActivityViewModelFactoryProvider extends k_2<ViewModelProvider.Factory> implements j.d0.c.a<ViewModelProvider.Factory> {
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // Called lazily on first view model access. The fragment must be attached by then, or
    // requireActivity throws IllegalStateException.
    ComponentActivity requireActivity = fragment.requireActivity();
    j_2.b(requireActivity, "requireActivity()");
    ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
    j_2.b(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }

  public ActivityViewModelFactoryProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
