/*
 * Base class for SetLoginInfoFragment that ties Hilt injection to the fragment lifecycle. Either
 * onAttach overload wraps the host context and, on the first attach only, injects the subclass
 * through SetLoginInfoFragmentComponent. A lazily created component manager backs injection and
 * generatedComponent. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups
 * from views go through that component.
 */
package com.soldevan.uboardandroid.ui.register;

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

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SetLoginInfoFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
  /**
   * Wrapped host context, null until the first attach. Once it is non-null, injection has already
   * run and getContext stops returning null.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so a manager set by one thread in getComponent is seen fully built by others that
   * skip the lock.
   */
  private volatile FragmentComponentManager component;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponent().generatedComponent();
  }

  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
    if (factory != null) {
      return factory;
    }
    return super.getDefaultViewModelProviderFactory();
  }

  /**
   * The wrapper is stored before inject runs, so a later attach finds it non-null and never
   * injects the same instance twice.
   */
  private void injectIfNecessary() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      inject();
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Wraps the inflater's context as well, so views inflated by this fragment see a context tied
    // to its component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
  }

  protected final FragmentComponentManager getComponent() {
    if (component == null) {
      synchronized (componentLock) {
        if (component == null) {
          component = createComponent();
        }
      }
    }
    return component;
  }

  protected FragmentComponentManager createComponent() {
    return new FragmentComponentManager(this);
  }

  protected void inject() {
    SetLoginInfoFragmentComponent setLoginInfoFragmentComponent = (SetLoginInfoFragmentComponent) generatedComponent() ;
    SetLoginInfoFragment setLoginInfoFragment = (SetLoginInfoFragment) UnsafeCasts.unsafeCast(this);

    setLoginInfoFragmentComponent.injectFragment(setLoginInfoFragment);
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Fails if an earlier attach wrapped a different activity, because the injected members belong
    // to that old host. A first attach, with a null wrapper, passes.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    injectIfNecessary();
  }
}
