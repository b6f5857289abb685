/*
 * Gives the phone-login layout's seven views as public final fields: a cancel image, password and
 * phone inputs, a login text view and three more text views. It also holds a bindable click
 * listener in mClickListener. Static methods inflate the layout or bind an existing view through
 * DataBindingUtil. The subclass implements setClickListener and applies the listener when
 * rebinding. getClickListener returns the last value set, or null.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ibCancel;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView tvUserAgreement;
    @NonNull
    public final TextView tvRegister;
    @NonNull
    public final TextView tvForgetPassword;
    /**
     * Written through the subclass's setClickListener; it stays null until then.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Parameter order decides which mapped view lands in which field, so the subclass must pass
     * the views in this order.
     */
    protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ibCancel, EditText etPassword, EditText etPhone, TextView btnLogin, TextView tvUserAgreement, TextView tvRegister, TextView tvForgetPassword) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibCancel = ibCancel;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.btnLogin = btnLogin;
        this.tvUserAgreement = tvUserAgreement;
        this.tvRegister = tvRegister;
        this.tvForgetPassword = tvForgetPassword;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_login, null, false);
    }

    @NonNull
    public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the layout only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_login, root, attachToRoot);
    }

    @NonNull
    public static ActivityPhoneLoginBinding bind(@NonNull View view) {
        // Wraps a view inflated from this layout and casts the result to this type.
        return DataBindingUtil.bind(view);
    }
}
