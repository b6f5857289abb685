/*
 * Holds the new-folder dialog's name field, its cancel and confirm buttons, and a click listener
 * variable. Instances come from the inflate overloads or from bind through DataBindingUtil. The
 * subclass implements setClickListener to store the listener in mClickListener and request a
 * rebind. getClickListener only reads the field.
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

public abstract class DialogNewfolderBinding extends ViewDataBinding {
    @NonNull
    public final EditText etFolderName;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView confirmButton;
    /**
     * Null until setClickListener runs. Only the subclass writes it.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The three views arrive already resolved from the inflated tree, in the order the subclass
     * casts them from its slots.
     */
    protected DialogNewfolderBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFolderName, TextView cancelButton, TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etFolderName = etFolderName;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates with no parent and unattached, so the root's layout parameters have no parent to
     * resolve against.
     */
    @NonNull
    public static DialogNewfolderBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_newfolder, null, false);
    }

    /**
     * The inflated root joins root only when attachToRoot is true and root is not null.
     */
    @NonNull
    public static DialogNewfolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_newfolder, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from dialog_newfolder rather than inflating a new one.
     */
    @NonNull
    public static DialogNewfolderBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
