/*
 * Base binding type for the topbar layout, which has no variables and no id'd child views.
 * Instances come from the static inflate and bind methods through DataBindingUtil, which creates
 * TopbarBindingImpl for this layout.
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

public abstract class TopbarBinding extends ViewDataBinding {


    protected TopbarBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.topbar, null, false);
    }

    @NonNull
    public static TopbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflater apply that parent's layout params to the root; with
        // attachToRoot true, the root is also added to that parent.
        return DataBindingUtil.inflate(inflater, R.layout.topbar, root, attachToRoot);
    }

    @NonNull
    public static TopbarBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
