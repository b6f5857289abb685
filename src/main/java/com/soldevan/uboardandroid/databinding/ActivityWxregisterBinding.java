package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ActivityWxregisterBinding extends ViewDataBinding {
    @NonNull
    public final TextView frBtnback;
    @NonNull
    public final FrameLayout fraLay;

    protected ActivityWxregisterBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView frBtnback, FrameLayout fraLay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frBtnback = frBtnback;
        this.fraLay = fraLay;
    }

    @NonNull
    public static ActivityWxregisterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxregister, null, false);
    }

    @NonNull
    public static ActivityWxregisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_wxregister, root, attachToRoot);
    }

    @NonNull
    public static ActivityWxregisterBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
