/*
 * Binding type for dialog_save_course_ware that exposes three text buttons (cancel, confirm and
 * disconnect) and declares no variables, so callers wire clicks on the fields directly. The static
 * helpers inflate or bind the layout.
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

public abstract class DialogSaveCourseWareBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @NonNull
    public final TextView btnDisconnect;

    /**
     * Argument order must match the slot order the subclass reads: cancel, confirm, disconnect.
     */
    protected DialogSaveCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnCancel, TextView btnConfirm, TextView btnDisconnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnDisconnect = btnDisconnect;
    }

    @NonNull
    public static DialogSaveCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless inflation: the root is returned unattached and without container layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_course_ware, null, false);
    }

    @NonNull
    public static DialogSaveCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_save_course_ware, root, attachToRoot);
    }

    @NonNull
    public static DialogSaveCourseWareBinding bind(@NonNull View view) {
        // Casts to this type, so the view must be the root of dialog_save_course_ware.
        return DataBindingUtil.bind(view);
    }
}
