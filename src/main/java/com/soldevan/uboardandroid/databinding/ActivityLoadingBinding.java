/*
 * Abstract binding for a layout whose one exposed view is a QMUILoadingView, supplied by the
 * subclass constructor.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.qmuiteam.qmui.widget.QMUILoadingView;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
    @NonNull
    public final QMUILoadingView loadingView;

    protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, QMUILoadingView loadingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingView = loadingView;
    }
}
