/*
 * Abstract binding for the item_shareperiod_list layout. It exposes no views and no variables,
 * only static factories that inflate the layout through DataBindingUtil or attach to a view
 * already inflated from it.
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

public abstract class ItemShareperiodListBinding extends ViewDataBinding {


    protected ItemShareperiodListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemShareperiodListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and attach is false, so no parent layout parameters are applied to
        // the root.
        return DataBindingUtil.inflate(inflater, R.layout.item_shareperiod_list, null, false);
    }

    @NonNull
    public static ItemShareperiodListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_shareperiod_list, root, attachToRoot);
    }

    @NonNull
    public static ItemShareperiodListBinding bind(@NonNull View view) {
        // Returns the binding for an existing view instead of inflating a new one.
        return DataBindingUtil.bind(view);
    }
}
