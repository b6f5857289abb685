/*
 * Injects Hilt dependencies into a data-binding activity at the start of onCreate, before
 * BaseActivity's own creation code. The component comes from an ActivityComponentManager built on
 * first use, is cast to FindActivityInjector, and receives this object cast to FindActivity, so
 * only a FindActivity subclass works here. The default ViewModel factory prefers the one Hilt
 * supplies for this activity and otherwise uses the superclass factory.
 */
package com.soldevan.uboardandroid.ui.find;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FindActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Created lazily and at most once; volatile makes the published manager visible to other threads
   * without taking the lock.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Lazily creates the component manager. */
  protected final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    // Checked outside and again inside the lock, so the common path avoids locking and two first
    // callers cannot both create a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the ComponentManager.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  /** Injects the dependencies. */
  protected void inject() {
    FindActivityInjector injector = (FindActivityInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.injectFindActivity((FindActivity) this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Must precede super.onCreate so dependencies are in place before any BaseActivity creation
    // code runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to the superclass factory when Hilt returns null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }


}
