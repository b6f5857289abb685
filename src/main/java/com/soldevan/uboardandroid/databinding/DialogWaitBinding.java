/*
 * Holds the wait dialog's title text view and its editable tips field as fixed fields. Static
 * entry points let DataBindingUtil inflate that layout or wrap a view already inflated from it.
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

public abstract class DialogWaitBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    /**
     * Unlike the tips dialog's field of the same name, this one is an EditText, so the user can
     * change its content.
     */
    @NonNull
    public final EditText tvTips;

    protected DialogWaitBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, EditText tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tvTips = tvTips;
    }

    /**
     * Inflates detached; the caller attaches the root.
     */
    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_wait, null, false);
    }

    @NonNull
    public static DialogWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_wait, root, attachToRoot);
    }

    /**
     * Use on a view already inflated from this layout.
     */
    @NonNull
    public static DialogWaitBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
