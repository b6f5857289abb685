package com.soldevan.uboardandroid.ui.download;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.d;

/**
 * Base for DownloadListActivity: builds its component lazily, injects it on creation and prefers
 * the component's ViewModel factory.
 */
public abstract class Hilt_DownloadListActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements
        f.a.c.b<Object> {
    private volatile f.a.b.b.c.a componentManager;

    private final Object lock = new Object();

    @Override
    public final Object f() {
        return componentManager().f();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // When the helper yields no factory, the activity's default factory is used instead.
        ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    // Lazily creates the component manager with double-checked locking
    protected final f.a.b.b.c.a componentManager() {
        // The field is volatile so a thread skipping the lock still sees a fully built manager.
        if (this.componentManager == null) {
            Object obj = this.lock;
            synchronized (obj) {
                if (this.componentManager == null) {
                    // Runs at most once per activity instance, under the lock.
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected f.a.b.b.c.a createComponentManager() {
        return new f.a.b.b.c.a(this);
    }

    protected void inject() {
        DownloadListActivityInjector injector = (DownloadListActivityInjector) this.f();
        d.a(this);
        // Fails with ClassCastException unless this instance is a DownloadListActivity.
        injector.inject((DownloadListActivity) this);
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Injection comes first so injected members are set before the base class's onCreate runs.
        this.inject();
        super.onCreate(bundle);
    }
}
