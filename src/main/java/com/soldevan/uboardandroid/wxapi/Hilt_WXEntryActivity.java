/*
 * Builds one ActivityComponentManager per activity on first demand, returns its generated
 * component, and injects the activity from that component at the start of onCreate. The component
 * is cast to WXEntryInjector, so the injected fields are set before BaseActivity's onCreate runs.
 * The ViewModel factory prefers Hilt's activity factory and falls back to the inherited one.
 */
package com.soldevan.uboardandroid.wxapi;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WXEntryActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
   /**
    * Volatile so that the unlocked check in getComponentManager sees a fully built manager once
    * another thread has published it.
    */
   private volatile ActivityComponentManager componentManager;

   private final Object componentLock = new Object();

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   protected final ActivityComponentManager getComponentManager() {
      // Fast path without the lock; the second check inside the lock stops two threads from each
      // creating a manager.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      // Uses the default factory from super whenever DefaultViewModelFactories.getActivityFactory returns null.
      return factory != null ? factory : super.getDefaultViewModelProviderFactory();
   }

   protected void injectActivity() {
      WXEntryInjector injector = (WXEntryInjector)this.generatedComponent();
      UnsafeCasts.unsafeCast(this);
      // The cast requires the runtime object to be a WXEntryActivity; any other subclass throws
      // ClassCastException here.
      injector.inject((WXEntryActivity)this);
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Injection runs before super.onCreate so that base setup code can already use injected
      // members.
      this.injectActivity();
      super.onCreate(savedInstanceState);
   }
}
