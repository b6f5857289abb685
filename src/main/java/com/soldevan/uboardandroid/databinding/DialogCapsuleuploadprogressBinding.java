/*
 * Declares the binding type for the capsule upload-progress dialog: it holds the two TextViews
 * found in that layout and the click listener, while a subclass supplies the rebinding logic. The
 * static inflate and bind methods go through DataBindingUtil, which picks the concrete binding for
 * R.layout.dialog_capsuleuploadprogress.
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

public abstract class DialogCapsuleuploadprogressBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvHint;
    @NonNull
    public final TextView tvProgress;
    /**
     * Set only through the subclass's setClickListener, which also schedules a rebind;
     * getClickListener returns this last stored value, possibly null.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected DialogCapsuleuploadprogressBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvHint, TextView tvProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvHint = tvHint;
        this.tvProgress = tvProgress;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogCapsuleuploadprogressBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the inflated root stays detached until the caller adds
        // it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_capsuleuploadprogress, null, false);
    }

    @NonNull
    public static DialogCapsuleuploadprogressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_capsuleuploadprogress, root, attachToRoot);
    }

    @NonNull
    public static DialogCapsuleuploadprogressBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
