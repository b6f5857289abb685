/*
 * Zero-argument function given to ViewModelLazy that supplies the activity's ViewModelStore.
 * Deferring the lookup until the lazy is first read avoids requesting the store while the activity
 * is still being constructed.
 */
package com.soldevan.uboardandroid.ui.screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements kotlin.jvm.functions.Function0<ViewModelStore> {
   final ComponentActivity activity;

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      // Throws if the activity returns null, so ViewModelLazy never holds a null store.
      Intrinsics.checkExpressionValueIsNotNull(viewModelStore, "viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
