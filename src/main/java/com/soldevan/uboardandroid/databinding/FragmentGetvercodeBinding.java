/*
 * Gives typed access to the fragment_getvercode layout: two EditTexts, three TextViews and one
 * bindable BaseClickListener called handler. The static factories let DataBindingUtil create the
 * concrete binding, whose constructor fills these fields. The abstract setHandler lets that
 * subclass record the handler and schedule a rebind.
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

public abstract class FragmentGetvercodeBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView btnGetCode;
    @NonNull
    public final TextView btnNext;
    @NonNull
    public final TextView tvSendCode;
    /**
     * Read by getHandler and by the binding pass; stays null until setHandler is called.
     */
    @Bindable
    protected BaseClickListener mHandler;

    protected FragmentGetvercodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCode, EditText etPhone, TextView btnGetCode, TextView btnNext, TextView tvSendCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.btnGetCode = btnGetCode;
        this.btnNext = btnNext;
        this.tvSendCode = tvSendCode;
    }

    /**
     * The subclass implements this by storing the value and setting its dirty flag before
     * requesting a rebind.
     */
    public abstract void setHandler(@Nullable BaseClickListener handler);

    @Nullable public BaseClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static FragmentGetvercodeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_getvercode, null, false);
    }

    @NonNull
    public static FragmentGetvercodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_getvercode, root, attachToRoot);
    }

    /**
     * Maps an already inflated view of this layout; DataBindingUtil picks the concrete binding
     * class.
     */
    @NonNull
    public static FragmentGetvercodeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
