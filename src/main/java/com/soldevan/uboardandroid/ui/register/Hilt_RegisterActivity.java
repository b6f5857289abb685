/*
 * Base class for RegisterActivity that hooks Hilt injection into onCreate. A component manager is
 * created once under a lock. Its component is cast to RegisterActivityComponent and fills the
 * subclass's members. Hilt's ViewModel factory is preferred when one exists, with the superclass
 * default as the fallback.
 */
package com.soldevan.uboardandroid.ui.register;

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

public abstract class Hilt_RegisterActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, with double-checked locking in getComponent, so only one manager is built and every
   * thread sees it complete.
   */
  private volatile ActivityComponentManager component;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final ActivityComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected ActivityComponentManager createComponent() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    RegisterActivityComponent registerActivityComponent = (RegisterActivityComponent) generatedComponent() ;
    RegisterActivity registerActivity = (RegisterActivity) UnsafeCasts.unsafeCast(this);

    registerActivityComponent.injectActivity(registerActivity);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set when the
    // superclass onCreate, and anything it calls, uses them.
    inject();
    super.onCreate(savedInstanceState);
  }
}
