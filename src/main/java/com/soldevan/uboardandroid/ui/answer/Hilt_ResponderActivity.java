package com.soldevan.uboardandroid.ui.answer;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.d;

public abstract class Hilt_ResponderActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements f.a.c.b<Object> {
  private volatile f.a.b.b.c.a activityComponent;

  private final Object componentLock = new Object();

  protected f.a.b.b.c.a createActivityComponent() {
    return new f.a.b.b.c.a(this);
  }

  /**
   * Double-checked locking: the volatile field and the lock make createActivityComponent run at
   * most once, even across threads.
   */
  protected final f.a.b.b.c.a getActivityComponent() {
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
    // The object from f() must implement ResponderActivityInjector, or this cast throws.
    ResponderActivityInjector injector = (ResponderActivityInjector) f();
    d.a(this);
    ResponderActivity activity = (ResponderActivity) this;
    injector.inject((ResponderActivity) activity);
  }

  @Override
  public final Object f() {
    return getActivityComponent().f();
  }

  @Override
  @CallSuper
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so the base class's onCreate already sees injected
    // members.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
    // Falls back to the superclass factory when none is supplied.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }
}
