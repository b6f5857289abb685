/*
 * Base for DismissClassActivity that connects it to Hilt's dependency graph. The activity
 * component is built once by getComponentManager and returned by generatedComponent. onCreate asks
 * it to inject this activity before BaseActivity's onCreate runs, and the default ViewModel
 * factory prefers Hilt's.
 */
package com.soldevan.uboardandroid.ui.poll;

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

public abstract class Hilt_DismissClassActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    private final Object componentLock = new Object();
    private volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the superclass factory when Hilt supplies none for this activity.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    protected final ActivityComponentManager getComponentManager() {
        // The unlocked check skips the lock once the manager exists, and the recheck inside the
        // lock keeps two threads from each building one; volatile makes the stored manager visible
        // to both.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Called at most once per instance, under componentLock; subclasses may override it to supply
     * a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectMembers() {
        // Throws ClassCastException unless the component implements DismissClassCallback and this
        // is a DismissClassActivity.
        DismissClassCallback dismissClassCallback = (DismissClassCallback) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        dismissClassCallback.onDismissClass((DismissClassActivity) this);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle saveInstance) {
        // Members are injected before super.onCreate so the base class never sees them unset.
        injectMembers();
        super.onCreate(saveInstance);
    }
}
