/*
 * Base binding for the response screen. It holds eleven bound views, six more final fields that
 * alias some of those views, and the bindable click handler. setHandler is left to the
 * implementing class.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityResponseBinding extends ViewDataBinding {

    @Bindable
    protected BaseClickListener mHandler;
    @NonNull
    public final android.widget.ImageView backImageView;
    @NonNull
    public final android.widget.LinearLayout buttonLayout;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final android.widget.TextView fifthText;
    @NonNull
    public final android.widget.TextView fourthText;
    @NonNull
    public final android.widget.ImageView closeImageView;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView titleText;
    public final android.widget.ImageView btnStart;
    public final android.widget.TextView btnStop;
    public final android.widget.TextView tvStatus;
    public final android.widget.TextView tvRespondername;
    public final android.widget.LinearLayout llResult;
    public final androidx.constraintlayout.widget.ConstraintLayout llRace;

    /**
     * The parameters are matched by position, and the field assignments below follow a different
     * order, so match them by name when editing.
     */
    protected ActivityResponseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backImageView
        , android.widget.ImageView closeImageView
        , android.widget.TextView titleText
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , android.widget.LinearLayout buttonLayout
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        , android.widget.TextView thirdText
        , android.widget.TextView fourthText
        , android.widget.TextView fifthText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImageView = backImageView;
        this.buttonLayout = buttonLayout;
        this.firstText = firstText;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.fifthText = fifthText;
        this.fourthText = fourthText;
        this.closeImageView = closeImageView;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.titleText = titleText;
        this.btnStart = closeImageView;
        this.btnStop = titleText;
        this.tvStatus = secondText;
        this.tvRespondername = firstText;
        this.llResult = buttonLayout;
        this.llRace = headerLayout;
    }
    public abstract void setHandler(@Nullable BaseClickListener handler);

}
