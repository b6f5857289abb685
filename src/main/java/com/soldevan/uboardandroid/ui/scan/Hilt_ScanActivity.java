package com.soldevan.uboardandroid.ui.scan;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.b;
import f.a.c.d;

/**
 * Superclass for ScanActivity that builds its component and injects it in onCreate before any
 * BaseActivity code runs.
 */
public abstract class Hilt_ScanActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements b<Object> {
   private volatile f.a.b.b.c.a component;
   private final Object componentLock = new Object();

   @Override
   public final Object f() {
      return this.getComponent().f();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
      // A null result falls back to the superclass default factory.
      if (factory != null) {
         return factory;
      } else {
         return super.getDefaultViewModelProviderFactory();
      }
   }

   protected final f.a.b.b.c.a getComponent() {
      // Double-checked locking: volatile plus the lock make createComponent run at most once, even
      // on concurrent first calls.
      if (this.component == null) {
         synchronized(this.componentLock) {
            if (this.component == null) {
               this.component = this.createComponent();
            }
         }
      }

      return this.component;
   }

   protected f.a.b.b.c.a createComponent() {
      return new f.a.b.b.c.a(this);
   }

   protected void inject() {
      ((ScanActivityInjector)this.f()).inject((ScanActivity)d.a(this));
   }

   @Override
   @CallSuper
   protected void onCreate(@Nullable Bundle savedInstanceState) {
      // Must precede super.onCreate so injected fields are already set when the superclass
      // onCreate runs.
      this.inject();
      super.onCreate(savedInstanceState);
   }
}
