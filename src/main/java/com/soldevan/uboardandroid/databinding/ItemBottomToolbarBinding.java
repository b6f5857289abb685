/*
 * Gives typed access to a bottom toolbar item's icon ImageView and title TextView, and carries one
 * boolean binding property, selected. A concrete subclass supplies setSelected. getSelected only
 * reads mSelected back, and it stays false until something sets it. The static factories inflate
 * or attach the layout through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemBottomToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView title;
    @Bindable
    protected boolean mSelected;

    protected ItemBottomToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return mSelected;
    }

    @NonNull
    public static ItemBottomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bottom_toolbar, null, false);
    }

    @NonNull
    public static ItemBottomToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout params, and the caller adds the view.
        return DataBindingUtil.inflate(inflater, R.layout.item_bottom_toolbar, root, attachToRoot);
    }

    @NonNull
    public static ItemBottomToolbarBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
