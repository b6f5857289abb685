/*
 * Concrete binding for the platform fragment layout: it finds eleven id-tagged views in the
 * inflated tree, passes them to the FragmentPlatformBinding superclass as typed fields, and sets
 * one BaseClickListener on four of them. setClickListener and invalidateAll only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, and applies the listener when either bit is set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class FragmentPlatformBindingImpl extends FragmentPlatformBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvWifiName, 1);
        sViewsWithIds.put(R.id.scanCode, 2);
        sViewsWithIds.put(R.id.layoutConnect, 3);
        sViewsWithIds.put(R.id.tvConnectName, 4);
        sViewsWithIds.put(R.id.testDeclareBoard, 5);
        sViewsWithIds.put(R.id.disconnect, 6);
        sViewsWithIds.put(R.id.layoutNotConnected, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.rl_reHelp, 10);
        sViewsWithIds.put(R.id.groupTips, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPlatformBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: index 0 for the root ConstraintLayout plus indices 1 to 11 from
        // sViewsWithIds. The private constructor casts each slot to the view type the superclass
        // expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlatformBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[7]
            , (SmartRefreshLayout) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[10]
            , (Group) bindings[11]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the inflated layout left on the root. setRootTag then records this
        // binding on the root view, and invalidateAll queues the first pass that attaches the
        // listener.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. executeBindings tests the mask 0x3, so this bit
                // alone makes it reapply the current listener.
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
        // No variable id is accepted, so every call returns false; the listener reaches this
        // binding only through setClickListener.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. The rebind runs later, so several setter
            // calls before it collapse into one pass.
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
            // The flags are read and cleared under the lock, so a setter running during this pass
            // sets fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // Either bit (0x1 for a listener change, 0x2 for a full rebind) reapplies the listener. A
        // null listener leaves these four views with no click handler.
        if ((dirtyFlags & 0x3L) != 0) {
            this.scanCode.setOnClickListener(clickListener);
            this.disconnect.setOnClickListener(clickListener);
            this.testDeclareBoard.setOnClickListener(clickListener);
            this.rlReHelp.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
