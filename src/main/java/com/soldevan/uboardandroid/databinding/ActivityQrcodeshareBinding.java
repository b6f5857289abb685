/*
 * Exposes ten views of the activity_qrcodeshare layout and one bindable click listener. The
 * subclass's setListener stores the listener in mListener and schedules a rebind that attaches it
 * to views; getListener only reads the field back. Instances come from the static inflate and bind
 * methods, which pass this layout's resource to DataBindingUtil.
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

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityQrcodeshareBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivQrcode;
    @NonNull
    public final ConstraintLayout layoutQrcode;
    @NonNull
    public final LinearLayout layoutTimePassword;
    @NonNull
    public final TextView tvCoursewareName;
    @NonNull
    public final TextView tvPassword;
    @NonNull
    public final TextView tvScanHint;
    @NonNull
    public final TextView tvSharer;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvSave;
    /**
     * Written only by setListener in the subclass; null until then.
     */
    @Bindable
    protected BaseClickListener mListener;

    /**
     * Stores each view argument in its same-named field; _localFieldCount goes to the parent
     * unchanged.
     */
    protected ActivityQrcodeshareBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivQrcode, ConstraintLayout layoutQrcode, LinearLayout layoutTimePassword, TextView tvCoursewareName, TextView tvPassword, TextView tvScanHint, TextView tvSharer, TextView tvTime, TextView tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivQrcode = ivQrcode;
        this.layoutQrcode = layoutQrcode;
        this.layoutTimePassword = layoutTimePassword;
        this.tvCoursewareName = tvCoursewareName;
        this.tvPassword = tvPassword;
        this.tvScanHint = tvScanHint;
        this.tvSharer = tvSharer;
        this.tvTime = tvTime;
        this.tvSave = tvSave;
    }

    /**
     * Passing null removes click handling from the bound views at the next binding pass.
     */
    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityQrcodeshareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qrcodeshare, null, false);
    }

    @NonNull
    public static ActivityQrcodeshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the root is added to the given parent at inflation.
        return DataBindingUtil.inflate(inflater, R.layout.activity_qrcodeshare, root, attachToRoot);
    }

    @NonNull
    public static ActivityQrcodeshareBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_qrcodeshare.
        return DataBindingUtil.bind(view);
    }
}
