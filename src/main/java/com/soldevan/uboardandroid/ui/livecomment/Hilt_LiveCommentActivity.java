/*
 * Base class for the live comment screen that adds dependency injection on top of BaseActivity. In
 * onCreate it injects the LiveCommentActivity instance's members from the activity component, and
 * it routes default view-model creation through the Hilt activity factory. A single component
 * manager is created lazily and then shared by generatedComponent and injectMembers.
 */
package com.soldevan.uboardandroid.ui.livecomment;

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

public abstract class Hilt_LiveCommentActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in getComponentManager never hands another thread a
   * half-built manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    // Used only when the Hilt lookup returns no factory.
    return super.getDefaultViewModelProviderFactory();
  }

  protected final ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads racing past the first check still create
        // only one manager.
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

  /**
   * Assumes the component implements LiveCommentActivityInjector and that this object really is a
   * LiveCommentActivity. Otherwise the cast fails at runtime.
   */
  protected void injectMembers() {
    ((LiveCommentActivityInjector) generatedComponent()).inject(UnsafeCasts.<LiveCommentActivity>unsafeCast(this));
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle paramBundle) {
    // Injection runs before the superclass onCreate, so injected members are already set when its
    // setup code runs.
    injectMembers();
    super.onCreate(paramBundle);
  }
}
