package com.soldevan.uboardandroid.ui.forgetpassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseFragment;

import f.a.b.b.c.e_2;
import f.a.c.d;

/**
 * Base for GetVerCodeFragment; the cast in inject() fails unless the concrete class is
 * GetVerCodeFragment.
 */
public abstract class Hilt_GetVerCodeFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements f.a.c.b<Object> {
  /** The wrapped context. {@code null} if not yet injected. */
  private ContextWrapper contextWrapper;

  /** The component manager. {@code null} if not initialized. */
  private volatile e_2 componentManager;

  /** Lock used to create ComponentManager. */
  private final Object componentManagerLock = new Object();

  /** Returns the component held by the component manager. */
  @Override
  public final Object f() {
    return getComponentManager().f();
  }

  /** Returns the latest context wrapper */
  @Override
  public Context getContext() {
    // Null until injectIfNeeded runs on the first attach.
    return contextWrapper;
  }

  /** Lazily creates the component manager. */
  protected final e_2 getComponentManager() {
    // Double-checked locking with a volatile field builds the manager at most once.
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
  protected e_2 createComponentManager() {
    return new e_2(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, or when e_2.d of the stored wrapper is this same activity;
    // otherwise it fails with the message.
    f.a.c.c_2.c(wrapper == null || e_2.d(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNeeded();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // Both overloads may run for one attach; injectIfNeeded still injects only once.
    injectIfNeeded();
  }

  /** Lazily injects dependencies. */
  private void injectIfNeeded() {
    // A non-null contextWrapper marks injection as done; it is never cleared, so a later attach
    // does not inject again.
    if (contextWrapper == null) {
      // Uses super.getContext() because this class's getContext() returns contextWrapper, which is
      // still null. It is set before inject() so getContext() is non-null during injection.
      contextWrapper = e_2.b(super.getContext(), this);
      inject();}
  }

  /** Injects dependencies. */
  protected void inject() {
    GetVerCodeFragmentInjector injector = (GetVerCodeFragmentInjector) f();
    d.a(this);
    injector.injectGetVerCodeFragment((GetVerCodeFragment) this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = f.a.b.b.b.a.c(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context returned by e_2.c instead of the inflater's
    // original one.
    return LayoutInflater.from(e_2.c(inflater, this));
  }
}
