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

public abstract class FragmentWxgetregistervercodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView btnRegister;

    protected FragmentWxgetregistervercodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGetCode, TextView btnRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGetCode = tvGetCode;
        this.btnRegister = btnRegister;
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wxgetregistervercode, null, false);
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wxgetregistervercode, root, attachToRoot);
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
