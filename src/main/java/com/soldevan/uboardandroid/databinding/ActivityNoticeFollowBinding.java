/*
 * Declares the follow-notice screen's view fields and its bindable listener. A subclass passes the
 * views in constructor order and implements setListener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityNoticeFollowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final RecyclerView itemList;

    /**
     * Set by subclasses in setListener, which announce the change with property id 8.
     */
    @Bindable
    protected BaseClickListener listener;

    @NonNull
    public final TextView emptyText;
    /**
     * Not a constructor parameter: it refers to the same RecyclerView as itemList, so code may use
     * either name.
     */
    public final RecyclerView recyclerView;

    /**
     * The order here must match the casts in the subclass constructor.
     */
    protected ActivityNoticeFollowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIcon
        , ConstraintLayout headerLayout
        , ConstraintLayout contentLayout
        , RecyclerView itemList
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.itemList = itemList;
        this.emptyText = emptyText;
        this.recyclerView = itemList;
    }
    public abstract void setListener(@Nullable BaseClickListener listener);

}
