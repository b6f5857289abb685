/*
 * Binds the touch-pad layout and attaches one click listener to all six of its id-tagged views.
 * setClick stores the listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2 instead. When the rebind runs, executeBindings takes and clears the flags. If either bit
 * is set, it gives the current listener to every button, so that single listener receives clicks
 * from all six views.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.TouchPadButton;

public class ActivityTouchPadBindingImpl extends ActivityTouchPadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 follow this order, and the constructor casts bindings[1] through
        // bindings[6] in the same order. Reordering only one side would hand the wrong view to a
        // field or fail the cast.
        sViewsWithIds.put(R.id.btn_close, 1);
        sViewsWithIds.put(R.id.btn_menu, 2);
        sViewsWithIds.put(R.id.btn_left, 3);
        sViewsWithIds.put(R.id.btn_mid, 4);
        sViewsWithIds.put(R.id.btn_scroll_up, 5);
        sViewsWithIds.put(R.id.btn_scroll_down, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTouchPadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityTouchPadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (TouchPadButton) bindings[3]
            , (TouchPadButton) bindings[4]
            , (TouchPadButton) bindings[5]
            , (TouchPadButton) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind; it replaces any earlier flags rather than
                // adding to them, and the 0x3 mask in executeBindings still catches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClick(@Nullable BaseClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // OR keeps a pending full-rebind bit: after invalidateAll then setClick, the flags are
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: after setClick alone the flags are 0x1, and 0x1 & 0x3 = 1, so all six listeners
        // are set. With flags 0 nothing is touched, and the views keep the listener from the last
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnMenu.setOnClickListener(click);
            this.btnClose.setOnClickListener(click);
            this.btnLeft.setOnClickListener(click);
            this.btnMid.setOnClickListener(click);
            this.btnScrollUp.setOnClickListener(click);
            this.btnScrollDown.setOnClickListener(click);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
