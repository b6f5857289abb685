package com.soldevan.uboardandroid.ui.answer;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import j.d0.d.j_2;
import j.d0.d.k_2;

/**
 * Hands the ViewModelLazy the activity's default factory, which the Hilt base overrides to supply
 * the injected one.
 */
public final class ViewModelFactoryProvider extends k_2<ViewModelProvider.Factory> implements j.d0.c.a<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   @Override
   public final ViewModelProvider.Factory invoke() {
      final ViewModelProvider.Factory defaultViewModelProviderFactory = activity.getDefaultViewModelProviderFactory();
      j_2.b(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
      return defaultViewModelProviderFactory;
   }
   
   public ViewModelFactoryProvider(final ComponentActivity activity) {
      super(0);
      this.activity = activity;
   }
}
