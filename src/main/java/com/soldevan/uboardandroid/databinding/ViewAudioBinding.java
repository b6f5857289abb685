/*
 * Base binding for the view_audio layout. It holds the six id'd child views (two text views, a
 * seek bar and three image views) as public final fields, plus two bindable values, repeat and
 * path. ViewAudioBindingImpl fills the view fields from mapBindings and implements the setters,
 * and the getters here read back the last value set. Instances come from the static inflate and
 * bind methods through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ViewAudioBinding extends ViewDataBinding {
    @NonNull
    public final TextView symbolText;
    @NonNull
    public final TextView tvDuration;
    @NonNull
    public final SeekBar seek;
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView btnHyperlink;
    /**
     * Stays null until setRepeat is called; the value is only stored, and binding never copies it
     * into a view.
     */
    @Bindable
    protected Boolean mRepeat;
    @Bindable
    protected String mPath;

    protected ViewAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView symbolText, TextView tvDuration, SeekBar seek, ImageView btnPlay, ImageView leftIcon, ImageView btnHyperlink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.symbolText = symbolText;
        this.tvDuration = tvDuration;
        this.seek = seek;
        this.btnPlay = btnPlay;
        this.leftIcon = leftIcon;
        this.btnHyperlink = btnHyperlink;
    }

    /**
     * Implemented by ViewAudioBindingImpl, which stores the value, sets dirty bit 0x1 and requests
     * a rebind.
     */
    public abstract void setRepeat(@Nullable Boolean repeat);

    @Nullable public Boolean getRepeat() {
        return mRepeat;
    }

    /**
     * Implemented by ViewAudioBindingImpl, which stores the value, sets dirty bit 0x2 and requests
     * a rebind.
     */
    public abstract void setPath(@Nullable String path);

    @Nullable public String getPath() {
        return mPath;
    }

    @NonNull
    public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_audio, null, false);
    }

    @NonNull
    public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflater apply its layout params to the root LinearLayout;
        // attachToRoot true also adds the root to that parent.
        return DataBindingUtil.inflate(inflater, R.layout.view_audio, root, attachToRoot);
    }

    @NonNull
    public static ViewAudioBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
