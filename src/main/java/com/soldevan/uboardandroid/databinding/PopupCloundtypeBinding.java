/*
 * Holds typed references to the twelve views of the popup_cloundtype layout (four text labels,
 * four check images and four row containers) plus one bindable click listener. The inflate and
 * bind factories go through DataBindingUtil, which returns the concrete subclass whose constructor
 * fills these final fields. Callers then supply the listener through setClickListener, which that
 * subclass implements by storing it and scheduling a rebind that attaches it to the four row
 * containers. The listener field is shared with the subclass, which reads it each time bindings
 * run.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class PopupCloundtypeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCollect;
    @NonNull
    public final TextView tvCourseware;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvShare;
    @NonNull
    public final ImageView imgCheckCollect;
    @NonNull
    public final ImageView imgCheckCourseware;
    @NonNull
    public final ImageView imgCheckFollow;
    @NonNull
    public final ImageView imgCheckShare;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final LinearLayout llCourseware;
    @NonNull
    public final LinearLayout llFollow;
    @NonNull
    public final LinearLayout layoutShare;
    /**
     * Protected so the subclass can read it while binding; getClickListener returns whatever was
     * last stored, which is null until setClickListener is first called.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Each view argument is stored unchanged, so the parameter order must match the order in which
     * the subclass pulls views out of its bindings array.
     */
    protected PopupCloundtypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCollect, TextView tvCourseware, TextView tvFollow, TextView tvShare, ImageView imgCheckCollect, ImageView imgCheckCourseware, ImageView imgCheckFollow, ImageView imgCheckShare, LinearLayout layoutCollect, LinearLayout llCourseware, LinearLayout llFollow, LinearLayout layoutShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCollect = tvCollect;
        this.tvCourseware = tvCourseware;
        this.tvFollow = tvFollow;
        this.tvShare = tvShare;
        this.imgCheckCollect = imgCheckCollect;
        this.imgCheckCourseware = imgCheckCourseware;
        this.imgCheckFollow = imgCheckFollow;
        this.imgCheckShare = imgCheckShare;
        this.layoutCollect = layoutCollect;
        this.llCourseware = llCourseware;
        this.llFollow = llFollow;
        this.layoutShare = layoutShare;
    }

    /**
     * The subclass stores the listener, marks it changed in its dirty flags and requests a rebind,
     * so the views pick it up on the next bind, not immediately.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container; use the three-argument overload when the parent is known.
     */
    @NonNull
    public static PopupCloundtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_cloundtype, null, false);
    }

    @NonNull
    public static PopupCloundtypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_cloundtype, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from this layout; the generic result of DataBindingUtil.bind
     * is returned as this type.
     */
    @NonNull
    public static PopupCloundtypeBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
