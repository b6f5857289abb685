/*
 * Collects the upload-video layout's RecyclerView and uploadNoVideoTip TextView into public final
 * fields, and provides DataBindingUtil factories that inflate or bind the layout. The concrete
 * subclass returned by DataBindingUtil supplies the views through the protected constructor, and
 * after that the fields never change.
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

public abstract class FragmentUploadVideoLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uploadVideoRecyclerView;
    @NonNull
    public final TextView uploadNoVideoTip;

    protected FragmentUploadVideoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView uploadVideoRecyclerView, TextView uploadNoVideoTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadVideoRecyclerView = uploadVideoRecyclerView;
        this.uploadNoVideoTip = uploadNoVideoTip;
    }

    @NonNull
    public static FragmentUploadVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given and nothing is attached, so the caller must place the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_video_layout, null, false);
    }

    @NonNull
    public static FragmentUploadVideoLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_video_layout, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadVideoLayoutBinding bind(@NonNull View view) {
        // Looks up or creates the binding for a root view of this layout.
        return DataBindingUtil.bind(view);
    }
}
