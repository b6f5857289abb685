/*
 * Binding base for the item_download_list layout, exposing an operation image, progress and file
 * size texts, a ProgressBar and a select image. It also holds one CoursewareInfo variable.
 * Subclasses supply the five views to the constructor and implement setCoursewareInfo. The static
 * methods inflate the layout or bind an existing view through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CoursewareInfo;

public abstract class ItemDownloadListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOperation;
    @NonNull
    public final TextView tvDownloadProgress;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final ProgressBar progressDownload;
    @NonNull
    public final ImageView ivSelect;
    @Bindable
    protected CoursewareInfo mCoursewareInfo;

    /**
     * Views are stored in argument order, so a subclass must pass them in the same order as
     * declared here.
     */
    protected ItemDownloadListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOperation, TextView tvDownloadProgress, TextView tvFileSize, ProgressBar progressDownload, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOperation = ivOperation;
        this.tvDownloadProgress = tvDownloadProgress;
        this.tvFileSize = tvFileSize;
        this.progressDownload = progressDownload;
        this.ivSelect = ivSelect;
    }

    /**
     * Implementations store the info in mCoursewareInfo and schedule a rebind, since
     * getCoursewareInfo returns that field.
     */
    public abstract void setCoursewareInfo(@Nullable CoursewareInfo coursewareInfo);

    @Nullable public CoursewareInfo getCoursewareInfo() {
        return mCoursewareInfo;
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_download_list, null, false);
    }

    @NonNull
    public static ItemDownloadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new view is added to root before this returns.
        return DataBindingUtil.inflate(inflater, R.layout.item_download_list, root, attachToRoot);
    }

    @NonNull
    public static ItemDownloadListBinding bind(@NonNull View view) {
        // DataBindingUtil returns the binding already attached to the view when one exists.
        return DataBindingUtil.bind(view);
    }
}
