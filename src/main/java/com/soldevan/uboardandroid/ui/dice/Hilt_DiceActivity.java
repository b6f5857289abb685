/*
 * Base layer for DiceActivity that hooks it into a Hilt activity component. It builds the
 * component manager lazily and only once per instance. It injects members in onCreate before the
 * superclass code runs, and routes default ViewModel creation to Hilt's activity factory when
 * available.
 */
package com.soldevan.uboardandroid.ui.dice;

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

public abstract class Hilt_DiceActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final ActivityComponentManager getComponentManager() {
    // Double-checked: after the first build, callers skip the lock; under the lock, a second test
    // keeps racing threads from creating two managers.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponentManager();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * unsafeCast is unchecked, so this works only when the instance really is a DiceActivity and the
   * component implements DiceActivityInjector.
   */
  protected void injectActivity() {
    ((DiceActivityInjector) generatedComponent()).inject(UnsafeCasts.<DiceActivity>unsafeCast(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
