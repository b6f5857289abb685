/*
 * Gives typed access to five views of the activity_preview layout: a toolbar, a view pager, an
 * icon, a text button and a layout. The static inflate and bind methods go through
 * DataBindingUtil, which returns the binding for that layout; its constructor fills these fields
 * once.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.soldevan.uboardandroid.R;

public abstract class ActivityPreviewBinding extends ViewDataBinding {
    @NonNull
    public final Toolbar previewToolBar;
    @NonNull
    public final ViewPager previewViewPager;
    @NonNull
    public final ImageView previewSelectIcon;
    @NonNull
    public final TextView previewUploadPicBtn;
    @NonNull
    public final LinearLayout previewUploadPicLayout;

    /**
     * _localFieldCount goes straight to the parent, and each view argument is stored in the field
     * of the same name.
     */
    protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar previewToolBar, ViewPager previewViewPager, ImageView previewSelectIcon, TextView previewUploadPicBtn, LinearLayout previewUploadPicLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.previewToolBar = previewToolBar;
        this.previewViewPager = previewViewPager;
        this.previewSelectIcon = previewSelectIcon;
        this.previewUploadPicBtn = previewUploadPicBtn;
        this.previewUploadPicLayout = previewUploadPicLayout;
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy or set it as content.
        return DataBindingUtil.inflate(inflater, R.layout.activity_preview, null, false);
    }

    @NonNull
    public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_preview, root, attachToRoot);
    }

    @NonNull
    public static ActivityPreviewBinding bind(@NonNull View view) {
        // The view must be the root of an activity_preview layout for the result to be this
        // binding type.
        return DataBindingUtil.bind(view);
    }
}
