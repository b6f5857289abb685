/*
 * Gives typed access to the score poll screen's layouts and text views and keeps one bindable
 * click listener named click. Callers get an instance through the static inflate overloads or
 * through bind. They set the listener with the subclass's setClick and read it back with getClick.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityPollScoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llFinish;
    @NonNull
    public final RelativeLayout llRange;
    @NonNull
    public final TextView number10;
    @NonNull
    public final TextView number5;
    @NonNull
    public final TextView tvSubmitted;
    @NonNull
    public final TextView TvSubmit;
    @NonNull
    public final TextView TvTerminate;
    /**
     * Assigned only by the subclass's setClick; getClick returns it, null until set.
     */
    @Bindable
    protected BaseClickListener mClick;

    /**
     * Only stores the seven views passed in; the subclass finds them in the inflated tree.
     */
    protected ActivityPollScoreBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llFinish, RelativeLayout llRange, TextView number10, TextView number5, TextView tvSubmitted, TextView TvSubmit, TextView TvTerminate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llFinish = llFinish;
        this.llRange = llRange;
        this.number10 = number10;
        this.number5 = number5;
        this.tvSubmitted = tvSubmitted;
        this.TvSubmit = TvSubmit;
        this.TvTerminate = TvTerminate;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityPollScoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_score, null, false);
    }

    @NonNull
    public static ActivityPollScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the tree is added to root; otherwise root only supplies layout
        // parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_score, root, attachToRoot);
    }

    @NonNull
    public static ActivityPollScoreBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
