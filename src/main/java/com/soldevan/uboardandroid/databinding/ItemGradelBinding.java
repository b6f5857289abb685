/*
 * Holds the views of a grade list item: an image, the root layout and a title text. It also holds
 * a bindable GradeInfoBean that a subclass writes into those views. The constructor stores the
 * views the subclass passes in. setGradeInfo is abstract, so the subclass decides how a new bean
 * is recorded and rebound.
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

import com.soldevan.uboardandroid.bean.GradeInfoBean;

public abstract class ItemGradelBinding extends ViewDataBinding {

    @NonNull

    public final ImageView imageView;

    @NonNull

    public final ConstraintLayout rootLayout;

    @NonNull

    public final TextView titleText;

    /**
     * Set from the same constructor argument as imageView, so both fields refer to one ImageView.
     */
    public final ImageView ivCheck;

    /**
     * Set from the same argument as titleText, so both fields refer to one TextView.
     */
    public final TextView tvGrade;

    @Bindable

    protected GradeInfoBean mGradeInfo;

    protected ItemGradelBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, ConstraintLayout rootLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.ivCheck = imageView;
        this.tvGrade = titleText;
    }

    public abstract void setGradeInfo(@Nullable GradeInfoBean gradeInfo);
}
