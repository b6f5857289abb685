/*
 * Holds the two sign-in option buttons of the login dialog layout and a click listener variable.
 * Instances come from the inflate overloads or from bind through DataBindingUtil. The subclass's
 * setClickListener stores the listener and schedules a rebind that attaches it to both buttons.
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

public abstract class DialogLoginBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnByPhone;
    @NonNull
    public final TextView btnByWechat;
    /**
     * Null until a listener is set. Only the subclass setter writes it, and getClickListener
     * returns it as is.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The buttons come already resolved from the inflated tree, in the order the subclass casts
     * them.
     */
    protected DialogLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnByPhone, TextView btnByWechat) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnByPhone = btnByPhone;
        this.btnByWechat = btnByWechat;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates with no parent and does not attach, so the root's layout parameters are not
     * resolved against a parent.
     */
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_login, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_login, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from dialog_login.
     */
    @NonNull
    public static DialogLoginBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
