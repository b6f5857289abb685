/*
 * Wires Dagger Hilt injection into the web view activity. A lazily built ActivityComponentManager
 * supplies the component, which is cast to WebViewInjector to fill the activity's fields in
 * onCreate before the base class runs. The same component also provides the default ViewModel
 * factory.
 */
package com.soldevan.uboardandroid.ui.webview;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {

    /**
     * The field is volatile so the double-checked locking in getComponent hands other threads a
     * fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    private final Object mLock = new Object();

    /**
     * The first null test skips the lock once the manager exists; the second test, inside mLock,
     * stops two racing threads from each creating a manager.
     */
    protected final dagger.hilt.android.internal.managers.ActivityComponentManager getComponent() {
        if (this.componentManager == null) {
            synchronized (this.mLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponent();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponent().generatedComponent();
    }

    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponent() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this);
        // Falls back to the base activity's factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    protected void injectMembers() {
        WebViewInjector injector = (WebViewInjector) this.generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.injectWebView((WebViewActivity) this);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are set before any code in the
        // base class's onCreate can read them.
        injectMembers();
        super.onCreate(savedInstanceState);
    }
}
