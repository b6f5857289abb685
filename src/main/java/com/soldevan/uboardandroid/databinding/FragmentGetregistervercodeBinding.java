/*
 * Gives typed access to the fragment_getregistervercode layout: two EditTexts, etCode and etPhone,
 * four TextViews and one bindable click listener. DataBindingUtil builds the concrete binding
 * through the static factories, and the protected constructor stores the mapped views.
 * setClickListener is implemented by the subclass, which stores the listener and triggers a rebind
 * that applies it to views.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentGetregistervercodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView btnRegister;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvVerCode;
    @NonNull
    public final TextView getVerCodeTv;
    /**
     * Written by the subclass in setClickListener and returned as is by getClickListener; null
     * until set.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected FragmentGetregistervercodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, TextView btnRegister, TextView tvUserAgreement, TextView tvVerCode, TextView getVerCodeTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.btnRegister = btnRegister;
        this.tvUserAgreement = tvUserAgreement;
        this.tvVerCode = tvVerCode;
        this.getVerCodeTv = getVerCodeTv;
    }

    /**
     * Implementations must store the value and mark it dirty, so that the next binding pass
     * applies it.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentGetregistervercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_getregistervercode, null, false);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the caller adds the view
     * itself.
     */
    @NonNull
    public static FragmentGetregistervercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_getregistervercode, root, attachToRoot);
    }

    @NonNull
    public static FragmentGetregistervercodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
