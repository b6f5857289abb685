/*
 * A zero-argument function that, when invoked, returns the given activity's default
 * ViewModelProvider.Factory. Because the ViewModelLazy holds this function, the factory is looked
 * up only when the ViewModel is first needed.
 */
package com.soldevan.uboardandroid.ui.dice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiceViewModelFactoryGetter extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final ComponentActivity $activity;

   public DiceViewModelFactoryGetter(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.$activity.getDefaultViewModelProviderFactory();
      return factory;
   }
}
