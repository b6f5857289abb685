/*
 * Base layer for CloudPortraitActivity that attaches it to a Hilt activity component. A lazily
 * built component manager, created at most once per instance, supplies the component. onCreate
 * injects through it before calling up, and ViewModel creation prefers Hilt's activity factory.
 */
package com.soldevan.uboardandroid.ui.cloud;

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

public abstract class Hilt_CloudPortraitActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Written once under componentLock; volatile makes that single write visible to threads that
   * read without the lock.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // A null from Hilt means no activity factory is available, so the superclass default factory
    // is used instead.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final ActivityComponentManager getComponentManager() {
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

  protected void injectActivity() {
    ((CloudPortraitActivityInjector) generatedComponent()).inject(UnsafeCasts.<CloudPortraitActivity>unsafeCast(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
