/*
 * Gives typed fields for eight views of the activity_random layout and a bindable click listener.
 * The subclass's setClick stores the listener in mClick and schedules a pass that attaches it to
 * rlUpNumber, rlDownNumber, rlRandom and rlRandomAgain; getClick reads it back. Instances come
 * from the inflate and bind methods via DataBindingUtil.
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

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityRandomBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView lvRandomName;
    @NonNull
    public final LinearLayout llResult;
    @NonNull
    public final LinearLayout rlStart;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final LinearLayout rlUpNumber;
    @NonNull
    public final LinearLayout rlDownNumber;
    @NonNull
    public final LinearLayout rlRandom;
    @NonNull
    public final LinearLayout rlRandomAgain;
    /**
     * Null until setClick runs; executeBindings in the subclass reads it.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Each view argument goes to its same-named field, with _localFieldCount passed to the parent.
     */
    protected ActivityRandomBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView lvRandomName, LinearLayout llResult, LinearLayout rlStart, TextView tvNumber, LinearLayout rlUpNumber, LinearLayout rlDownNumber, LinearLayout rlRandom, LinearLayout rlRandomAgain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lvRandomName = lvRandomName;
        this.llResult = llResult;
        this.rlStart = rlStart;
        this.tvNumber = tvNumber;
        this.rlUpNumber = rlUpNumber;
        this.rlDownNumber = rlDownNumber;
        this.rlRandom = rlRandom;
        this.rlRandomAgain = rlRandomAgain;
    }

    /**
     * Passing null removes click handling from the four layouts at the next pass.
     */
    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_random, null, false);
    }

    @NonNull
    public static ActivityRandomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_random, root, attachToRoot);
    }

    @NonNull
    public static ActivityRandomBinding bind(@NonNull View view) {
        // Binds an existing activity_random root view.
        return DataBindingUtil.bind(view);
    }
}
