/*
 * Binding type for dialog_renamecourseware that exposes the name field and the cancel and confirm
 * buttons, plus a click listener variable that only the subclass can set. Instances come from the
 * static inflate and bind helpers.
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

public abstract class DialogRenamecoursewareBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCoursewareName;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnConfirm;
    @Bindable
    protected BaseClickListener mClickListener;

    protected DialogRenamecoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCoursewareName, TextView btnCancel, TextView btnConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCoursewareName = etCoursewareName;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogRenamecoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and no layout parameters from a container; the caller decides
        // where the root goes.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_renamecourseware, null, false);
    }

    @NonNull
    public static DialogRenamecoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_renamecourseware, root, attachToRoot);
    }

    @NonNull
    public static DialogRenamecoursewareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
