package com.soldevan.uboardandroid.ui.screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Supplies the store to the ViewModelLazy in ScreenShareActivity. It is read lazily because field
 * initializers run before the activity is attached.
 */
public final class ViewModelStoreProvider extends k_2<ViewModelStore> implements j.d0.c.a<ViewModelStore> {
   final ComponentActivity activity;

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      j_2.b(viewModelStore, "viewModelStore");
      return viewModelStore;
   }

   public ViewModelStoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
