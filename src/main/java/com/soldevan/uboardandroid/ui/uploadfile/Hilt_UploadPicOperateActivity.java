/*
 * Connects a BaseActivity subclass to Hilt. In onCreate, the activity component fills the
 * activity's injected fields before the base class runs. A lazily created ActivityComponentManager
 * supplies that component and also backs generatedComponent. The ViewModel factory lookup falls
 * back to the superclass factory when Hilt's helper returns null.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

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

public abstract class Hilt_UploadPicOperateActivity<VB extends ViewDataBinding> extends BaseActivity<VB>
    implements GeneratedComponentManager<Object> {
  /**
   * Volatile for the double-checked locking below. At most one manager is created per activity,
   * and other threads see it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory factory =
        DefaultViewModelFactories.getActivityFactory(this);
    return factory != null ? factory : super.getDefaultViewModelProviderFactory();
  }

  protected final ActivityComponentManager getComponentManager() {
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
   * Throws ClassCastException if the component lacks UploadPicOperateActivityInjector or this
   * instance is not an UploadPicOperateActivity.
   */
  protected void injectActivity() {
    UploadPicOperateActivityInjector injector = ((UploadPicOperateActivityInjector) generatedComponent());
    UnsafeCasts.unsafeCast(this);
    injector.injectActivity(((UploadPicOperateActivity) this));
  }

  @CallSuper
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection comes before super.onCreate so that code there which reads injected fields finds
    // them already set.
    injectActivity();
    super.onCreate(savedInstanceState);
  }
}
