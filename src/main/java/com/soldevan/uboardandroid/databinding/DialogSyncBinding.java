/*
 * Binding type for dialog_sync with a single confirm button and no variables; callers attach click
 * handling to btnConfirm themselves. The static helpers inflate or bind the layout.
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

public abstract class DialogSyncBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;

    protected DialogSyncBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
    }

    @NonNull
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the root comes back detached and without container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sync, null, false);
    }

    @NonNull
    public static DialogSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_sync, root, attachToRoot);
    }

    @NonNull
    public static DialogSyncBinding bind(@NonNull View view) {
        // Expects the root of dialog_sync.
        return DataBindingUtil.bind(view);
    }
}
