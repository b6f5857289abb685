/*
 * Declares the view references of the cloud portrait layout and the bindable click handler that a
 * subclass fills in. The constructor takes seventeen views in a fixed order and stores each in a
 * final field, and setHandler is left for the subclass to implement. tvPage is set in the same
 * constructor, so everything exposed is fixed at construction.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ActivityCloudPortriaitBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView firstImage;
    @NonNull
    public final android.widget.ImageView secondImage;
    @NonNull
    public final android.widget.ImageView thirdImage;
    @NonNull
    public final android.widget.TextView captionText;
    @NonNull
    public final com.soldevan.uboardandroid.widget.DrawView drawView;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    /**
     * A ConstraintLayout Group, which can change the visibility of several views at once rather
     * than being a view users see.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group group;
    @NonNull
    public final android.widget.ImageView fourthImage;
    @NonNull
    public final android.widget.ImageView fifthImage;
    @NonNull
    public final android.widget.ImageView sixthImage;
    @NonNull
    public final android.widget.ImageView seventhImage;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView textOne;
    @NonNull
    public final android.widget.TextView textTwo;
    @NonNull
    public final android.widget.TextView textThree;
    @NonNull
    public final android.widget.TextView textFour;
    @NonNull
    public final android.widget.TextView textFive;
    public final android.widget.TextView tvPage;
    @Bindable
    protected com.soldevan.uboardandroid.base.BaseClickListener mHandler;

    protected ActivityCloudPortriaitBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView firstImage
        , android.widget.ImageView secondImage
        , android.widget.ImageView thirdImage
        , android.widget.TextView captionText
        , com.soldevan.uboardandroid.widget.DrawView drawView
        , android.widget.FrameLayout frameLayout
        , androidx.constraintlayout.widget.Group group
        , android.widget.ImageView fourthImage
        , android.widget.ImageView fifthImage
        , android.widget.ImageView sixthImage
        , android.widget.ImageView seventhImage
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView textOne
        , android.widget.TextView textTwo
        , android.widget.TextView textThree
        , android.widget.TextView textFour
        , android.widget.TextView textFive
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks; the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.captionText = captionText;
        this.drawView = drawView;
        this.frameLayout = frameLayout;
        this.group = group;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.seventhImage = seventhImage;
        this.recyclerView = recyclerView;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        // tvPage gets the same TextView as textFour rather than a parameter of its own, so both
        // names always point at one view.
        this.tvPage = textFour;
    }
    /**
     * ActivityCloudPortriaitBindingImpl stores the value and requests a rebind. Null is allowed
     * and leaves clicks with no handler.
     */
    public abstract void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler);

}
