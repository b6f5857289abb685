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

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for ResetPasswordFragment; the cast in inject() fails unless the concrete class is
 * ResetPasswordFragment.
 */
public abstract class Hilt_ResetPasswordFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /** The wrapped context. {@code null} if not yet injected. */
  private ContextWrapper contextWrapper;

  /** The component manager. {@code null} if not initialized. */
  private volatile FragmentComponentManager componentManager;

  /** Lock used to create ComponentManager. */
  private final Object componentManagerLock = new Object();

  /** Returns the component held by the component manager. */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the latest context wrapper */
  @Override
  public Context getContext() {
    // Null until injectIfNeeded runs on the first attach.
    return contextWrapper;
  }

  /** Lazily creates the component manager. */
  protected final FragmentComponentManager getComponentManager() {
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
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Passes on the first attach, or when FragmentComponentManager.findActivity of the stored wrapper is this same activity;
    // otherwise it fails with the message.
    dagger.hilt.internal.Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();}
  }

  /** Injects dependencies. */
  protected void inject() {
    ResetPasswordFragmentInjector injector = (ResetPasswordFragmentInjector) generatedComponent();
    UnsafeCasts.unsafeCast(this);
    injector.injectResetPasswordFragment((ResetPasswordFragment) this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get the context returned by FragmentComponentManager.createContextWrapper instead of the inflater's
    // original one.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
