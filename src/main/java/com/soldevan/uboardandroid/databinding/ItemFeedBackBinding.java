/*
 * Declares the binding for a feedback row, which exposes an ImageView named image and a TextView
 * named title. The inflate overloads and bind hand off to DataBindingUtil, which supplies the
 * concrete binding for item_feed_back, so callers read the two views without any findViewById
 * lookups.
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

import com.soldevan.uboardandroid.R;

public abstract class ItemFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;

    protected ItemFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the root's parent-dependent layout attributes stay
        // unresolved until the view is placed in a container.
        return DataBindingUtil.inflate(inflater, R.layout.item_feed_back, null, false);
    }

    @NonNull
    public static ItemFeedBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_feed_back, root, attachToRoot);
    }

    @NonNull
    public static ItemFeedBackBinding bind(@NonNull View view) {
        // Binds a view already inflated from item_feed_back rather than creating one.
        return DataBindingUtil.bind(view);
    }
}
