/*
 * A zero-argument Kotlin function object that returns the ViewModelStore of the fragment's host
 * activity. Used as the store for CountdownFragment's view model, it makes that view model the
 * activity's instance, shared by every fragment of that activity.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
  final Fragment fragment;

  @Override
  public final ViewModelStore invoke() {
    // Throws if the fragment is not attached, so this must not run before attachment.
    ComponentActivity requireActivity = this.fragment.requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
    ViewModelStore  viewModelStore = requireActivity.getViewModelStore();
    Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "requireActivity().viewModelStore");
    return viewModelStore;
  }

  public ActivityViewModelStoreProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
