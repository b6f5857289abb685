/*
 * Abstract binding for the logged-out layout. It exposes the two login Buttons and the register
 * TextView as final fields, and keeps the bindable click listener that a concrete subclass applies
 * through setClickListener. inflate and bind get the concrete binding through DataBindingUtil for
 * R.layout.fragment_unlogin.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentUnloginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnWxLogin;
    @NonNull
    public final Button btnPhoneLogin;
    @NonNull
    public final TextView tvRegister;
    @Bindable
    protected BaseClickListener mClickListener;

    protected FragmentUnloginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnWxLogin, Button btnPhoneLogin, TextView tvRegister) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnWxLogin = btnWxLogin;
        this.btnPhoneLogin = btnPhoneLogin;
        this.tvRegister = tvRegister;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentUnloginBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_unlogin, null, false);
    }

    @NonNull
    public static FragmentUnloginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot straight to DataBindingUtil; when attachToRoot is true the
        // inflated view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_unlogin, root, attachToRoot);
    }

    @NonNull
    public static FragmentUnloginBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
