/*
 * Binding type for dialog_share that exposes four image views and a handler variable. The
 * subclass's setHandler stores the handler and, on the next rebind, installs it as the click
 * listener of all four images, so one handler serves every share target.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivShareWx;
    @NonNull
    public final ImageView ivShareFriend;
    @NonNull
    public final ImageView ivShareCopy;
    @NonNull
    public final ImageView ivShareWait;
    @Bindable
    protected BaseClickListener mHandler;

    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShareWx, ImageView ivShareFriend, ImageView ivShareCopy, ImageView ivShareWait) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivShareWx = ivShareWx;
        this.ivShareFriend = ivShareFriend;
        this.ivShareCopy = ivShareCopy;
        this.ivShareWait = ivShareWait;
    }

    /**
     * One handler is shared by the four images, so it must tell clicks apart, for example by view
     * id.
     */
    public abstract void setHandler(@Nullable BaseClickListener handler);

    @Nullable public BaseClickListener getHandler() {
        return mHandler;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root is returned detached, without container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_share, root, attachToRoot);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        // Expects the root of dialog_share.
        return DataBindingUtil.bind(view);
    }
}
