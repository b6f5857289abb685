/*
 * Abstract binding for the login-info setup layout. It exposes the user and password EditTexts and
 * the next button as final fields, and keeps the bindable listener that the concrete subclass
 * attaches. inflate and bind get the concrete binding through DataBindingUtil for
 * R.layout.fragment_setlogininfo.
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

public abstract class FragmentSetlogininfoBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etUser;
    @NonNull
    public final TextView btnNext;
    @Bindable
    protected BaseClickListener mListener;

    protected FragmentSetlogininfoBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPassword, EditText etUser, TextView btnNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPassword = etPassword;
        this.etUser = etUser;
        this.btnNext = btnNext;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static FragmentSetlogininfoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setlogininfo, null, false);
    }

    @NonNull
    public static FragmentSetlogininfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to root; root may be null when
        // nothing is attached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setlogininfo, root, attachToRoot);
    }

    @NonNull
    public static FragmentSetlogininfoBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
