/*
 * Declares the binding type for the activity_wxentry layout, with a bindable click listener whose
 * setter a subclass supplies and static helpers that inflate the layout or attach to it.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityWxentryBinding extends ViewDataBinding {
    /**
     * Marked bindable so the listener acts as a layout variable; getClickListener returns whatever
     * was last set, possibly null.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected ActivityWxentryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout attributes are not applied and the view is left
        // unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxentry, null, false);
    }

    @NonNull
    public static ActivityWxentryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxentry, root, attachToRoot);
    }

    @NonNull
    public static ActivityWxentryBinding bind(@NonNull View view) {
        // The view must be the root of this layout, otherwise the returned binding is of another
        // type.
        return DataBindingUtil.bind(view);
    }
}
