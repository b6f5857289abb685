package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Supplies the host activity's store, so every fragment of that activity shares one
 * TimerViewModel.
 */
public final class ActivityViewModelStoreProvider extends k_2<ViewModelStore> implements j.d0.c.a<ViewModelStore> {
  final Fragment fragment;

  @Override
  public final ViewModelStore invoke() {
    // Throws IllegalStateException if the fragment is not attached to an activity.
    ComponentActivity requireActivity = this.fragment.requireActivity();
    j_2.b(requireActivity, "requireActivity()");
    ViewModelStore  viewModelStore = requireActivity.getViewModelStore();
    j_2.b(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public ActivityViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
