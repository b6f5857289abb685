/*
 * Gives callers typed access to the thirteen views of the activity_downloadlist layout and a
 * shared click listener. DataBindingUtil creates the concrete subclass through the static inflate
 * and bind methods. That subclass fills the view fields through the protected constructor and
 * implements setClick, which records the listener and queues its attachment to the clickable
 * views. Change the listener only through setClick so the update is scheduled.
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
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityDownloadlistBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutToolbar;
    /**
     * tvSelectAll and selectAll are separate views. Only selectAll receives the click listener in
     * the concrete binding.
     */
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView selectAll;
    @NonNull
    public final RecyclerView downloadRecyclerView;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final ImageView ivChecked;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final TextView tvDelete;
    /**
     * Shared listener; it is null until setClick is called on the subclass.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Assigns each view exactly once. The subclass must pass the views in this order, because
     * adjacent arguments of the same type would swap silently if reordered.
     */
    protected ActivityDownloadlistBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutToolbar, TextView tvSelectAll, TextView tvSelectNum, ImageView ivBack, TextView tvCancel, TextView selectAll, RecyclerView downloadRecyclerView, LinearLayout layoutDelete, LinearLayout layoutSelect, ImageView ivChecked, TextView tvPlay, ImageView ivEdit, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectNum = tvSelectNum;
        this.ivBack = ivBack;
        this.tvCancel = tvCancel;
        this.selectAll = selectAll;
        this.downloadRecyclerView = downloadRecyclerView;
        this.layoutDelete = layoutDelete;
        this.layoutSelect = layoutSelect;
        this.ivChecked = ivChecked;
        this.tvPlay = tvPlay;
        this.ivEdit = ivEdit;
        this.tvDelete = tvDelete;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Builds a fresh view tree with no parent; the caller attaches the root.
     */
    @NonNull
    public static ActivityDownloadlistBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_downloadlist, null, false);
    }

    @NonNull
    public static ActivityDownloadlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_downloadlist, root, attachToRoot);
    }

    /**
     * Wraps a view that was already inflated from activity_downloadlist.
     */
    @NonNull
    public static ActivityDownloadlistBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
