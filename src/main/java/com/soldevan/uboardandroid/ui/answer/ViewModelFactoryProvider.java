/*
 * Supplies ViewModelLazy with the activity's default view-model factory, looked up only when the
 * lazy value is first read.
 */
package com.soldevan.uboardandroid.ui.answer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   @Override
   public final ViewModelProvider.Factory invoke() {
      // For ResponderActivity, this call reaches the override in Hilt_ResponderActivity, which
      // returns the Hilt factory when one exists.
      final ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkExpressionValueIsNotNull(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
      return defaultViewModelProviderFactory;
   }
   
   public ViewModelFactoryProvider(final ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
