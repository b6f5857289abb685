/*
 * Holds a navigation entry's icon and title views together with a bindable NavigationBean. A
 * subclass writes the bean into those views. image and title are assigned the same views as
 * iconView and titleText. setNavigation is abstract, so the subclass decides how a new bean marks
 * the views for rebinding.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.bean.NavigationBean;

public abstract class ItemNavigationBinding extends ViewDataBinding {

    @NonNull

    public final ImageView iconView;

    @NonNull

    public final TextView titleText;

    public final ImageView image;

    public final TextView title;

    @Bindable

    protected NavigationBean mNavigation;

    protected ItemNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.image = iconView;
        this.title = titleText;
    }

    /**
     * Implementations store the bean and arrange a rebind. The bean may be null.
     */
    public abstract void setNavigation(@Nullable NavigationBean navigation);
}
