/*
 * Hands ToolFragment's view-model lazy the host activity's ViewModelStore, so TeachViewModel is
 * kept in the activity's store and outlives this fragment's view.
 */
package com.soldevan.uboardandroid.ui.teach;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Fragment fragment;

   @Override
   public final ViewModelStore invoke() {
      ComponentActivity activity = this.fragment.requireActivity();
      // The same attachment rule as the factory provider applies: requireActivity throws when the
      // fragment is detached.
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
   }

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
