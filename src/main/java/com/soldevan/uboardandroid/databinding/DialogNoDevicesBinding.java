/*
 * Holds the confirm button and close icon of the no-devices dialog layout and declares no binding
 * variables. Instances come from the inflate overloads or from bind through DataBindingUtil. Any
 * behavior for these views has to be attached by the caller through the public fields.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class DialogNoDevicesBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final ImageView ivClose;

    /**
     * The views come already resolved from the inflated tree, in the order the subclass casts
     * them.
     */
    protected DialogNoDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnConfirm, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
    }

    /**
     * Inflates without a parent and unattached, so the root's layout parameters are not resolved
     * against any parent.
     */
    @NonNull
    public static DialogNoDevicesBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_no_devices, null, false);
    }

    @NonNull
    public static DialogNoDevicesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_no_devices, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from dialog_no_devices.
     */
    @NonNull
    public static DialogNoDevicesBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
