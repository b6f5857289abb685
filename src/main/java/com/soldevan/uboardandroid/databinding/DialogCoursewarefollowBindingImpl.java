/*
 * Connects the courseware follow layout to its views and click listener. mapBindings places the
 * root in slot 0 and the four id-tagged views in slots 1 to 4 of a five-slot array, and the
 * private constructor hands slots 1 to 4 to the parent. Dirty bits set by setClickListener and
 * invalidateAll are taken and cleared under the instance lock in executeBindings. That method then
 * gives the same listener to the cancel-collect, collect and download-local layouts.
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

public class DialogCoursewarefollowBindingImpl extends DialogCoursewarefollowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCoursewareName, 1);
        sViewsWithIds.put(R.id.layoutCancelCollect, 2);
        sViewsWithIds.put(R.id.layoutCollect, 3);
        sViewsWithIds.put(R.id.layoutDownLocal, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogCoursewarefollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogCoursewarefollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 is the root LinearLayout; setRootTag then ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so an invalidation also drops a pending 0x1 bit; 0x2
                // alone still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that setClickListener and executeBindings use for the
            // flags.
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
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // In mask 0x3, bit 0x1 means a new listener and bit 0x2 a full rebind. A null listener
        // removes any earlier one from the three layouts.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutCancelCollect.setOnClickListener(clickListener);
            this.layoutCollect.setOnClickListener(clickListener);
            this.layoutDownLocal.setOnClickListener(clickListener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
