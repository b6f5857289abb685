/*
 * Binding base for the item_courseware layout, exposing a collect icon and a more button as public
 * views plus one CourseWareBean variable. Subclasses receive the two views in the constructor and
 * must implement setCourseWare. The static methods inflate the layout or bind an existing view
 * through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;

public abstract class ItemCoursewareBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView collectIcon;
    @NonNull
    public final TextView btnMore;
    @Bindable
    protected CourseWareBean mCourseWare;

    protected ItemCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView collectIcon, TextView btnMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectIcon = collectIcon;
        this.btnMore = btnMore;
    }

    /**
     * Implementations store the bean in mCourseWare and schedule a rebind so its fields reach the
     * row's text views.
     */
    public abstract void setCourseWare(@Nullable CourseWareBean courseWare);

    @Nullable public CourseWareBean getCourseWare() {
        return mCourseWare;
    }

    @NonNull
    public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_courseware, null, false);
    }

    @NonNull
    public static ItemCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated view is added to root at once; with false, root only
        // supplies layout params.
        return DataBindingUtil.inflate(inflater, R.layout.item_courseware, root, attachToRoot);
    }

    @NonNull
    public static ItemCoursewareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
