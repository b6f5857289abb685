/*
 * Exposes the poll choice screen's views as final fields, together with one bindable click
 * listener. Among the views are a ConstraintLayout Group, a RelativeLayout and several image and
 * text views. The static inflate and bind methods return a concrete binding for the
 * activity_poll_choice layout, and the constructor only stores the views handed to it. The
 * listener is stored here, read through getListener and assigned by the subclass's setListener.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityPollChoiceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPoll;
    @NonNull
    public final RelativeLayout layoutOption;
    @NonNull
    public final ImageView multipleImage;
    @NonNull
    public final ImageView numberImage;
    @NonNull
    public final TextView tvNumber;
    @NonNull
    public final TextView tvSubmitted;
    @NonNull
    public final TextView btnPower;
    @NonNull
    public final TextView btnPlus;
    @NonNull
    public final TextView btnMultiple;
    @NonNull
    public final TextView btnFinish;
    /**
     * A ConstraintLayout Group, which applies a visibility change to every view it references at
     * once.
     */
    @NonNull
    public final Group groupFinish;
    @Bindable
    protected BaseClickListener mListener;

    /**
     * Called by the subclass with views already found in the inflated tree; each argument must be
     * the view of matching type from the layout.
     */
    protected ActivityPollChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPoll, RelativeLayout layoutOption, ImageView multipleImage, ImageView numberImage, TextView tvNumber, TextView tvSubmitted, TextView btnPower, TextView btnPlus, TextView btnMultiple, TextView btnFinish, Group groupFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoll = btnPoll;
        this.layoutOption = layoutOption;
        this.multipleImage = multipleImage;
        this.numberImage = numberImage;
        this.tvNumber = tvNumber;
        this.tvSubmitted = tvSubmitted;
        this.btnPower = btnPower;
        this.btnPlus = btnPlus;
        this.btnMultiple = btnMultiple;
        this.btnFinish = btnFinish;
        this.groupFinish = groupFinish;
    }

    /**
     * The subclass decides which of the views receive the listener.
     */
    public abstract void setListener(@Nullable BaseClickListener listener);

    @Nullable public BaseClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityPollChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_choice, null, false);
    }

    /**
     * When attachToRoot is true the inflated tree is added to root; when it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityPollChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_choice, root, attachToRoot);
    }

    @NonNull
    public static ActivityPollChoiceBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
