/*
 * Base dialog that builds its content from a data-binding layout and offers helpers for cancel
 * behaviour and window size. onCreate inflates getLayoutId() with no parent, sets the binding's
 * root as the content, calls initData and then initView, and finally applies getGravity() to the
 * window. The static $default methods fill in omitted arguments according to a bit mask.
 */
package com.soldevan.uboardandroid.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class BaseDialog<VB extends ViewDataBinding> extends Dialog implements BaseClickListener {

    /**
     * Null until onCreate runs, so it is usable from initData, initView or later.
     */
    public VB binding;

    public BaseDialog(Context context) {
        super(context, R.style.BaseDialog);
    }

    /**
     * Bit 1 of mask replaces cancelable with false and bit 2 replaces canceledOnTouchOutside with
     * false. For example, mask 3 gives cancelable(false, false) and mask 0 passes both values
     * through. A non-null marker throws.
     */
    public static void cancelable$default(BaseDialog dialog, boolean cancelable, boolean canceledOnTouchOutside, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: cancelable");
        }
        dialog.cancelable((mask & 1) != 0 ? false : cancelable, (mask & 2) != 0 ? false : canceledOnTouchOutside);
    }

    public final void cancelable(boolean cancelable, boolean canceledOnTouchOutside) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public final VB getBinding() {
        return this.binding;
    }

    public static void setWidthHeight$default(BaseDialog dialog, int width, int height, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setWidthHeight");
        }
        // Same mask scheme, but an omitted size becomes WRAP_CONTENT. For example, mask 2 with
        // width 600 sets 600 by WRAP_CONTENT.
        dialog.setWidthHeight((mask & 1) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width, (mask & 2) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height);
    }

    /**
     * Writes into the window's attribute object and does nothing when there is no window.
     */
    public final void setWidthHeight(int width, int height) {
        Window window = getWindow();
        if (window != null) {
            window.getAttributes().width = width;
            window.getAttributes().height = height;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false);
        this.binding = (VB) binding;
        setContentView(binding.getRoot());
        initData();
        initView();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(getGravity());
        }
    }

    public abstract void initData();

    public abstract void initView();

    public abstract int getLayoutId();

    public abstract int getGravity();

    @Override
    public void onClick(final View v) {
    }

}
