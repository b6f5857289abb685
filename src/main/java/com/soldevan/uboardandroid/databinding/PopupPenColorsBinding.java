/*
 * Exposes the four color buttons and four pen images of the popup_pen_colors layout as typed
 * fields, with no bindable variables. The inflate and bind factories obtain the concrete subclass
 * from DataBindingUtil, whose constructor fills these fields. Since nothing is bound from data,
 * callers set listeners or state on these views directly.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class PopupPenColorsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnBlack;
    @NonNull
    public final TextView btnBlue;
    @NonNull
    public final TextView btnOrange;
    @NonNull
    public final TextView btnRed;
    @NonNull
    public final ImageView ivPenBlack;
    @NonNull
    public final ImageView ivPenRed;
    @NonNull
    public final ImageView ivPenBlue;
    @NonNull
    public final ImageView ivPenOrange;

    /**
     * Views are stored as given; buttons come before images, matching the slot order the subclass
     * reads from its array.
     */
    protected PopupPenColorsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBlack, TextView btnBlue, TextView btnOrange, TextView btnRed, ImageView ivPenBlack, ImageView ivPenRed, ImageView ivPenBlue, ImageView ivPenOrange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBlack = btnBlack;
        this.btnBlue = btnBlue;
        this.btnOrange = btnOrange;
        this.btnRed = btnRed;
        this.ivPenBlack = ivPenBlack;
        this.ivPenRed = ivPenRed;
        this.ivPenBlue = ivPenBlue;
        this.ivPenOrange = ivPenOrange;
    }

    /**
     * Inflates with no parent and without attaching; use the three-argument overload to supply a
     * container.
     */
    @NonNull
    public static PopupPenColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_pen_colors, null, false);
    }

    @NonNull
    public static PopupPenColorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_pen_colors, root, attachToRoot);
    }

    /**
     * Wraps an existing view of this layout and returns it as this type.
     */
    @NonNull
    public static PopupPenColorsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
