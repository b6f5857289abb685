/*
 * Holds the RecyclerView of the instruction dialog layout and an InstructionDialog variable.
 * Instances come from the inflate overloads or from bind through DataBindingUtil. The subclass
 * implements setDialog to store the dialog and notify observers, and getDialog reads it back.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.widget.InstructionDialog;

public abstract class DialogInstructionBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until setDialog is called. Only the subclass setter assigns it.
     */
    @Bindable
    protected InstructionDialog mDialog;

    /**
     * recyclerView comes already resolved from the subclass's slot array.
     */
    protected DialogInstructionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setDialog(@Nullable InstructionDialog dialog);

    @Nullable public InstructionDialog getDialog() {
        return mDialog;
    }

    /**
     * Inflates without a parent and unattached, so the root's layout parameters have nothing to
     * resolve against.
     */
    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instruction, null, false);
    }

    @NonNull
    public static DialogInstructionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_instruction, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from dialog_instruction instead of inflating again.
     */
    @NonNull
    public static DialogInstructionBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
