/*
 * Binds the register layout and forwards taps on its ConstraintLayout to the BaseClickListener
 * held in mHandler. The constructor maps three slots, creates one ClickListener with id 1 and
 * calls invalidateAll. The pass that follows sees bit 0x2 and attaches that listener. Because
 * onItemClick reads mHandler at tap time, a handler set later still receives the taps.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Only frameLayout is found by id, into slot 2. Slot 0 holds the root LinearLayout and
        // slot 1 holds the ConstraintLayout.
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.frameLayout, 2);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8 sets the handler; any other id returns false and changes nothing.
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
        // Bit 0x1 is set and property 8 is notified, but executeBindings only tests 0x2, so the
        // attached listener stays as it is and simply reads the new mHandler on the next tap.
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
        // The listener is attached only on a full invalidate.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintLayout.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        BaseClickListener handler = this.mHandler;

        int androidxDatabindingViewDataBindingSafeUnboxHandler123 = 0;

            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            // The handler was copied to a local before the null test, so a setHandler(null) from
            // another thread cannot make this call throw.
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
