/*
 * Supplies ViewModelLazy with the activity's ViewModelStore, so the view model is kept in the
 * store the activity owns and reused from it, not created afresh on each read.
 */
package com.soldevan.uboardandroid.ui.answer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
   final ComponentActivity activity;

   @Override
   public final ViewModelStore invoke() {
      final ViewModelStore viewModelStore = activity.getViewModelStore();
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
   
   public ViewModelStoreProvider(final ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
