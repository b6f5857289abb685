/*
 * Holds the views of the shared base screen layout: a status bar height view, a status view, a
 * back icon, a title text, a divider line, a container frame, and a Group named layoutTitle. It
 * has no bound variables, only the view fields and static methods that inflate the layout or bind
 * a view that is already inflated.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.widget.StatusBarHeightView;

public abstract class ActivityBaseBinding extends ViewDataBinding {
    @NonNull
    public final StatusBarHeightView statusView;
    @NonNull
    public final View viewStatus;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final View viewLine;
    @NonNull
    public final FrameLayout container;
    /**
     * A ConstraintLayout Group, so setting its visibility changes the visibility of every view it
     * references at once.
     */
    @NonNull
    public final Group layoutTitle;

    /**
     * Each argument is kept in the field of the same name. The subclass passes slots 1 to 7 in
     * this order, so the two lists must change together.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, StatusBarHeightView statusView, View viewStatus, ImageView ivBack, TextView tvTitle, View viewLine, FrameLayout container, Group layoutTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusView = statusView;
        this.viewStatus = viewStatus;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewLine = viewLine;
        this.container = container;
        this.layoutTitle = layoutTitle;
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the caller places the returned root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_base, null, false);
    }

    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_base, root, attachToRoot);
    }

    @NonNull
    public static ActivityBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
