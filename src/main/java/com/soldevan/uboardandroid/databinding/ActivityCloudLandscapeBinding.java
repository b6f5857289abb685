/*
 * Declares the view references of the cloud landscape layout and the bindable click handler,
 * leaving the view lookup and setHandler to a subclass. Every view field is final and set once by
 * the constructor, so the views a binding exposes cannot change after construction.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityCloudLandscapeBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final android.widget.ImageView fifthImage;
    @NonNull
    public final android.widget.ImageView sixthImage;
    @NonNull
    public final com.soldevan.uboardandroid.widget.DrawView drawView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView titleText;
    public final android.widget.TextView tvPage;
    @Bindable
    protected com.soldevan.uboardandroid.base.BaseClickListener mHandler;

    protected ActivityCloudLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
        , android.widget.ImageView fourthImage
        , android.widget.ImageView fifthImage
        , android.widget.ImageView sixthImage
        , com.soldevan.uboardandroid.widget.DrawView drawView
        , android.view.View divider
        , android.widget.FrameLayout frameLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView titleText
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the shown
        // implementation passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.drawView = drawView;
        this.divider = divider;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        // tvPage takes the titleText view instead of a parameter of its own, so both names refer
        // to one TextView and text set through either shows in the same place.
        this.tvPage = titleText;
    }
    /**
     * ActivityCloudLandscapeBindingImpl stores the handler here and schedules a rebind. Passing
     * null means later clicks reach no handler.
     */
    public abstract void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler);

}
