/*
 * Binding type for dialog_send_text that exposes the text field and the send button, without
 * variables. The static helpers inflate or bind the layout, and DataBindingUtil chooses the
 * concrete class.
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

public abstract class DialogSendTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView edit;
    @NonNull
    public final TextView btnSend;

    protected DialogSendTextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView edit, TextView btnSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.btnSend = btnSend;
    }

    @NonNull
    public static DialogSendTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation; the caller attaches the root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_send_text, null, false);
    }

    @NonNull
    public static DialogSendTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_send_text, root, attachToRoot);
    }

    @NonNull
    public static DialogSendTextBinding bind(@NonNull View view) {
        // Expects the root of dialog_send_text.
        return DataBindingUtil.bind(view);
    }
}
