/*
 * Base for the touch pad activity that injects its dependencies through a lazily built activity
 * component and makes Hilt's view-model factory the default. The component manager is created once
 * under a lock, then reused for each generatedComponent call.
 */
package com.soldevan.uboardandroid.ui.touchpad;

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

public abstract class Hilt_TouchPadActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements
        GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection must finish before the base onCreate runs, so injected fields are set before any
    // code in it uses them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the unlocked check see a fully built
    // manager, and the second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    TouchPadActivityInjector injector = (TouchPadActivityInjector) generatedComponent();
    injector.inject(UnsafeCasts.<TouchPadActivity>unsafeCast(this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory defaultViewModelProviderFactory =
        DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the base factory when Hilt supplies none.
    if (defaultViewModelProviderFactory != null) {
      return defaultViewModelProviderFactory;
    }
    return super.getDefaultViewModelProviderFactory();
  }
}
