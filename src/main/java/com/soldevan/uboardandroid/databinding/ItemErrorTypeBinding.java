/*
 * Declares the binding for an error-type row, which exposes its single TextView as text. The
 * static inflate and bind methods go through DataBindingUtil, which returns the concrete binding
 * registered for item_error_type.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemErrorTypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView text;

    protected ItemErrorTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
    }

    @NonNull
    public static ItemErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so root layout attributes that need a parent to resolve are not
        // applied until the caller adds the view somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.item_error_type, null, false);
    }

    @NonNull
    public static ItemErrorTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_error_type, root, attachToRoot);
    }

    @NonNull
    public static ItemErrorTypeBinding bind(@NonNull View view) {
        // Use this for a view already inflated from item_error_type; it attaches a binding to that
        // view instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
