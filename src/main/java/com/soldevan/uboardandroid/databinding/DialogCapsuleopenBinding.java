/*
 * Declares the binding type for the dialog_capsuleopen layout: it exposes the file name text, file
 * type image and open button as final fields, holds a bindable click listener whose setter a
 * subclass supplies, and offers static inflate and bind helpers.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class DialogCapsuleopenBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvFileName;
    @NonNull
    public final ImageView imgFileType;
    @NonNull
    public final TextView btnOpen;
    /**
     * The listener is a bindable layout variable; getClickListener returns it as last set, or null
     * before any call.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The three views arrive from the subclass in the order the signature lists them and are
     * stored unchanged.
     */
    protected DialogCapsuleopenBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvFileName, ImageView imgFileType, TextView btnOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFileName = tvFileName;
        this.imgFileType = imgFileType;
        this.btnOpen = btnOpen;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogCapsuleopenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the dialog root's layout attributes.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_capsuleopen, null, false);
    }

    @NonNull
    public static DialogCapsuleopenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_capsuleopen, root, attachToRoot);
    }

    @NonNull
    public static DialogCapsuleopenBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
