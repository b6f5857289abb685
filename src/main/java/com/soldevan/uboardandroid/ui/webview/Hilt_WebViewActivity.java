package com.soldevan.uboardandroid.ui.webview;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import f.a.c.b;
import f.a.c.d;

public abstract class Hilt_WebViewActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements b<Object> {

    private volatile f.a.b.b.c.a componentManager;

    private final Object mLock = new Object();

    protected final f.a.b.b.c.a getComponent() {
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
    public final Object f() {
        return this.getComponent().f();
    }

    protected f.a.b.b.c.a createComponent() {
        return new f.a.b.b.c.a(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = f.a.b.b.b.a.a(this);
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }

    protected void injectMembers() {
        WebViewInjector injector = (WebViewInjector) this.f();
        d.a(this);
        injector.injectWebView((WebViewActivity) this);
    }

    @Override
    @CallSuper
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        injectMembers();
        super.onCreate(savedInstanceState);
    }
}
