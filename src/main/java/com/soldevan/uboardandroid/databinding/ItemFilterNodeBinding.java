/*
 * Declares the binding for a filter-tree node row, which exposes an arrow ImageView and a title
 * TextView. The static inflate and bind methods route through DataBindingUtil, which returns the
 * concrete binding for item_filter_node. Callers update both views directly, because the binding
 * declares no data variables.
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

public abstract class ItemFilterNodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivArrow;
    @NonNull
    public final TextView tvTitle;

    protected ItemFilterNodeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivArrow = ivArrow;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFilterNodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout attributes on the root that depend on a container
        // are not applied here.
        return DataBindingUtil.inflate(inflater, R.layout.item_filter_node, null, false);
    }

    @NonNull
    public static ItemFilterNodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_filter_node, root, attachToRoot);
    }

    @NonNull
    public static ItemFilterNodeBinding bind(@NonNull View view) {
        // Attaches a binding to a view inflated earlier from item_filter_node.
        return DataBindingUtil.bind(view);
    }
}
