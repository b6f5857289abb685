/*
 * Declares the notice screen's view fields and its bindable click listener. A subclass passes the
 * views in constructor order and implements setListener to store the listener and schedule a
 * rebind.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityNoticeBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ConstraintLayout actionLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    /**
     * Subclasses assign this in setListener and announce the change with property id 8.
     */
    @Bindable
    protected BaseClickListener listener;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;
    /**
     * These two fields are not constructor parameters. They point to the same TextView objects as
     * subtitleText and dateText, so both names reach the same view.
     */
    public final TextView tvNoticeFollow;
    public final TextView tvNoticeSystem;

    /**
     * Parameter order must match the casts in the subclass constructor. A swap would put a view in
     * the wrong field or fail the cast.
     */
    protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , ImageView shareIcon
        , ImageView closeIcon
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , ConstraintLayout footerLayout
        , ConstraintLayout actionLayout
        , ConstraintLayout bottomLayout
        , TextView titleText
        , TextView subtitleText
        , TextView dateText
    ) {
        // Passes on the local field count, which the subclass gives as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.tvNoticeFollow = subtitleText;
        this.tvNoticeSystem = dateText;
    }
    public abstract void setListener(@Nullable BaseClickListener listener);

}
