/*
 * Concrete binding for activity_capsule that finds its views once, tracks stale state in a bit
 * mask, and pushes the click listener to seven views. The public constructor has mapBindings walk
 * the view tree into a 14-slot array using the id-to-slot table, and the private constructor casts
 * each slot into the parent's fields. setClick and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits and reassigns the listener
 * if either low bit was set. After construction, the flags are read and written only while holding
 * this object's lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityCapsuleBindingImpl extends ActivityCapsuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // thirteen ids fill slots 1 to 13, and 14 is passed as the array size.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        sViewsWithIds.put(R.id.tvSelectNum, 3);
        sViewsWithIds.put(R.id.layout_back, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.btn_add, 8);
        sViewsWithIds.put(R.id.layout_delete, 9);
        sViewsWithIds.put(R.id.layoutFileoperation, 10);
        sViewsWithIds.put(R.id.layoutSelect, 11);
        sViewsWithIds.put(R.id.layout_send, 12);
        sViewsWithIds.put(R.id.layout_delete_file, 13);
    }

    /**
     * Root LinearLayout of the layout, held so its tag can be cleared during construction.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCapsuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must fill the array before the private constructor runs, because the parent
        // constructor takes the views as arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityCapsuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            );
        // The root has no entry in the id table, so it lands in slot 0. Clearing its plain tag and
        // then calling setRootTag records this binding on the root, so the library can find the
        // binding from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything stale so that the first executeBindings pass always attaches the
        // listener. If setClick has not run by then, each of the seven views receives a null
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask. This replaces the initial all-ones value
                // with 0x2 alone, a bit that executeBindings' 0x3 test accepts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether 0x2 from invalidateAll or 0x1 from setClick, means
            // executeBindings still has work to do.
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
        // The field is written before the bit is set, so any rebind triggered by this call, or
        // already queued, reads the new listener.
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps a pending full refresh: right after construction the mask is 0x2, and
            // this makes it 0x3. Both values pass the 0x3 test.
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
        // Copying and zeroing the mask in one locked step means a concurrent setClick either lands
        // in this pass or leaves its bit for the next pass. Its update is never lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: a mask of 0x1 after setClick gives 0x1 & 0x3 = 1, so the listener is
        // reassigned, while a mask of 0 skips the block. Only these seven views get the listener.
        // The toolbar, refresh, list, file-operation and select layouts get none.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnAdd.setOnClickListener(click);
            this.layoutDelete.setOnClickListener(click);
            this.tvSelectAll.setOnClickListener(click);
            this.layoutBack.setOnClickListener(click);
            this.layoutSend.setOnClickListener(click);
            this.layoutDeleteFile.setOnClickListener(click);
            this.tvCancel.setOnClickListener(click);
        }
    }

    /**
     * Starts with all bits set, until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
