/*
 * Base of ResponderActivity that builds its dependency-injection component on demand, injects the
 * activity at creation, and supplies the Hilt view-model factory. getActivityComponent creates the
 * component manager once, and generatedComponent and inject read through it. onCreate injects
 * before the rest of creation runs. getDefaultViewModelProviderFactory is the call that
 * ResponderActivity's view-model lookup reaches.
 */
package com.soldevan.uboardandroid.ui.answer;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ResponderActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponent;

  private final Object componentLock = new Object();

  protected dagger.hilt.android.internal.managers.ActivityComponentManager createActivityComponent() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field lets later calls skip the lock, and the second null
   * check under the lock stops two racing threads from building two managers.
   */
  protected final dagger.hilt.android.internal.managers.ActivityComponentManager getActivityComponent() {
    if (activityComponent == null) {
      synchronized (componentLock) {
        if (activityComponent == null) {
          activityComponent = createActivityComponent();
        }
      }
    }
    return activityComponent;
  }

  protected void inject() {
    // The object from generatedComponent() must implement ResponderActivityInjector, or this cast throws.
    ResponderActivityInjector injector = (ResponderActivityInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    ResponderActivity activity = (ResponderActivity) this;
    injector.inject((ResponderActivity) activity);
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponent().generatedComponent();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so that injected members are set before any base-class
    // setup uses them.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
