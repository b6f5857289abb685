/*
 * Concrete phone screen-share binding. The constructor maps eight view ids plus the root into a
 * nine-slot array, passes the eight views to the parent and marks a full rebind. setClickListener
 * stores the listener, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears
 * the bits under the lock. On bit 0x1 or the full-rebind bit 0x2, it attaches the listener to
 * rlCurrent, idBack, llDefinition, llSmooth and tvStart; TvDefinition, TvStatus and llChoice get
 * none.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityPhoneScreenShareBindingImpl extends ActivityPhoneScreenShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 follow the order of the puts; slot 0 is kept for the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.id_back, 1);
        sViewsWithIds.put(R.id.TvDefinition, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.llChoice, 4);
        sViewsWithIds.put(R.id.rl_current, 5);
        sViewsWithIds.put(R.id.ll_definition, 6);
        sViewsWithIds.put(R.id.ll_Smooth, 7);
        sViewsWithIds.put(R.id.tv_start, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPhoneScreenShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityPhoneScreenShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag then links this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Follows the field initializer, so the all-ones start value becomes 0x2 and the first
        // pass attaches the listener, null or not.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with 0x1 it makes up the 0x3 mask.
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
        // Every id is rejected with false; the listener is set with setClickListener.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks only the listener bit. No property-change notification is sent, only the
            // rebind request below.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so nothing is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a bit set by a concurrent setter is kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // Example: setClickListener before the first pass leaves the flags at 0x3, which is
        // nonzero after masking, so the five views get the listener. A null listener removes their
        // click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.rlCurrent.setOnClickListener(clickListener);
            this.idBack.setOnClickListener(clickListener);
            this.llDefinition.setOnClickListener(clickListener);
            this.llSmooth.setOnClickListener(clickListener);
            this.tvStart.setOnClickListener(clickListener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
