/*
 * Connects the phone screen-share activity to Hilt. A lazily built ActivityComponentManager,
 * guarded by a lock, is the single source for generatedComponent, for the default ViewModel
 * factory and for injection. onCreate casts the component to PhoneScreenShareActivityInjector and
 * fills this object's members before delegating to the superclass.
 */
package com.soldevan.uboardandroid.ui.screen;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhoneScreenShareActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that other threads never observe a partly built manager. It is null until the
    * first getComponent call.
    */
   private volatile dagger.hilt.android.internal.managers.ActivityComponentManager component;
   private final Object componentLock = new Object();

   @Override
   public final Object generatedComponent() {
      return this.getComponent().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Uses the Hilt-backed factory when the lookup yields one. Otherwise it keeps the plain
      // superclass default.
      ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
      if (factory != null) {
         return factory;
      } else {
         return super.getDefaultViewModelProviderFactory();
      }
   }

   protected final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
      // Double-checked locking: the outer test skips synchronisation after setup, and the inner
      // test prevents a second manager when two threads race past the first.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = this.createComponent();
            }
         }
      }

      return this.component;
   }

   protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
      return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
   }

   /**
    * The cast is unchecked and holds only when this instance is a PhoneScreenShareActivity.
    */
   protected void inject() {
      ((PhoneScreenShareActivityInjector)this.generatedComponent()).inject((PhoneScreenShareActivity)UnsafeCasts.unsafeCast(this));
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Must precede super.onCreate so members are injected before the superclass's creation logic
      // runs.
      this.inject();
      super.onCreate(savedInstanceState);
   }
}
