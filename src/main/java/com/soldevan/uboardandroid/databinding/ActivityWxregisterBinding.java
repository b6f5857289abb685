/*
 * Declares the binding type for the activity_wxregister layout: it exposes the back text button, a
 * frame container and a back layout as final fields, holds a click listener for the subclass to
 * apply, and offers static inflate and bind helpers.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityWxregisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView frBtnback;
    @NonNull
    public final FrameLayout fraLay;
    @NonNull
    public final LinearLayout layoutBack;
    /**
     * Set through setClick and read back by getClick; when null, the subclass removes the back
     * button's listener.
     */
    @Nullable
    protected BaseClickListener mClick;

    /**
     * Receives the views mapBindings found by id, in the subclass's slot order 1 to 3.
     */
    protected ActivityWxregisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView frBtnback, FrameLayout fraLay, LinearLayout layoutBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frBtnback = frBtnback;
        this.fraLay = fraLay;
        this.layoutBack = layoutBack;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable
    public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityWxregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxregister, null, false);
    }

    @NonNull
    public static ActivityWxregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only to resolve layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxregister, root, attachToRoot);
    }

    @NonNull
    public static ActivityWxregisterBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
