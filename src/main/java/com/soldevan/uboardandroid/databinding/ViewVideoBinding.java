/*
 * Base binding for view_video. It exposes four image views (pause and play icons, a thumbnail and
 * a hyperlink button) as public final fields. There are no variables. ViewVideoBindingImpl fills
 * the fields, and callers get instances from the static inflate and bind methods through
 * DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ViewVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView pauseIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView btnHyperlink;

    protected ViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView pauseIcon, ImageView playIcon, ImageView thumbnail, ImageView btnHyperlink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pauseIcon = pauseIcon;
        this.playIcon = playIcon;
        this.thumbnail = thumbnail;
        this.btnHyperlink = btnHyperlink;
    }

    @NonNull
    public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_video, null, false);
    }

    @NonNull
    public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_video, root, attachToRoot);
    }

    @NonNull
    public static ViewVideoBinding bind(@NonNull View view) {
        // Returns the binding already attached to the view if there is one, and otherwise creates
        // one. The view is expected to be the root of a view_video layout.
        return DataBindingUtil.bind(view);
    }
}
