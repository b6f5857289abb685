/*
 * Holds references to the stop poll screen's image view and its tvSubmitted text view, with no
 * bindable variables. The static inflate overloads and bind return a concrete binding for
 * activity_poll_stop. Because no listener is bound here, any click handler has to be set on
 * btnPoll directly.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ActivityPollStopBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPoll;
    @NonNull
    public final TextView tvSubmitted;

    /**
     * Only stores the two views handed in by the subclass.
     */
    protected ActivityPollStopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPoll, TextView tvSubmitted) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPoll = btnPoll;
        this.tvSubmitted = tvSubmitted;
    }

    @NonNull
    public static ActivityPollStopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_stop, null, false);
    }

    @NonNull
    public static ActivityPollStopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_poll_stop, root, attachToRoot);
    }

    @NonNull
    public static ActivityPollStopBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
