/*
 * Exposes the five color buttons of the popup_pen_color layout together with two bindable inputs:
 * a shared click listener and the id of the selected button. The concrete subclass returned by the
 * inflate and bind factories fills the button fields and implements both setters. Each setter
 * stores its value and schedules a rebind, and that rebind updates either the buttons' listeners
 * or their selected states.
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

public abstract class PopupPenColorBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnRed;
    @NonNull
    public final TextView btnBlack;
    @NonNull
    public final TextView btnBlue;
    @NonNull
    public final TextView btnOrange;
    @NonNull
    public final TextView btnWhite;
    @Bindable
    protected BaseClickListener mClickListener;
    /**
     * Compared against each button's view id during binding, so it is meant to hold one of the
     * five button ids; a value matching none leaves every button unselected.
     */
    @Bindable
    protected int mSelectedId;

    /**
     * The buttons are stored as given; the parameter order must match the slot order the subclass
     * reads from its bindings array.
     */
    protected PopupPenColorBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnRed, TextView btnBlack, TextView btnBlue, TextView btnOrange, TextView btnWhite) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRed = btnRed;
        this.btnBlack = btnBlack;
        this.btnBlue = btnBlue;
        this.btnOrange = btnOrange;
        this.btnWhite = btnWhite;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The subclass records this as a change to selection only, so the listeners are not reattached
     * when just the selection moves.
     */
    public abstract void setSelectedId(int selectedId);

    public int getSelectedId() {
        return mSelectedId;
    }

    /**
     * Inflates with no parent and without attaching; the three-argument overload accepts a
     * container.
     */
    @NonNull
    public static PopupPenColorBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_pen_color, null, false);
    }

    @NonNull
    public static PopupPenColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_pen_color, root, attachToRoot);
    }

    @NonNull
    public static PopupPenColorBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
