/*
 * Base class for the phone login screen that adds dependency injection on top of BaseActivity.
 * Before the superclass onCreate runs, it injects PhoneLoginActivity's members from the activity
 * component. Default view-model creation goes through the Hilt activity factory when one is
 * available and falls back to the superclass otherwise. The component manager is created once, on
 * first use, and shared by generatedComponent and injectMembers.
 */
package com.soldevan.uboardandroid.ui.login;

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

public abstract class Hilt_PhoneLoginActivity<VB extends ViewDataBinding>
    extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Volatile is required by the double-checked locking below, so no thread sees a partly
     * constructed manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * Lets view models on this screen be built by the injection framework instead of the plain
     * default factory.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        if (factory != null) {
            return factory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    protected final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // This second null check under the lock stops two threads that both passed the
                // first check from creating two managers.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    /**
     * The cast assumes the component implements PhoneLoginActivityInjector and that this instance
     * is a PhoneLoginActivity. If not, it fails at runtime.
     */
    protected void injectMembers() {
        ((PhoneLoginActivityInjector)this.generatedComponent())
                .inject(UnsafeCasts
                        .<PhoneLoginActivity>unsafeCast(this));
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injecting first means members are set before any superclass setup code can use them.
        this.injectMembers();
        super.onCreate(savedInstanceState);
    }
}
