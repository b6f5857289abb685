/*
 * Gives the playback layout's ten views as public final fields, among them a seek bar, a surface
 * view, a control bar, play and pause images and a time text. It also holds two bindable
 * variables: a click listener in mListener and a title string in mTitle. The static methods
 * inflate the layout or bind an existing view through DataBindingUtil. The subclass implements
 * setListener and setTitle, and the getters return the last stored values, or null before any set.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBack;
    @NonNull
    public final SeekBar seekBar;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final SurfaceView surfaceView;
    @NonNull
    public final LinearLayout controlBar;
    @NonNull
    public final ImageView pauseButton;
    @NonNull
    public final ImageView playButton;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView btnPlay;
    @NonNull
    public final TextView videoView;
    /**
     * Written through the subclass's setListener; it is null until then.
     */
    @Bindable
    protected BaseClickListener mListener;
    /**
     * Written through the subclass's setTitle; it is null until then.
     */
    @Bindable
    protected String mTitle;

    /**
     * Each view is assigned from the parameter in the same position, so the subclass must pass all
     * ten in this exact order.
     */
    protected ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBack, SeekBar seekBar, FrameLayout overlayLayout, SurfaceView surfaceView, LinearLayout controlBar, ImageView pauseButton, ImageView playButton, TextView timeText, TextView btnPlay, TextView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.seekBar = seekBar;
        this.overlayLayout = overlayLayout;
        this.surfaceView = surfaceView;
        this.controlBar = controlBar;
        this.pauseButton = pauseButton;
        this.playButton = playButton;
        this.timeText = timeText;
        this.btnPlay = btnPlay;
        this.videoView = videoView;
    }

    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable public String getTitle() {
        return mTitle;
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_play, null, false);
    }

    @NonNull
    public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the layout only when attachToRoot is true; otherwise it just supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_play, root, attachToRoot);
    }

    @NonNull
    public static ActivityPlayBinding bind(@NonNull View view) {
        // Wraps a view inflated from this layout and casts the result to this type.
        return DataBindingUtil.bind(view);
    }
}
