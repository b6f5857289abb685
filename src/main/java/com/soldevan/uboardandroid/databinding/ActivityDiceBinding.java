/*
 * Exposes the views of the activity_dice layout as public final fields and carries a handler
 * listener for them. The static inflate and bind methods defer to DataBindingUtil, which builds
 * the concrete subclass. That subclass passes every view into the protected constructor and
 * implements setHandler. Each field is final and set only in the constructor, so callers can keep
 * the references for as long as the binding lives.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityDiceBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;
    @NonNull
    public final TextView thirdView;
    @NonNull
    public final TextView fourthView;
    @NonNull
    public final TextView fifthView;
    @NonNull
    public final TextView sixthView;
    @NonNull
    public final TextView seventhView;
    @NonNull
    public final ImageView eighthView;
    @NonNull
    public final TextView Total;
    /**
     * Six separate image fields, dice1 to dice6, rather than an array, so code that handles them
     * all must name each one.
     */
    @NonNull
    public final ImageView dice1;
    @NonNull
    public final ImageView dice2;
    @NonNull
    public final ImageView dice3;
    @NonNull
    public final ImageView dice4;
    @NonNull
    public final ImageView dice5;
    @NonNull
    public final ImageView dice6;
    @NonNull
    public final LinearLayout darkShadowLayout;
    @NonNull
    public final LinearLayout llChoicenum;
    @NonNull
    public final LinearLayout smallLayout;
    @NonNull
    public final TextView BtnNum;
    /**
     * Listener variable stored by the subclass's setHandler; it is null until that runs.
     */
    @Bindable
    protected BaseClickListener mHandler;

    /**
     * Views arrive in the same order as the field declarations. Many neighbouring parameters share
     * a type, so a reordered call would still compile but would wire the wrong views.
     */
    protected ActivityDiceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstView, TextView secondView, TextView thirdView, TextView fourthView, TextView fifthView, TextView sixthView, TextView seventhView, ImageView eighthView, TextView Total, ImageView dice1, ImageView dice2, ImageView dice3, ImageView dice4, ImageView dice5, ImageView dice6, LinearLayout darkShadowLayout, LinearLayout llChoicenum, LinearLayout smallLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.sixthView = sixthView;
        this.seventhView = seventhView;
        this.eighthView = eighthView;
        this.Total = Total;
        this.dice1 = dice1;
        this.dice2 = dice2;
        this.dice3 = dice3;
        this.dice4 = dice4;
        this.dice5 = dice5;
        this.dice6 = dice6;
        this.darkShadowLayout = darkShadowLayout;
        this.llChoicenum = llChoicenum;
        this.smallLayout = smallLayout;
        this.BtnNum = seventhView;
    }

    public abstract void setHandler(@Nullable BaseClickListener handler);

    /**
     * Reads back the stored handler without queuing any rebind.
     */
    @Nullable public BaseClickListener getHandler() {
        return mHandler;
    }

    /**
     * Inflates the layout with no parent; the caller is responsible for attaching the returned
     * root.
     */
    @NonNull
    public static ActivityDiceBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dice, null, false);
    }

    @NonNull
    public static ActivityDiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dice, root, attachToRoot);
    }

    /**
     * Wraps a view that was already inflated from activity_dice.
     */
    @NonNull
    public static ActivityDiceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
