/*
 * Abstract binding for the timer layout. It exposes a TimeView and three button TextViews as final
 * fields, and keeps the bindable click listener that the concrete subclass applies. The static
 * inflate and bind methods return the concrete binding through DataBindingUtil for
 * R.layout.fragment_timer.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.TimeView;

public abstract class FragmentTimerBinding extends ViewDataBinding {
    @NonNull
    public final TimeView timeView;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView btnToConnect;
    @Bindable
    protected BaseClickListener mClick;

    protected FragmentTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, TimeView timeView, TextView btnStart, TextView btnReset, TextView btnToConnect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeView = timeView;
        this.btnStart = btnStart;
        this.btnReset = btnReset;
        this.btnToConnect = btnToConnect;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the root stays detached until the
        // caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_timer, null, false);
    }

    @NonNull
    public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_timer, root, attachToRoot);
    }

    @NonNull
    public static FragmentTimerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
