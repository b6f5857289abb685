/*
 * Gives typed access to the single RecyclerView of the popup_touch_menu layout; the binding sets
 * nothing on that list. The inflate and bind factories return the concrete subclass through
 * DataBindingUtil, and its constructor fills the field.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;

public abstract class PopupTouchMenuBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The RecyclerView is stored exactly as the subclass passes it from slot 1.
     */
    protected PopupTouchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching; the three-argument overload accepts a
     * container.
     */
    @NonNull
    public static PopupTouchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_touch_menu, null, false);
    }

    @NonNull
    public static PopupTouchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_touch_menu, root, attachToRoot);
    }

    @NonNull
    public static PopupTouchMenuBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
