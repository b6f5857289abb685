/*
 * Base layer for CloudLandscapeActivity that binds it to a Hilt activity component. The component
 * manager is created on first use and kept for the life of the instance. onCreate uses it to
 * inject members before the superclass runs. The default ViewModel factory comes from Hilt when it
 * offers one, otherwise from the superclass.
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

public abstract class Hilt_CloudLandscapeActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile and guarded by componentLock, so the manager is built once and every thread sees it
   * fully built.
   */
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
    ((CloudLandscapeActivityInjector) generatedComponent()).inject(UnsafeCasts.<CloudLandscapeActivity>unsafeCast(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable final Bundle savedInstanceState) {
    // Injection precedes super.onCreate so the superclass creation code already sees injected
    // fields.
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
