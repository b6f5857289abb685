/*
 * Holds a follow-notice item's avatar, inner root layout and title text for direct access. It
 * declares a setNotices that a subclass must implement. No bindable field is declared, so this
 * class keeps no bean of its own.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.widget.CircleImageView;

public abstract class ItemNoticesfollowListBinding extends ViewDataBinding {

    @NonNull

    public final CircleImageView avatarView;

    @NonNull

    public final ConstraintLayout rootLayout;

    @NonNull

    public final TextView titleText;

    protected ItemNoticesfollowListBinding(Object _bindingComponent, View _root, int _localFieldCount, CircleImageView avatarView, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }

    public abstract void setNotices(@Nullable NoticesBean notices);
}
