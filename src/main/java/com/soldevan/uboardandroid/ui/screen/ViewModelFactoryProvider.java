package com.soldevan.uboardandroid.ui.screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Supplies the factory to the ViewModelLazy in ScreenShareActivity. It is only asked when the view
 * model is first accessed.
 */
public final class ViewModelFactoryProvider extends k_2<ViewModelProvider.Factory>
        implements j.d0.c.a<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      j_2.b(factory, "defaultViewModelProviderFactory");
      return factory;
   }

   public ViewModelFactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
