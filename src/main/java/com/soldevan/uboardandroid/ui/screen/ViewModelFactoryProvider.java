/*
 * Zero-argument function given to ViewModelLazy that returns the activity's default ViewModel
 * factory. It runs only when the lazy value is first read. In the Hilt base activities, that
 * default is the Hilt factory whenever the lookup provides one.
 */
package com.soldevan.uboardandroid.ui.screen;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
        implements kotlin.jvm.functions.Function0<ViewModelProvider.Factory> {
   final ComponentActivity activity;

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      // Throws if the activity returns null, so ViewModelLazy never receives a null factory.
      Intrinsics.checkExpressionValueIsNotNull(factory, "defaultViewModelProviderFactory");
      return factory;
   }

   public ViewModelFactoryProvider(ComponentActivity activity) {
      // Arity 0 for the Kotlin Lambda base, matching Function0.
      super(0);
      this.activity = activity;
   }
}
