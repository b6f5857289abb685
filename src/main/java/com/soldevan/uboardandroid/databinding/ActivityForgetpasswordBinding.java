/*
 * Abstract binding for a layout with a back frame, a constraint layout and a linear layout.
 * Subclasses pass in the three views, and they implement setListener to fill the bindable
 * mListener field.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityForgetpasswordBinding extends ViewDataBinding {
    @Bindable
    protected BaseClickListener mListener;
    @NonNull
    public final FrameLayout frameBack;
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final LinearLayout linearLayout;

    protected ActivityForgetpasswordBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frameBack, ConstraintLayout constraintLayout, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameBack = frameBack;
        this.constraintLayout = constraintLayout;
        this.linearLayout = linearLayout;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);
}
