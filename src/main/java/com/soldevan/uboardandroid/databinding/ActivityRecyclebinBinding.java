/*
 * Declares typed views of the activity_recyclebin layout and a bindable click handler. The views
 * are title images, option layouts and their texts, selection and toolbar areas, a
 * SmartRefreshLayout and a recycler view. The constructor stores the view arguments into the
 * public fields. setHandler is left to a subclass, and getHandler reads the handler back.
 * Instances come from inflate and bind through DataBindingUtil with this layout's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityRecyclebinBinding extends ViewDataBinding {
    @NonNull
    public final ImageView titleLeftImage;
    @NonNull
    public final ImageView titleRightImage;
    @NonNull
    public final ConstraintLayout firstOptionLayout;
    @NonNull
    public final ConstraintLayout secondOptionLayout;
    @NonNull
    public final ConstraintLayout thirdOptionLayout;
    @NonNull
    public final LinearLayout layoutOperation;
    @NonNull
    public final ConstraintLayout fourthOptionLayout;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ConstraintLayout layoutSelect;
    @NonNull
    public final ConstraintLayout layoutToolbar;
    @NonNull
    public final RecyclerView recycleBinRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView secondOptionText;
    @NonNull
    public final TextView thirdOptionText;
    @NonNull
    public final TextView tvSelectNum;
    @NonNull
    public final TextView tvSelectAll;
    /**
     * Named handler without the m prefix; read by getHandler, and null until a subclass writes it.
     */
    @Bindable
    protected BaseClickListener handler;

    /**
     * Several neighbouring parameters share a type, such as the four ConstraintLayouts from
     * fourthOptionLayout to layoutToolbar and the three option texts. Callers must keep this exact
     * order, since a swap still compiles but assigns views to the wrong fields.
     */
    protected ActivityRecyclebinBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView titleLeftImage, ImageView titleRightImage, ConstraintLayout firstOptionLayout, ConstraintLayout secondOptionLayout, ConstraintLayout thirdOptionLayout, LinearLayout layoutOperation, ConstraintLayout fourthOptionLayout, ConstraintLayout rootLayout, ConstraintLayout layoutSelect, ConstraintLayout layoutToolbar, RecyclerView recycleBinRecyclerView, SmartRefreshLayout refreshLayout, TextView firstOptionText, TextView secondOptionText, TextView thirdOptionText, TextView tvSelectNum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLeftImage = titleLeftImage;
        this.titleRightImage = titleRightImage;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
        this.layoutOperation = layoutOperation;
        this.fourthOptionLayout = fourthOptionLayout;
        this.rootLayout = rootLayout;
        this.layoutSelect = layoutSelect;
        this.layoutToolbar = layoutToolbar;
        this.recycleBinRecyclerView = recycleBinRecyclerView;
        this.refreshLayout = refreshLayout;
        this.firstOptionText = firstOptionText;
        this.secondOptionText = secondOptionText;
        this.thirdOptionText = thirdOptionText;
        this.tvSelectNum = tvSelectNum;
        this.tvSelectAll = firstOptionText;
    }

    /**
     * Abstract; the concrete subclass decides how the handler is stored and applied to views.
     */
    public abstract void setHandler(@Nullable BaseClickListener handler);

    @Nullable public BaseClickListener getHandler() {
        return handler;
    }

    @NonNull
    public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recyclebin, null, false);
    }

    @NonNull
    public static ActivityRecyclebinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent at inflation.
        return DataBindingUtil.inflate(inflater, R.layout.activity_recyclebin, root, attachToRoot);
    }

    @NonNull
    public static ActivityRecyclebinBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_recyclebin.
        return DataBindingUtil.bind(view);
    }
}
