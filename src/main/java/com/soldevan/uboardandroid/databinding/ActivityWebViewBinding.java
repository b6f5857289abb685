/*
 * Exposes the web-view screen's views, a TextView, an ImageView, a WebProgress bar and a WebView,
 * as final fields set once in the constructor, plus one bindable BaseClickListener. Callers obtain
 * an instance through inflate or bind, then set the listener with setClickListener.
 * getClickListener returns the stored listener, or null if none was set.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.WebProgress;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final WebProgress progressBar;
    /**
     * This is the WebView type from the imported SDK package, not android.webkit.WebView, so
     * callers configure it through that type's API.
     */
    @NonNull
    public final WebView webview;
    @Bindable
    protected BaseClickListener mClickListener;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, ImageView imageBack, WebProgress progressBar, WebView webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.imageBack = imageBack;
        this.progressBar = progressBar;
        this.webview = webview;
    }

    /**
     * Implementations store the listener in mClickListener and request a rebind so it reaches the
     * bound views.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root, attachToRoot);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
