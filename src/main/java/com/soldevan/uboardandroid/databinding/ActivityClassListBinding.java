/*
 * Holds the image view and recycler view of the activity_class_list layout, plus a handler
 * listener. Static factories let DataBindingUtil inflate or attach the layout and return the
 * concrete subclass. The subclass implements setHandler, while getHandler only reads back the
 * stored value.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityClassListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Listener variable tracked by the binding library. It is stored by the subclass's setHandler,
     * so getHandler returns null until that has run.
     */
    @Bindable
    protected BaseClickListener mHandler;

    protected ActivityClassListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(@Nullable BaseClickListener handler);

    @Nullable public BaseClickListener getHandler() {
        return mHandler;
    }

    /**
     * Creates a new view tree with no parent and no attachment; the caller adds the root itself.
     */
    @NonNull
    public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_class_list, null, false);
    }

    @NonNull
    public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_class_list, root, attachToRoot);
    }

    /**
     * Returns the binding for a view already inflated from activity_class_list.
     */
    @NonNull
    public static ActivityClassListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
