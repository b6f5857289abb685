package com.soldevan.uboardandroid.ui.random;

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

/**
 * Base class that injects the activity's dependencies before {@code onCreate}.
 */
public abstract class Hilt_RandomActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {

  /** Lock guarding the lazy creation of the component manager. */
  private final Object componentLock = new Object();

  /** Component manager of this activity, created on first use. */
  private volatile ActivityComponentManager component;

  /**
   * Creates the component manager for this activity.
   *
   * @return the newly created component manager.
   */
  protected ActivityComponentManager createComponent() {
    // Only getComponent calls this, and only under componentLock, so one manager is created per
    // activity instance.
    return new ActivityComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The factory from DefaultViewModelFactories takes priority; the superclass default is used
    // only when it is null.
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so injected members are already set for any code that
    // super.onCreate reaches.
    injectMembers();
    super.onCreate(savedInstanceState);
  }

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  /**
   * Returns the component manager, creating it on first use.
   *
   * @return the component manager of this activity.
   */
  protected final ActivityComponentManager getComponent() {
    // Double-checked locking: volatile lets other threads see a fully built manager, and the inner
    // check stops two threads each creating one.
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected void injectMembers() {
    RandomInjector injector = ((RandomInjector) generatedComponent());
    UnsafeCasts.unsafeCast(this);
    injector.inject(((RandomActivity) this));
  }
}
