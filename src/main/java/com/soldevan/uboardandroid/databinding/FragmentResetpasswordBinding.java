/*
 * Abstract binding for the reset-password fragment layout. It exposes the two EditText fields and
 * the reset button as final references, and holds the click handler that the concrete subclass
 * applies. The static inflate and bind methods go through DataBindingUtil, which supplies the
 * concrete binding for R.layout.fragment_resetpassword.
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

public abstract class FragmentResetpasswordBinding extends ViewDataBinding {
    @NonNull
    public final EditText etNewPassword;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final TextView btnReset;
    @Bindable
    protected BaseClickListener mHandler;

    protected FragmentResetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etNewPassword, EditText etOldPassword, TextView btnReset) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.btnReset = btnReset;
    }

    public abstract void setHandler(@Nullable BaseClickListener handler);

    @Nullable public BaseClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentResetpasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_resetpassword, null, false);
    }

    @NonNull
    public static FragmentResetpasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_resetpassword, root, attachToRoot);
    }

    @NonNull
    public static FragmentResetpasswordBinding bind(@NonNull View view) {
        // Used for a view already inflated from this layout; DataBindingUtil returns the binding
        // for that view.
        return DataBindingUtil.bind(view);
    }
}
