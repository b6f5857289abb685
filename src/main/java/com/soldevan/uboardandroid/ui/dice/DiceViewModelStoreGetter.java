/*
 * A zero-argument function that returns the given activity's ViewModelStore when invoked, so the
 * ViewModel is kept in that store and reused across lookups instead of being rebuilt on each
 * access.
 */
package com.soldevan.uboardandroid.ui.dice;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DiceViewModelStoreGetter extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final ComponentActivity $activity;

   public DiceViewModelStoreGetter(ComponentActivity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = this.$activity.getViewModelStore();
      return store;
   }
}
