/*
 * Binding base for the item_cloud_courseware layout, holding a PageBean and a favorite flag that
 * subclasses must apply through the abstract setters. The getters return the last stored values.
 * The static methods inflate the layout or bind an existing view via DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.PageBean;

public abstract class ItemCloudCoursewareBinding extends ViewDataBinding {
    @Bindable
    protected PageBean mPage;
    @Bindable
    protected boolean mFavorite;

    protected ItemCloudCoursewareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the page in mPage and schedule a rebind, since getPage reads back
     * that field.
     */
    public abstract void setPage(@Nullable PageBean page);

    @Nullable public PageBean getPage() {
        return mPage;
    }

    /**
     * Same contract as setPage, for the favorite state kept in mFavorite.
     */
    public abstract void setFavorite(boolean favorite);

    public boolean getFavorite() {
        return mFavorite;
    }

    @NonNull
    public static ItemCloudCoursewareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cloud_courseware, null, false);
    }

    @NonNull
    public static ItemCloudCoursewareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_cloud_courseware, root, attachToRoot);
    }

    @NonNull
    public static ItemCloudCoursewareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
