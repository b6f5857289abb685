/*
 * Holds the RecyclerView of the class-info drawing dialog layout and a click listener variable.
 * Instances come from the inflate overloads or from bind through DataBindingUtil. The subclass
 * implements setClickListener to store the listener, and getClickListener reads it back.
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
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class DialogGetclassinfoDrawBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Null until setClickListener runs. Only the subclass setter writes it.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * recyclerView comes from the slot array that the subclass resolves from the inflated tree.
     */
    protected DialogGetclassinfoDrawBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates detached and with no parent, so the root's layout parameters are not resolved
     * against one.
     */
    @NonNull
    public static DialogGetclassinfoDrawBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_getclassinfo_draw, null, false);
    }

    @NonNull
    public static DialogGetclassinfoDrawBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_getclassinfo_draw, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from dialog_getclassinfo_draw.
     */
    @NonNull
    public static DialogGetclassinfoDrawBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
