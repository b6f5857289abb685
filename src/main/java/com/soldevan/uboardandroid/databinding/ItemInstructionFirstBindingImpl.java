/*
 * Wires the first instruction item, which has no data variables. The constructor maps two view
 * slots, passes them to the parent and queues one bind. executeBindings only clears the dirty
 * flag, because no view is written here.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemInstructionFirstBindingImpl extends ItemInstructionFirstBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The view with id btn_next goes into slot 1. The constructor casts that slot to TextView
        // and stores it as instructionText, so the id must name a TextView or the cast throws.
        sViewsWithIds.put(R.id.btn_next, 1);
    }

    private long mDirtyFlags = -1L;

    public ItemInstructionFirstBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
    }

    private ItemInstructionFirstBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 0 is the root LinearLayout, which is stored as instructionLayout.
        super(_bindingComponent, _root, 0, (TextView) _bindings[1], (LinearLayout) _bindings[0]);
        this.instructionLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag 1 is the only flag this class uses. It keeps hasPendingBindings true until the
            // first executeBindings runs.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared without touching any view, since this layout binds no values.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
