/*
 * Binds the register layout. mapBindings gathers the root LinearLayout and five views into a
 * six-slot array, and the private constructor casts them into the parent's fields. setClick stores
 * a BaseClickListener and sets a dirty bit, and executeBindings later puts it on the get-code,
 * register and user-agreement TextViews, but never on the two EditTexts. mDirtyFlags is guarded by
 * the instance lock and tracks pending work.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class FragmentWxgetregistervercodeBindingImpl extends FragmentWxgetregistervercodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the casts in the private constructor, and slot 0 is the root.
        sViewsWithIds.put(R.id.tvGetCode, 1);
        sViewsWithIds.put(R.id.btnRegister, 2);
        sViewsWithIds.put(R.id.etPhone, 3);
        sViewsWithIds.put(R.id.etCode, 4);
        sViewsWithIds.put(R.id.tvUserAgreement, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentWxgetregistervercodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWxgetregistervercodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 requests a full rebind, and setClick uses bit 0x1.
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
            // OR keeps a pending 0x2 intact, so an earlier invalidateAll is not lost.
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
            // Reset under the lock, so a setClick racing this pass stays pending.
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: construction leaves 0x2, and setClick makes it 0x3. Any nonzero result applies
        // the listener, and a null listener removes click handling from the three views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvGetCode.setOnClickListener(click);
            this.btnRegister.setOnClickListener(click);
            this.tvUserAgreement.setOnClickListener(click);
        }
    }

    /**
     * Overwritten with 0x2 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
