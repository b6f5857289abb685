/*
 * Exposes four views of the upload-file layout, a TabLayout, a ViewPager and two TextViews, as
 * final fields filled once by the constructor, with no bindable variables. The static inflate
 * methods create the layout and its binding together, while bind wraps a view tree that was
 * already inflated from that layout.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.uboardandroid.R;

public abstract class ActivityUploadFileNewBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout d;
    @NonNull
    public final ViewPager e;
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView c;

    protected ActivityUploadFileNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout d, ViewPager e, TextView a, TextView c) {
        super(_bindingComponent, _root, _localFieldCount);
        this.d = d;
        this.e = e;
        this.a = a;
        this.c = c;
    }

    @NonNull
    public static ActivityUploadFileNewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_file_new, null, false);
    }

    @NonNull
    public static ActivityUploadFileNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the new tree to root immediately; with false, root only supplies
        // layout params and the caller attaches the view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_file_new, root, attachToRoot);
    }

    @NonNull
    public static ActivityUploadFileNewBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
