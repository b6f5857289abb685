/*
 * Holds typed references to the views of the activity_editinformation layout, including an
 * EditText and a CircleImageView, along with a shared click listener. The static inflate and bind
 * methods let DataBindingUtil build the concrete subclass. That subclass passes every view into
 * the protected constructor and implements setClick, which stores the listener and schedules its
 * attachment to the row layouts and the back image.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.soldevan.uboardandroid.widget.CircleImageView;

public abstract class ActivityEditinformationBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    /**
     * Unlike its TextView neighbours, this field is an EditText, so its text can be changed by the
     * user.
     */
    @NonNull
    public final EditText tvTeach;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final TextView tvBook;
    @NonNull
    public final TextView tvGrade;
    @NonNull
    public final TextView tvSubject;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final LinearLayout llGrade;
    @NonNull
    public final LinearLayout llSubject;
    @NonNull
    public final LinearLayout llTeach;
    @NonNull
    public final LinearLayout llBook;
    @NonNull
    public final LinearLayout llHead;
    /**
     * Shared listener; it is null until the subclass's setClick runs.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Views must arrive in declaration order. Runs of TextView and LinearLayout parameters would
     * compile if swapped and then point at the wrong rows.
     */
    protected ActivityEditinformationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, EditText tvTeach, CircleImageView ivHead, TextView tvBook, TextView tvGrade, TextView tvSubject, TextView tvUserName, LinearLayout llName, LinearLayout llGrade, LinearLayout llSubject, LinearLayout llTeach, LinearLayout llBook, LinearLayout llHead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.tvTeach = tvTeach;
        this.ivHead = ivHead;
        this.tvBook = tvBook;
        this.tvGrade = tvGrade;
        this.tvSubject = tvSubject;
        this.tvUserName = tvUserName;
        this.llName = llName;
        this.llGrade = llGrade;
        this.llSubject = llSubject;
        this.llTeach = llTeach;
        this.llBook = llBook;
        this.llHead = llHead;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    /**
     * Returns the stored listener without queuing a rebind.
     */
    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates into a new tree with no parent; the caller attaches the root itself.
     */
    @NonNull
    public static ActivityEditinformationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_editinformation, null, false);
    }

    @NonNull
    public static ActivityEditinformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_editinformation, root, attachToRoot);
    }

    /**
     * Wraps a view that was already inflated from activity_editinformation.
     */
    @NonNull
    public static ActivityEditinformationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
