/*
 * Declares the binding for a system-notice row. It exposes the ConstraintLayout container and the
 * TextViews for time, description, status and title, plus the NoticesBean the row shows. The
 * concrete subclass stores the bean through setNotices, and getNotices reads back the field
 * directly. The static inflate and bind methods obtain the binding for item_noticessystem_list
 * through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.NoticesBean;

public abstract class ItemNoticessystemListBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout layoutNotice;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView statusBadge;
    /**
     * Written by the subclass's setNotices and returned by getNotices; it is null until set.
     */
    @Bindable
    protected NoticesBean notices;

    /**
     * The view arguments must be passed in this order, since each is assigned to the field of the
     * same name.
     */
    protected ItemNoticessystemListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutNotice, TextView timeText, TextView descText, TextView statusText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutNotice = layoutNotice;
        this.timeText = timeText;
        this.descText = descText;
        this.statusText = statusText;
        this.titleText = titleText;
        this.statusBadge = statusText;
    }

    /**
     * Implementations are expected to store the bean and schedule a rebind; null is allowed.
     */
    public abstract void setNotices(@Nullable NoticesBean notices);

    @Nullable public NoticesBean getNotices() {
        return notices;
    }

    @NonNull
    public static ItemNoticessystemListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent container, the root's parent-dependent layout attributes are not applied
        // at inflation.
        return DataBindingUtil.inflate(inflater, R.layout.item_noticessystem_list, null, false);
    }

    @NonNull
    public static ItemNoticessystemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_noticessystem_list, root, attachToRoot);
    }

    @NonNull
    public static ItemNoticessystemListBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from item_noticessystem_list.
        return DataBindingUtil.bind(view);
    }
}
