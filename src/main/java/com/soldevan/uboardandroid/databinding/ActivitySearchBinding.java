/*
 * Base binding for the search screen. It holds a RecyclerView, the search EditText, two layouts, a
 * title TextView and the bindable click handler, and leaves setHandler to the implementing class.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Protected so that the implementing class can read it when a tap arrives.
     */
    @Bindable
    protected BaseClickListener mHandler;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final android.widget.LinearLayout linearLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * coursewareRecyclerView is the same RecyclerView object as recyclerView, assigned from the
     * same parameter in the constructor, not a separate list. Changing which view one of them
     * holds means changing both.
     */
    public final androidx.recyclerview.widget.RecyclerView coursewareRecyclerView;

    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.EditText searchEditText
        , android.widget.LinearLayout linearLayout
        , androidx.constraintlayout.widget.ConstraintLayout constraintLayout
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.searchEditText = searchEditText;
        this.linearLayout = linearLayout;
        this.constraintLayout = constraintLayout;
        this.titleText = titleText;
        this.coursewareRecyclerView = recyclerView;
    }
    public abstract void setHandler(@Nullable BaseClickListener handler);

}
