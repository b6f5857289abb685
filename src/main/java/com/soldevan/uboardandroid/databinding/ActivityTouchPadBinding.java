/*
 * Holds the views of the touch-pad layout (a TextView, an ImageView and four TouchPadButton
 * controls) plus one bindable click listener that a subclass applies to them. Callers get an
 * instance from the static inflate or bind methods, then call setClick. getClick returns the last
 * listener stored, which may be null. The view fields are fixed at construction, while mClick
 * changes with each setClick.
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
import com.soldevan.uboardandroid.widget.TouchPadButton;

public abstract class ActivityTouchPadBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final TouchPadButton btnLeft;
    @NonNull
    public final TouchPadButton btnMid;
    @NonNull
    public final TouchPadButton btnScrollUp;
    @NonNull
    public final TouchPadButton btnScrollDown;
    /**
     * Set by setClick in the subclass and kept here, so getClick can return it without knowing
     * which subclass is in use.
     */
    @Bindable
    protected BaseClickListener mClick;

    protected ActivityTouchPadBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnClose, ImageView btnMenu, TouchPadButton btnLeft, TouchPadButton btnMid, TouchPadButton btnScrollUp, TouchPadButton btnScrollDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnMenu = btnMenu;
        this.btnLeft = btnLeft;
        this.btnMid = btnMid;
        this.btnScrollUp = btnScrollUp;
        this.btnScrollDown = btnScrollDown;
    }

    /**
     * Implementations must store the listener and schedule a rebind so the new listener reaches
     * the views. In the implementation that follows, a null listener removes the click handler
     * from each bound view on the next pass.
     */
    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    @NonNull
    public static ActivityTouchPadBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_touch_pad, null, false);
    }

    @NonNull
    public static ActivityTouchPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_touch_pad, root, attachToRoot);
    }

    @NonNull
    public static ActivityTouchPadBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
