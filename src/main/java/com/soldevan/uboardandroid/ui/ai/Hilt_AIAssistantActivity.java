/*
 * Hilt base for AIAssistantActivity. It keeps one ActivityComponentManager, created on first use,
 * and injects the activity from that component before BaseActivity's onCreate runs. It prefers
 * Hilt's ViewModel factory over the inherited one.
 */
package com.soldevan.uboardandroid.ui.ai;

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

public abstract class Hilt_AIAssistantActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected final ActivityComponentManager getComponentManager() {
        // The volatile field lets later reads skip the lock, and the check inside the lock stops
        // two racing threads from each creating a manager.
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

    protected void injectMembers() {
        // The component must implement AIAssistantInjector, otherwise this cast throws
        // ClassCastException.
        AIAssistantInjector injector = (AIAssistantInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((AIAssistantActivity)this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // The inherited factory is used only when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle bundle) {
        // Members are injected before super.onCreate so that anything BaseActivity does during
        // creation can already use them.
        injectMembers();
        super.onCreate(bundle);
    }
}
