/*
 * Hilt base class for QRcodeShareActivity. In onCreate it injects the activity through the
 * activity component before the base class runs its own creation. When Hilt supplies a default
 * ViewModel factory, that factory replaces the inherited one. The component manager is created
 * lazily and only once, and generatedComponent and injection share it.
 */
package com.soldevan.uboardandroid.ui.share;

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

public abstract class Hilt_QRcodeShareActivity<VB extends ViewDataBinding> extends BaseActivity<VB>
    implements GeneratedComponentManager<Object> {
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
    // Falls back to BaseActivity's factory when Hilt returns none.
    return defaultFactory != null
        ? defaultFactory
        : super.getDefaultViewModelProviderFactory();
  }

  /**
   * Provides the ActivityComponentManager which is scoped to this activity.
   */
  protected final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later reads skip the lock, and the recheck
    // under componentLock stops two threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The cast works only if the generated component implements QRcodeShareActivityInjector and this
   * object is a QRcodeShareActivity.
   */
  protected void injectActivity() {
    ((QRcodeShareActivityInjector) generatedComponent()).injectQRcodeShareActivity(UnsafeCasts.<QRcodeShareActivity>unsafeCast(this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle bundle) {
    // Runs before super.onCreate so injected fields are set when BaseActivity's creation code
    // runs.
    injectActivity();
    super.onCreate(bundle);
  }
}
