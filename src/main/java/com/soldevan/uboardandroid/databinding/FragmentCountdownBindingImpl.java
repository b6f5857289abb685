/*
 * Maps the countdown layout's eight views into an array, casts slots 1 to 7 to the parent's fields
 * and holds slot 0 as the root layout. setClick raises bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears them under a lock and, when either is present, attaches the
 * click listener to btnReset, btnStart and connectServer only.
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
import com.soldevan.uboardandroid.widget.TimerCountDownView;

public class FragmentCountdownBindingImpl extends FragmentCountdownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slots must match the casts below; for example, R.id.btn_start at 6 is cast to
        // TextView for btnStart.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.d, 1);
        sViewsWithIds.put(R.id.f, 2);
        sViewsWithIds.put(R.id.g, 3);
        sViewsWithIds.put(R.id.b, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.btn_start, 6);
        sViewsWithIds.put(R.id.connect_server, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCountdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCountdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TimerCountDownView) bindings[1]
            , (TimerCountDownView) bindings[2]
            , (TimerCountDownView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing discards a pending 0x1, yet 0x2 alone still passes
                // the 0x3 mask and reapplies the listener.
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
        // The listener is stored before the bit is raised, so the pass this triggers reads the new
        // value.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: a fresh binding holds 0x2, and setClick makes it 0x3. Since 0x3 & 0x3 is
        // nonzero, all three buttons get the listener. Once the flags are cleared to 0, a pass
        // skips this block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnReset.setOnClickListener(click);
            this.btnStart.setOnClickListener(click);
            this.connectServer.setOnClickListener(click);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
