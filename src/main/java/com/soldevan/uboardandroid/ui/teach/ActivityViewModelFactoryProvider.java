/*
 * Supplies the host activity's default ViewModel factory to ToolFragment's lazily created
 * TeachViewModel. Together with ActivityViewModelStoreProvider, this builds and holds the view
 * model at activity scope.
 */
package com.soldevan.uboardandroid.ui.teach;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;

   @Override
   public final ViewModelProvider.Factory invoke() {
      // requireActivity throws if the fragment is not attached, so the lazy must not be read
      // before attachment.
      ComponentActivity activity = this.fragment.requireActivity();
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      return factory;
   }

   public ActivityViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
