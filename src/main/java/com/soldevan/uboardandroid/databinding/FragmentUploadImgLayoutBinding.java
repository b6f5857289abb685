/*
 * Gives typed access to the three views of the upload-image layout: a RecyclerView plus the
 * previewPicBtn and uploadPicBtn TextViews. The static inflate and bind methods delegate to
 * DataBindingUtil, which returns the concrete subclass that fills these fields through the
 * protected constructor.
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

public abstract class FragmentUploadImgLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uploadPicRecyclerView;
    /**
     * The binding installs no click listener on this view or on uploadPicBtn.
     */
    @NonNull
    public final TextView previewPicBtn;
    @NonNull
    public final TextView uploadPicBtn;

    protected FragmentUploadImgLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView uploadPicRecyclerView, TextView previewPicBtn, TextView uploadPicBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadPicRecyclerView = uploadPicRecyclerView;
        this.previewPicBtn = previewPicBtn;
        this.uploadPicBtn = uploadPicBtn;
    }

    @NonNull
    public static FragmentUploadImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so container layout params are not applied and the caller must
        // attach the root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_img_layout, null, false);
    }

    @NonNull
    public static FragmentUploadImgLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_img_layout, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadImgLayoutBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
