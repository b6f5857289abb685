/*
 * Base for FeedBackActivity that builds an activity-scoped Dagger Hilt component on first use and
 * injects the activity from it in onCreate, before the superclass onCreate runs. componentManager
 * creates one ActivityComponentManager per activity under a lock, and generatedComponent delegates
 * to it. inject casts that component to FeedBackActivityInjector and hands it this activity.
 * getDefaultViewModelProviderFactory prefers the Hilt activity factory and falls back to the
 * BaseActivity one when that is null.
 */
package com.soldevan.uboardandroid.ui.feedback;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FeedBackActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements
        dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so the unlocked null check never sees a partly built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    // Lazily creates the component manager with double-checked locking
    protected final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                // Checked again inside the lock because another thread may have created the
                // manager between the first check and taking the lock.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    protected void inject() {
        // Works only if the component implements FeedBackActivityInjector; otherwise this throws
        // ClassCastException.
        FeedBackActivityInjector injector = (FeedBackActivityInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.inject((FeedBackActivity) this);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Injection comes first so injected fields are set before super.onCreate and anything it
        // calls run.
        this.inject();
        super.onCreate(bundle);
    }
}
