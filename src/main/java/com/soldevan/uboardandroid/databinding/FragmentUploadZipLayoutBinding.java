/*
 * Wraps the upload-zip layout, exposing uploadZipRecyclerView and uploadNoZipTip as final typed
 * fields. The concrete subclass's constructor sets these fields once. The static methods create
 * the binding through DataBindingUtil, either by inflating the layout or by attaching to an
 * existing view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;

public abstract class FragmentUploadZipLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uploadZipRecyclerView;
    @NonNull
    public final TextView uploadNoZipTip;

    /**
     * _localFieldCount goes to ViewDataBinding, and the concrete class passes 0 because it
     * observes no fields.
     */
    protected FragmentUploadZipLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView uploadZipRecyclerView, TextView uploadNoZipTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadZipRecyclerView = uploadZipRecyclerView;
        this.uploadNoZipTip = uploadNoZipTip;
    }

    @NonNull
    public static FragmentUploadZipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_zip_layout, null, false);
    }

    @NonNull
    public static FragmentUploadZipLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the caller's parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_zip_layout, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadZipLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
