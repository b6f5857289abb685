/*
 * Gives the phone screen-share layout's eight views as public final fields. Four are text views
 * (idBack, TvDefinition, TvStatus, tvStart) and four are linear layouts (llChoice, rlCurrent,
 * llDefinition, llSmooth). It also holds a bindable click listener in mClickListener. The static
 * methods inflate the layout or bind an existing view through DataBindingUtil. The subclass
 * implements setClickListener, storing the listener and pushing it to the views when it rebinds.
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

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityPhoneScreenShareBinding extends ViewDataBinding {
    @NonNull
    public final TextView idBack;
    @NonNull
    public final TextView TvDefinition;
    @NonNull
    public final TextView TvStatus;
    @NonNull
    public final LinearLayout llChoice;
    @NonNull
    public final LinearLayout rlCurrent;
    @NonNull
    public final LinearLayout llDefinition;
    @NonNull
    public final LinearLayout llSmooth;
    @NonNull
    public final TextView tvStart;
    /**
     * Written through the subclass's setClickListener and returned by getClickListener; it is null
     * until set.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Views are assigned in parameter order, so the subclass must pass the mapped views in this
     * exact sequence.
     */
    protected ActivityPhoneScreenShareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView idBack, TextView TvDefinition, TextView TvStatus, LinearLayout llChoice, LinearLayout rlCurrent, LinearLayout llDefinition, LinearLayout llSmooth, TextView tvStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idBack = idBack;
        this.TvDefinition = TvDefinition;
        this.TvStatus = TvStatus;
        this.llChoice = llChoice;
        this.rlCurrent = rlCurrent;
        this.llDefinition = llDefinition;
        this.llSmooth = llSmooth;
        this.tvStart = tvStart;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityPhoneScreenShareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_screen_share, null, false);
    }

    @NonNull
    public static ActivityPhoneScreenShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root receives the layout only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_screen_share, root, attachToRoot);
    }

    @NonNull
    public static ActivityPhoneScreenShareBinding bind(@NonNull View view) {
        // Wraps a view inflated from this layout and casts the result to this type.
        return DataBindingUtil.bind(view);
    }
}
