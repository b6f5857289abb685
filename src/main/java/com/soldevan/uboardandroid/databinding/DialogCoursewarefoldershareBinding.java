/*
 * Declares the binding type for the courseware folder share dialog, exposing its thirteen views
 * (three TextViews, a RecyclerView, two ImageViews and seven LinearLayouts) and the click
 * listener. The subclass constructor supplies every view in the order of this constructor's
 * parameters and implements setClickListener. inflate and bind ask DataBindingUtil for that
 * subclass using R.layout.dialog_coursewarefoldershare.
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

public abstract class DialogCoursewarefoldershareBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvEncryption;
    @NonNull
    public final TextView tvEncryptionTime;
    @NonNull
    public final TextView tvTitle;
    /**
     * Only the reference is held; nothing in this binding sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivControl;
    @NonNull
    public final LinearLayout layoutEncryption;
    @NonNull
    public final LinearLayout layoutEncryptionSwitch;
    @NonNull
    public final LinearLayout layoutShareList;
    @NonNull
    public final LinearLayout layoutWechat;
    @NonNull
    public final LinearLayout layoutQrcode;
    @NonNull
    public final LinearLayout layoutMoments;
    @NonNull
    public final LinearLayout layoutLink;
    /**
     * Holds the listener last passed to setClickListener; the subclass attaches it to seven of the
     * views on the next rebind.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Parameter order must match the slot order the subclass casts from its bindings array,
     * because equal-typed views such as the seven LinearLayouts would otherwise be silently
     * swapped.
     */
    protected DialogCoursewarefoldershareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvEncryption, TextView tvEncryptionTime, TextView tvTitle, RecyclerView recyclerView, ImageView ivBack, ImageView ivControl, LinearLayout layoutEncryption, LinearLayout layoutEncryptionSwitch, LinearLayout layoutShareList, LinearLayout layoutWechat, LinearLayout layoutQrcode, LinearLayout layoutMoments, LinearLayout layoutLink) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvEncryption = tvEncryption;
        this.tvEncryptionTime = tvEncryptionTime;
        this.tvTitle = tvTitle;
        this.recyclerView = recyclerView;
        this.ivBack = ivBack;
        this.ivControl = ivControl;
        this.layoutEncryption = layoutEncryption;
        this.layoutEncryptionSwitch = layoutEncryptionSwitch;
        this.layoutShareList = layoutShareList;
        this.layoutWechat = layoutWechat;
        this.layoutQrcode = layoutQrcode;
        this.layoutMoments = layoutMoments;
        this.layoutLink = layoutLink;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogCoursewarefoldershareBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the tree with no parent and does not attach it.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewarefoldershare, null, false);
    }

    @NonNull
    public static DialogCoursewarefoldershareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewarefoldershare, root, attachToRoot);
    }

    @NonNull
    public static DialogCoursewarefoldershareBinding bind(@NonNull View view) {
        // Returns a binding for an already inflated view of this layout instead of inflating a new
        // one.
        return DataBindingUtil.bind(view);
    }
}
