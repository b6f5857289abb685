/*
 * Exposes the seven views of the countdown layout as fixed fields, plus a bindable click listener.
 * Callers inflate or wrap the layout through the static methods and then call setClick. The
 * concrete binding passes that listener to the views on its next binding pass.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.TimerCountDownView;

public abstract class FragmentCountdownBinding extends ViewDataBinding {
    @NonNull
    public final TimerCountDownView d;
    @NonNull
    public final TimerCountDownView f;
    @NonNull
    public final TimerCountDownView g;
    @NonNull
    public final ImageView b;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final TextView connectServer;
    /**
     * Written by setClick in the subclass and returned by getClick; null until set.
     */
    @Bindable
    protected BaseClickListener mClick;

    protected FragmentCountdownBinding(Object _bindingComponent, View _root, int _localFieldCount, TimerCountDownView d, TimerCountDownView f, TimerCountDownView g, ImageView b, TextView btnReset, TextView btnStart, TextView connectServer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.d = d;
        this.f = f;
        this.g = g;
        this.b = b;
        this.btnReset = btnReset;
        this.btnStart = btnStart;
        this.connectServer = connectServer;
    }

    /**
     * The implementation flags the change and requests a rebind, so the listener reaches the views
     * on the next pass.
     */
    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Detached inflation; the caller adds the root.
     */
    @NonNull
    public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_countdown, null, false);
    }

    @NonNull
    public static FragmentCountdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_countdown, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from fragment_countdown.
     */
    @NonNull
    public static FragmentCountdownBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
