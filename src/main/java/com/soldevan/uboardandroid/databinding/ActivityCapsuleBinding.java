/*
 * Holds typed references to the views of the activity_capsule layout and the click listener they
 * share. The static inflate and bind methods hand the work to DataBindingUtil, which returns the
 * concrete subclass. That subclass fills the final view fields through the protected constructor
 * and implements setClick, which stores the listener and schedules its attachment to the clickable
 * views. Callers read views straight from the public fields. They should change the listener only
 * through setClick so that a rebind is queued.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityCapsuleBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final LinearLayout layoutBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView btnAdd;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final LinearLayout layoutFileoperation;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final LinearLayout layoutSend;
    @NonNull
    public final LinearLayout layoutDeleteFile;
    /**
     * Listener shared by the layout's clickable views. It is marked bindable so the binding
     * library tracks it as a layout variable, and it is written by the subclass's setClick rather
     * than here.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Each view argument is assigned once to its matching final field, and the fields are never
     * reassigned. The subclass must pass its mapped views in exactly this order: neighbouring
     * arguments of the same type would compile if swapped and then silently point at the wrong
     * views.
     */
    protected ActivityCapsuleBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutToolbar, TextView tvSelectAll, TextView tvSelectNum, LinearLayout layoutBack, TextView tvCancel, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView btnAdd, LinearLayout layoutDelete, LinearLayout layoutFileoperation, LinearLayout layoutSelect, LinearLayout layoutSend, LinearLayout layoutDeleteFile) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectNum = tvSelectNum;
        this.layoutBack = layoutBack;
        this.tvCancel = tvCancel;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
        this.layoutDelete = layoutDelete;
        this.layoutFileoperation = layoutFileoperation;
        this.layoutSelect = layoutSelect;
        this.layoutSend = layoutSend;
        this.layoutDeleteFile = layoutDeleteFile;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    /**
     * Returns the last listener given to setClick, or null if none has been set yet.
     */
    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates a fresh view tree with no parent and no attachment, so the caller must add the root
     * to a window or container itself.
     */
    @NonNull
    public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_capsule, null, false);
    }

    @NonNull
    public static ActivityCapsuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_capsule, root, attachToRoot);
    }

    /**
     * Wraps a view that was already inflated; it must come from activity_capsule for the returned
     * type to match.
     */
    @NonNull
    public static ActivityCapsuleBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
