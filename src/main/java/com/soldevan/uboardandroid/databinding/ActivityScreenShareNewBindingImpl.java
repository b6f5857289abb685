/*
 * Binds the screen-share layout and sends taps on its two RelativeLayouts to the BaseClickListener
 * held in mHandler. The constructor maps four slots, keeps the root ConstraintLayout from slot 0
 * privately, creates two ClickListener objects with ids 1 and 2 and calls invalidateAll. The first
 * executeBindings pass sees bit 0x2 and attaches both listeners. onItemClick reads mHandler on
 * every tap, so a handler set after attachment is still used.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityScreenShareNewBindingImpl extends ActivityScreenShareNewBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only the TextView in slot 3 is found by id. Slot 0 is the root and slots 1 and 2 are the
        // two clickable layouts.
        sViewsWithIds.put(R.id.screenHostNameTv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityScreenShareNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityScreenShareNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position: bindings[1] becomes firstLayout, bindings[2] secondLayout
        // and bindings[3] titleText.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.firstLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.secondLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing any pending 0x1 bit, which the pass ignores anyway.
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
        // Only id 8 is accepted; any other id returns false.
        if (8 == variableId) {
            setHandler((com.soldevan.uboardandroid.base.BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler) {
        // Sets 0x1 and notifies property 8; the listeners stay as attached and read the new
        // handler on the next tap.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // Listeners are attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstLayout.setOnClickListener(mCallback1);
            this.secondLayout.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        int androidxDatabindingViewDataBindingSafeUnboxHandler123 = 0;

        // Both cases do the same thing, so the handler tells the layouts apart by the View
        // argument. An id other than 1 or 2 is ignored.
        switch(callbackId) {
        case 1: {
            // The handler is read once into a local, so the null check and the call use the same
            // value.
            BaseClickListener handler = this.mHandler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            BaseClickListener handler = this.mHandler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
