/*
 * Base binding for the screen-share screen. It holds two RelativeLayouts, a title TextView and the
 * bindable click handler, and leaves setHandler to the implementing class.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityScreenShareNewBinding extends ViewDataBinding {

    /**
     * Protected so that the implementing class can read it on each tap.
     */
    @Bindable
    protected BaseClickListener mHandler;
    @NonNull
    public final android.widget.RelativeLayout firstLayout;
    @NonNull
    public final android.widget.RelativeLayout secondLayout;
    @NonNull
    public final android.widget.TextView titleText;

    protected ActivityScreenShareNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout firstLayout
        , android.widget.RelativeLayout secondLayout
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }
    public abstract void setHandler(@Nullable BaseClickListener handler);

}
