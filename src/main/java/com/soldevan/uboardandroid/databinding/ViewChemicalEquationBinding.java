/*
 * Base binding for view_chemical_equation. It exposes the layout's web view (the
 * com.tencent.smtt.sdk WebView, not the platform android.webkit one), an icon and a hyperlink
 * button as public final fields. The layout has no variables. ViewChemicalEquationBindingImpl
 * supplies the view references, and the static methods obtain instances through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ViewChemicalEquationBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final ImageView btnHyperlink;

    protected ViewChemicalEquationBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView, ImageView icon, ImageView btnHyperlink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.icon = icon;
        this.btnHyperlink = btnHyperlink;
    }

    @NonNull
    public static ViewChemicalEquationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned detached and the caller must add it
        // to a view hierarchy.
        return DataBindingUtil.inflate(inflater, R.layout.view_chemical_equation, null, false);
    }

    @NonNull
    public static ViewChemicalEquationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_chemical_equation, root, attachToRoot);
    }

    @NonNull
    public static ViewChemicalEquationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
