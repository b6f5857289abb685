/*
 * Declares typed fields for the upload-music layout's RecyclerView and uploadNoMusicTip TextView,
 * plus factories that create or attach the binding through DataBindingUtil. The concrete subclass
 * returned by those factories supplies the views.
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

public abstract class FragmentUploadMusicLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uploadMusicRecyclerView;
    @NonNull
    public final TextView uploadNoMusicTip;

    /**
     * Receives views the subclass has already located. Both fields are final, so they stay fixed
     * for the binding's lifetime.
     */
    protected FragmentUploadMusicLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView uploadMusicRecyclerView, TextView uploadNoMusicTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadMusicRecyclerView = uploadMusicRecyclerView;
        this.uploadNoMusicTip = uploadNoMusicTip;
    }

    @NonNull
    public static FragmentUploadMusicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A shorthand for inflating with a null parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_music_layout, null, false);
    }

    @NonNull
    public static FragmentUploadMusicLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_music_layout, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadMusicLayoutBinding bind(@NonNull View view) {
        // Returns the binding for a root view of this layout.
        return DataBindingUtil.bind(view);
    }
}
