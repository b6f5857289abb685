/*
 * Base binding for the register screen. It holds three bound views and the bindable click handler,
 * and leaves setHandler to the implementing class.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * Protected so that the implementing class can read it when a tap arrives.
     */
    @Bindable
    protected BaseClickListener mHandler;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    /**
     * layoutBack is a second name for the same ConstraintLayout object as constraintLayout; the
     * constructor assigns both from one parameter.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBack;

    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.LinearLayout linearLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.layoutBack = constraintLayout;
    }
    public abstract void setHandler(@Nullable BaseClickListener handler);

}
