/*
 * Binding base for the item_class_list layout, which exposes no view fields and no variables. The
 * static methods inflate that layout or bind an existing view through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemClassListBinding extends ViewDataBinding {


    protected ItemClassListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching. Use the three-argument form to get the
        // parent's layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_class_list, null, false);
    }

    @NonNull
    public static ItemClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_class_list, root, attachToRoot);
    }

    @NonNull
    public static ItemClassListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
