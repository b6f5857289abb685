/*
 * Abstract binding for the item_tool layout. It exposes the icon image and the title text as
 * public fields. No bindable variable is declared, so callers fill these views directly. Static
 * factories inflate the layout through DataBindingUtil or bind to a view already inflated from it.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemToolBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;

    protected ItemToolBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and no parent layout
        // parameters apply.
        return DataBindingUtil.inflate(inflater, R.layout.item_tool, null, false);
    }

    @NonNull
    public static ItemToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_tool, root, attachToRoot);
    }

    @NonNull
    public static ItemToolBinding bind(@NonNull View view) {
        // Expects a view inflated from item_tool and returns the binding for it.
        return DataBindingUtil.bind(view);
    }
}
