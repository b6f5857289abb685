/*
 * Fills in the score poll binding: it locates the root and seven views with ids once. When a
 * rebind runs, it attaches the click listener to number10, number5, TvSubmit and TvTerminate.
 * setClick sets bit 0x1 and invalidateAll sets bit 0x2, and executeBindings takes and clears the
 * flags under a lock and applies the listener if either bit is set. llFinish, llRange and
 * tvSubmitted get no binding.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityPollScoreBindingImpl extends ActivityPollScoreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root in slot 0 plus seven ids makes the 8 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llFinish, 1);
        sViewsWithIds.put(R.id.llRange, 2);
        sViewsWithIds.put(R.id.number10, 3);
        sViewsWithIds.put(R.id.number5, 4);
        sViewsWithIds.put(R.id.tvSubmitted, 5);
        sViewsWithIds.put(R.id.TvSubmit, 6);
        sViewsWithIds.put(R.id.TvTerminate, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPollScoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPollScoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which sets the listener, null if setClick was never called, on
        // the four clickable views.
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClick(@Nullable BaseClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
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
        // Copies and zeroes the flags in one locked step, so a setClick that runs during the pass
        // is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: a setClick after the first pass leaves the flags at 0x1, and 0x1 & 0x3 is
        // nonzero, so all four views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.number10.setOnClickListener(click);
            this.number5.setOnClickListener(click);
            this.TvSubmit.setOnClickListener(click);
            this.TvTerminate.setOnClickListener(click);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
