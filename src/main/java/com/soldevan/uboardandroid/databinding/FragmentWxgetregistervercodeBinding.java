/*
 * Exposes the register screen's views as typed fields: the tvGetCode and btnRegister TextViews,
 * the phone and code EditTexts, and the user-agreement TextView. It also holds one
 * BaseClickListener variable. The concrete class stores the listener in mClick through setClick
 * and applies it when it binds, while getClick only reads it back. The static factories create or
 * attach the binding through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentWxgetregistervercodeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final TextView tvUserAgreement;
    /**
     * Null until setClick is called. It is protected so the subclass can read it while binding.
     */
    @Nullable
    protected BaseClickListener mClick;

    protected FragmentWxgetregistervercodeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvGetCode, TextView btnRegister, EditText etPhone, EditText etCode, TextView tvUserAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvGetCode = tvGetCode;
        this.btnRegister = btnRegister;
        this.etPhone = etPhone;
        this.etCode = etCode;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * The concrete class stores the listener, marks it dirty and applies it on the next bind.
     */
    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable
    public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wxgetregistervercode, null, false);
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the root view to root during inflation.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_wxgetregistervercode, root, attachToRoot);
    }

    @NonNull
    public static FragmentWxgetregistervercodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
