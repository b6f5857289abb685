package com.soldevan.uboardandroid.ui.answer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Read only when the ViewModel is first requested. Before the activity is attached to its
 * Application, the store is unavailable.
 */
public final class ViewModelStoreProvider extends k_2<ViewModelStore> implements j.d0.c.a<ViewModelStore> {
   final ComponentActivity activity;

   @Override
   public final ViewModelStore invoke() {
      final ViewModelStore viewModelStore = activity.getViewModelStore();
      j_2.b(viewModelStore, "viewModelStore");
      return viewModelStore;
   }
   
   public ViewModelStoreProvider(final ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
