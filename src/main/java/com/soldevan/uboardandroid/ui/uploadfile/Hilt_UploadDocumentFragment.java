/*
 * Connects a BaseFragment subclass to Hilt. On attach, the fragment builds a component-aware
 * context and has the fragment component set its injected fields. A lazily created
 * FragmentComponentManager supplies that component. The same manager backs generatedComponent, the
 * ViewModel factory lookup and the inflater wrapping. Both onAttach overloads lead into
 * initializeInjector, and its null check on componentContext means injection runs once per
 * instance.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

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

public abstract class Hilt_UploadDocumentFragment<VB extends ViewDataBinding> extends BaseFragment<VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile so that the double-checked locking in getComponentManager publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Null until the first attach. It also marks that injection has already run, and it is what
   * getContext returns.
   */
  private ContextWrapper componentContext;

  private void initializeInjector() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      injectFragment();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /**
   * Callers get null before onAttach has run, because componentContext is still unset then.
   */
  @Override
  public Context getContext() {
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory =
        DefaultViewModelFactories.getFragmentFactory(this);
    // Uses the superclass factory when Hilt's helper returns null.
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeInjector();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater's context ties views inflated for this fragment to this fragment's
    // component manager rather than to the bare host context.
    return LayoutInflater.from(
        FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
  }

  protected final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Throws ClassCastException if the component does not implement UploadDocumentFragmentInjector
   * or this instance is not an UploadDocumentFragment.
   */
  protected void injectFragment() {
    UploadDocumentFragmentInjector injector = ((UploadDocumentFragmentInjector) generatedComponent());
    UnsafeCasts.unsafeCast(this);
    injector.injectFragment(((UploadDocumentFragment) this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the activity behind the stored wrapper must be the same object as the
    // new one. Otherwise checkState fails instead of keeping a context bound to the old activity.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeInjector();
  }
}
