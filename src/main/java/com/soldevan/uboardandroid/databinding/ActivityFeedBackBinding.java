/*
 * Gives the feedback layout's views as public final fields: an image view imageBack, a
 * RecyclerView named textEmpty, a text view tvTitle and a View named recycler. The static methods
 * inflate the layout or bind an existing view through DataBindingUtil and return this type. No
 * bindable variables are declared.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageBack;
    @NonNull
    public final RecyclerView textEmpty;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View recycler;

    /**
     * Field assignment follows the parameter order, so a subclass must pass the views in exactly
     * this order.
     */
    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageBack, RecyclerView textEmpty, TextView tvTitle, View recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageBack = imageBack;
        this.textEmpty = textEmpty;
        this.tvTitle = tvTitle;
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, null, false);
    }

    @NonNull
    public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the layout only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_feed_back, root, attachToRoot);
    }

    @NonNull
    public static ActivityFeedBackBinding bind(@NonNull View view) {
        // Wraps a view that already came from this layout.
        return DataBindingUtil.bind(view);
    }
}
