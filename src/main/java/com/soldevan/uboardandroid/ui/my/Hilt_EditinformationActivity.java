/*
 * Base of EditinformationActivity that ties it to Hilt. It lazily creates one activity component
 * manager, uses that component to inject the activity during onCreate and prefers Hilt's default
 * view-model factory.
 */
package com.soldevan.uboardandroid.ui.my;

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

 public abstract class Hilt_EditinformationActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    private final Object componentManagerLock = new Object();
    private volatile ActivityComponentManager componentManager;

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // When Hilt returns no factory, the superclass default is used instead.
        return factory != null?factory:super.getDefaultViewModelProviderFactory();
    }

    protected final ActivityComponentManager getComponentManager() {
        if(this.componentManager == null) {
            // Double-checked locking: the volatile field and the lock together ensure that only
            // one manager is created, even when several threads call at once.
            synchronized(this.componentManagerLock) {
                if(this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The component must implement EditinformationActivityInjector, and this object must be an
        // EditinformationActivity; otherwise the casts throw ClassCastException.
        EditinformationActivityInjector injector = (EditinformationActivityInjector)this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((EditinformationActivity) this);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that injected fields are set before
        // BaseActivity's setup uses them.
        this.inject();
        super.onCreate(savedInstanceState);
    }
}
