/*
 * Wires the second instruction item, which has no data variables. The constructor maps three view
 * slots, two of them found by id, and passes them to the parent. It then queues one bind, and
 * executeBindings clears the flag without writing any view.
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

public class ItemInstructionSecondBindingImpl extends ItemInstructionSecondBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // btn_no_pop_up goes into slot 1, which becomes titleText. btn_save goes into slot 2,
        // which becomes descText. The constructor casts both slots to TextView.
        sViewsWithIds.put(R.id.btn_no_pop_up, 1);
        sViewsWithIds.put(R.id.btn_save, 2);
    }

    private long mDirtyFlags = -1L;

    public ItemInstructionSecondBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private ItemInstructionSecondBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 0 is the root LinearLayout, which is the only view whose tag is cleared.
        super(_bindingComponent, _root, 0, (TextView) _bindings[1], (TextView) _bindings[2], (LinearLayout) _bindings[0]);
        this.itemLayout.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag marks that a first bind is still pending.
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
        // Nothing is bound, so clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
