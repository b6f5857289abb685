package com.soldevan.uboardandroid.ui.filemove;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.b;
import f.a.c.d;

/**
 * Base for FileFloderActivity; the cast in inject() fails unless the concrete class is
 * FileFloderActivity.
 */
public abstract class Hilt_FileFloderActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements b<Object> {
  /**
   * Volatile so a thread that skips the lock never sees a partly built manager.
   */
  private volatile f.a.b.b.c.a componentManager;

  private final Object componentManagerLock = new Object();

  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  /** Lazily creates the component manager. */
  protected final f.a.b.b.c.a getComponentManager() {
    // Double-checked locking: the manager is built at most once per activity, and the lock is
    // taken only on first use.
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
  protected f.a.b.b.c.a createComponentManager() {
    return new f.a.b.b.c.a(this);
  }

  /** Injects the dependencies. */
  protected void inject() {
    // Throws ClassCastException if the component does not implement FileFloderActivityInjector.
    FileFloderActivityInjector injector = (FileFloderActivityInjector) f();
    d.a(this);
    injector.injectFileFloderActivity((FileFloderActivity) this);
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Runs before super.onCreate so injected fields are already set when BaseActivity.onCreate
    // runs.
    inject();
    super.onCreate(savedInstanceState);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
    // Falls back to the inherited factory when none is returned.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }


}
