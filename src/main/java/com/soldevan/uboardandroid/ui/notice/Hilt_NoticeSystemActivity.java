/*
 * Hilt base class for NoticeSystemActivity. onCreate injects dependencies first and only then
 * calls super.onCreate, so inherited creation logic can use injected members. generatedComponent
 * delegates to a per-instance ActivityComponentManager that is built on first use under
 * componentLock. getDefaultViewModelProviderFactory returns Hilt's activity factory and falls back
 * to the inherited one.
 */
package com.soldevan.uboardandroid.ui.notice;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoticeSystemActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * volatile so that a manager assigned inside the lock is fully visible to later unlocked reads
   * on other threads.
   */
  private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
    // A null result from Hilt falls through to the superclass factory.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Re-checked after taking the lock, because another thread may have created the manager
        // while this one waited.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Subclasses may override this; it runs at most once per activity instance.
   */
  protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
  }

  protected void injectActivity() {
      // generatedComponent() must return an object implementing NoticeSystemActivityInjector, or this cast throws.
      NoticeSystemActivityInjector injector = ((NoticeSystemActivityInjector) this.generatedComponent());
    UnsafeCasts.unsafeCast(this);
      injector.injectNoticeSystemActivity((NoticeSystemActivity) this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    this.injectActivity();
    super.onCreate(bundle);
  }
}
