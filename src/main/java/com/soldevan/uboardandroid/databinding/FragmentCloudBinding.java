/*
 * Exposes the cloud screen's fifteen views as fixed fields, among them two RecyclerViews and a
 * SmartRefreshLayout, plus a bindable click listener. Callers inflate or wrap the layout through
 * the static methods, then call setClick. The concrete binding hands that one listener to the
 * clickable views on its next pass. getClick returns the listener last stored, or null before any
 * is set.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentCloudBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutToolbar;
    @NonNull
    public final TextView tvSelectAll;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final TextView tvMainBarTitle;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final RecyclerView folderPathRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView coursewareRecyclerView;
    @NonNull
    public final ImageView ivAdd;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final TextView tvCourseware;
    @NonNull
    public final TextView btnOperation;
    @NonNull
    public final ImageView ivDown;
    @NonNull
    public final TextView tvDelete;
    /**
     * Written only by setClick in the subclass, and read by getClick and by the subclass's binding
     * pass.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * The fifteen views arrive in the same order as slots 1 to 15 of the subclass's mapped array.
     */
    protected FragmentCloudBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutToolbar, TextView tvSelectAll, TextView tvSelectNum, TextView tvMainBarTitle, TextView tvCancel, RecyclerView folderPathRecyclerView, SmartRefreshLayout refreshLayout, RecyclerView coursewareRecyclerView, ImageView ivAdd, ImageView ivSelect, LinearLayout layoutSelect, TextView tvCourseware, TextView btnOperation, ImageView ivDown, TextView tvDelete) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutToolbar = layoutToolbar;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectNum = tvSelectNum;
        this.tvMainBarTitle = tvMainBarTitle;
        this.tvCancel = tvCancel;
        this.folderPathRecyclerView = folderPathRecyclerView;
        this.refreshLayout = refreshLayout;
        this.coursewareRecyclerView = coursewareRecyclerView;
        this.ivAdd = ivAdd;
        this.ivSelect = ivSelect;
        this.layoutSelect = layoutSelect;
        this.tvCourseware = tvCourseware;
        this.btnOperation = btnOperation;
        this.ivDown = ivDown;
        this.tvDelete = tvDelete;
    }

    /**
     * The implementation also marks the listener as changed and requests a rebind. The views
     * receive the listener on the next pass, not at once.
     */
    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates detached from any parent; the caller must add the root.
     */
    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cloud, null, false);
    }

    @NonNull
    public static FragmentCloudBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cloud, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from fragment_cloud.
     */
    @NonNull
    public static FragmentCloudBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
