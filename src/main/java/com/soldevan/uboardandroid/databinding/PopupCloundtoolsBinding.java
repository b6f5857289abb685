/*
 * Abstract binding for the popup_cloundtools layout. It exposes the scan and search TextViews and
 * holds one BaseClickListener for the subclass to attach to both. Callers inflate or bind through
 * the static factories and then call setClickListener. getClickListener returns the listener set
 * last, or null.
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

public abstract class PopupCloundtoolsBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnScan;
    @NonNull
    public final TextView btnSearch;
    /**
     * Both buttons share this listener once the subclass has rebound.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected PopupCloundtoolsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnScan, TextView btnSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScan = btnScan;
        this.btnSearch = btnSearch;
    }

    /**
     * Implementations store the listener and schedule a rebind that attaches it to the buttons.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static PopupCloundtoolsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_cloundtools, null, false);
    }

    @NonNull
    public static PopupCloundtoolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated root is added to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.popup_cloundtools, root, attachToRoot);
    }

    @NonNull
    public static PopupCloundtoolsBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
