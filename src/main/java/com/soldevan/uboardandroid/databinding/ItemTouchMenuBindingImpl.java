/*
 * Renders a MenuInfo into a root TextView: the title becomes its text and the icon becomes its
 * left compound drawable. setMenuInfo sets dirty bit 0x1 and invalidateAll sets bit 0x2, and each
 * requests a rebind. executeBindings clears both bits under the lock. It writes only when a bit
 * was set and the MenuInfo is not null.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.bean.MenuInfo;

public class ItemTouchMenuBindingImpl extends ItemTouchMenuBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No ids are mapped; the root TextView is the only slot.
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;

    public ItemTouchMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemTouchMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the first rebind reach the 0x3 test, but nothing is written until
                // a MenuInfo is set.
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
            // False for any id; the value must come through setMenuInfo.
            return variableSet;
    }

    @Override
    public void setMenuInfo(@Nullable MenuInfo MenuInfo) {
        this.mMenuInfo = MenuInfo;
        synchronized(this) {
            // Example: after construction the flags are 0x2; setting a MenuInfo makes them 0x3,
            // and the next rebind writes the title and the icon.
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
        MenuInfo menuInfo = mMenuInfo;
        // A null MenuInfo skips the write, so the view keeps whatever title and icon it showed
        // before.
        if ((dirtyFlags & 0x3L) != 0 && menuInfo != null) {
            this.mboundView0.setText(menuInfo.getTitle());
            // The icon goes in the left position; the zeros leave top, right and bottom without a
            // drawable.
            this.mboundView0.setCompoundDrawablesWithIntrinsicBounds(menuInfo.getIcon(), 0, 0, 0);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
