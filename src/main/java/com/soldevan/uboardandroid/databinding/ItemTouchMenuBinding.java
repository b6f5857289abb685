/*
 * Abstract binding for the item_touch_menu layout that holds a MenuInfo for its subclass to
 * display; it exposes no views as fields. Callers create the binding through the static factories
 * and pass a MenuInfo to setMenuInfo. getMenuInfo returns the last value set, or null before any
 * is set.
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

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.MenuInfo;

public abstract class ItemTouchMenuBinding extends ViewDataBinding {
    /**
     * The subclass setter writes this field, and it is read on the next rebind.
     */
    @Bindable
    protected MenuInfo mMenuInfo;

    protected ItemTouchMenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and request a rebind.
     */
    public abstract void setMenuInfo(@Nullable MenuInfo menuInfo);

    @Nullable public MenuInfo getMenuInfo() {
        return mMenuInfo;
    }

    @NonNull
    public static ItemTouchMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_touch_menu, null, false);
    }

    @NonNull
    public static ItemTouchMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_touch_menu, root, attachToRoot);
    }

    @NonNull
    public static ItemTouchMenuBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
