/*
 * Declares the binding for a search-result row. It exposes a cover ImageView and a badge
 * ImageView, and it holds the CourseWareBean for the row. The concrete subclass stores the bean
 * through setCourseWare, and getCourseWare returns the last one set. The static inflate and bind
 * methods obtain the concrete binding for item_search_list through DataBindingUtil.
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

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;

public abstract class ItemSearchListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final ImageView coverImage;
    /**
     * Null until setCourseWare is called; the subclass reads it when it rebinds.
     */
    @Bindable
    protected CourseWareBean mCourseWare;

    protected ItemSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView badgeImage, ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeImage = badgeImage;
        this.coverImage = coverImage;
    }

    /**
     * Implementations store the bean and schedule a rebind; a null bean is permitted.
     */
    public abstract void setCourseWare(@Nullable CourseWareBean courseWare);

    @Nullable public CourseWareBean getCourseWare() {
        return mCourseWare;
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root's container-dependent layout attributes
        // unapplied.
        return DataBindingUtil.inflate(inflater, R.layout.item_search_list, null, false);
    }

    @NonNull
    public static ItemSearchListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_search_list, root, attachToRoot);
    }

    @NonNull
    public static ItemSearchListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
