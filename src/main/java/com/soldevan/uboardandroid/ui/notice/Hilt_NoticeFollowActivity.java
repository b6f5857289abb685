package com.soldevan.uboardandroid.ui.notice;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.d;

public abstract class Hilt_NoticeFollowActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements f.a.c.b<Object> {
  /**
   * Built lazily; volatile so the double-checked locking below hands other threads a fully
   * constructed manager.
   */
  private volatile f.a.b.b.c.a componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object f() {
    return this.getComponentManager().f();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
    // When no factory is returned, the activity's default factory is used.
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  protected final f.a.b.b.c.a getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected f.a.b.b.c.a createComponentManager() {
    return new f.a.b.b.c.a(this);
  }

  protected void injectActivity() {
      // f() must return an object implementing NoticeFollowActivityInjector, or this cast throws.
      NoticeFollowActivityInjector injector = ((NoticeFollowActivityInjector) this.f());
    d.a(this);
      // Throws ClassCastException unless the concrete class is NoticeFollowActivity.
      injector.injectNoticeFollowActivity((NoticeFollowActivity) this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    // Injection runs before super.onCreate so injected members are set before the base class
    // starts its setup.
    this.injectActivity();
    super.onCreate(bundle);
  }
}
