/*
 * Binds the response layout and sends taps on backImageView, closeImageView and titleText to the
 * BaseClickListener in mHandler. The constructor maps twelve slots and hands eleven of them to the
 * base class by position. It keeps slot 0, the root LinearLayout, in mboundView0, builds three
 * ClickListener objects with ids 1 to 3 and calls invalidateAll. The first executeBindings pass
 * sees bit 0x2 and attaches the listeners. onItemClick reads the handler at tap time, so setting a
 * handler later needs no new listeners.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityResponseBindingImpl extends ActivityResponseBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 4 to 11 are found by id. Slots 0 to 3 are not listed here; they are the root and
        // the three clickable views.
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.title, 4);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.title_text, 5);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.first_text, 6);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.second_text, 7);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.third_text, 8);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.button_layout, 9);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.fourth_text, 10);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.fifth_text, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityResponseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots, indices 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityResponseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast goes to the base parameter in the same position, not by the id's name. For
        // example, bindings[3] becomes backImageView and bindings[1] becomes closeImageView.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Tags are cleared only on the views in slots 0 to 3; the views found by id are not
        // touched.
        this.backImageView.setTag(null);
        this.closeImageView.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing in, so a pending 0x1 bit is dropped; the pass only
                // reacts to 0x2.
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
        // Only id 8 is accepted, and its value is cast to BaseClickListener; any other id returns
        // false.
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
        // Bit 0x1 and property 8 are signalled, but executeBindings ignores 0x1. The attached
        // listeners read mHandler on each tap, so the new value is still used.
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
        // Flags are copied and cleared under the lock, so a setter that runs during the pass
        // triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate, never on a change of handler alone.
        if ((dirtyFlags & 0x2L) != 0) {
            this.backImageView.setOnClickListener(mCallback2);
            this.closeImageView.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        int androidxDatabindingViewDataBindingSafeUnboxHandler123 = 0;

        // All three cases forward the tapped view to the handler, so the handler has to tell views
        // apart by the View argument. An id outside 1 to 3 is ignored.
        switch(callbackId) {
        case 1: {
            // A single read into a local means the null check and the call see the same handler,
            // even if setHandler runs at the same moment.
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
        case 3: {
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
