/*
 * Holds the tips dialog's message text view and its two button text views as fixed fields. Static
 * entry points let DataBindingUtil inflate the layout or wrap a view already inflated from it.
 */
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

public abstract class DialogTipsBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTips;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnSure;

    /**
     * Subclasses find the views; this constructor only stores them.
     */
    protected DialogTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTips, TextView btnCancel, TextView btnSure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTips = tvTips;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
    }

    /**
     * With no parent and no attach, the caller must place the returned root view itself.
     */
    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tips, null, false);
    }

    @NonNull
    public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_tips, root, attachToRoot);
    }

    /**
     * Wraps an existing view from this layout instead of inflating a new one.
     */
    @NonNull
    public static DialogTipsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
