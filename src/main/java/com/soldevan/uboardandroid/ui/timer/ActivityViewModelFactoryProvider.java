/*
 * A zero-argument Kotlin function object. Each time it is invoked, it returns the default
 * ViewModelProvider.Factory of the activity that hosts the given fragment. CountdownFragment
 * passes it to createViewModelLazy together with the store provider, so its view model comes from
 * the activity.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
  final Fragment fragment;

  @Override
  public final ViewModelProvider.Factory invoke() {
    // requireActivity throws when the fragment is not attached, so invoke only works after
    // attachment.
    ComponentActivity requireActivity = fragment.requireActivity();
    Intrinsics.checkExpressionValueIsNotNull(requireActivity, "requireActivity()");
    ViewModelProvider.Factory defaultViewModelProviderFactory = requireActivity.getDefaultViewModelProviderFactory();
    Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
    return defaultViewModelProviderFactory;
  }

  public ActivityViewModelFactoryProvider(Fragment fragment) {
    // The 0 passed to Lambda is the function's arity, matching Function0.
    super(0);
    this.fragment = fragment;
  }
}
