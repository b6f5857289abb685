/*
 * Base binding for the activity_dismiss_class layout, with one button field and one click-listener
 * variable. Static factories delegate view creation to DataBindingUtil. The concrete subclass
 * stores the listener in setClickListener and attaches it to the button on its next binding pass.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityDismissClassBinding extends ViewDataBinding {
    @NonNull
    public final TextView dismissBtn;
    /**
     * Read back by getClickListener; null until setClickListener has run.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected ActivityDismissClassBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dismissBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dismissBtn = dismissBtn;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityDismissClassBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dismiss_class, null, false);
    }

    /**
     * With attachToRoot false, root only supplies layout parameters, and the returned view is left
     * for the caller to add.
     */
    @NonNull
    public static ActivityDismissClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dismiss_class, root, attachToRoot);
    }

    @NonNull
    public static ActivityDismissClassBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
