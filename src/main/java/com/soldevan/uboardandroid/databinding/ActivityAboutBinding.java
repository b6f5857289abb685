/*
 * Holds the views of the about screen's layout, a back view and a version-name text, along with a
 * bindable click listener. Static methods inflate that layout or bind a view that is already
 * inflated.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final TextView appVersionNameTv;
    @Bindable
    protected BaseClickListener mListener;

    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, TextView appVersionNameTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.appVersionNameTv = appVersionNameTv;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the root view stays detached and the caller must add it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_about, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_about, root, attachToRoot);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
