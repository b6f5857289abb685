/*
 * Builds the concrete binding for popup_pen_colors, which only locates views. It maps ids to
 * slots, passes the eight views to the parent constructor and keeps the root LinearLayout. With no
 * variables, the flag field carries just one full-rebind bit, and executeBindings clears it
 * without applying anything to the views.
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

public class PopupPenColorsBindingImpl extends PopupPenColorsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the buttons and slots 5 to 8 the images. This order differs from
        // popup_pen_color, so slot numbers are not shared between the two layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_black, 1);
        sViewsWithIds.put(R.id.btn_blue, 2);
        sViewsWithIds.put(R.id.btn_orange, 3);
        sViewsWithIds.put(R.id.btn_red, 4);
        sViewsWithIds.put(R.id.iv_pen_black, 5);
        sViewsWithIds.put(R.id.iv_pen_red, 6);
        sViewsWithIds.put(R.id.iv_pen_blue, 7);
        sViewsWithIds.put(R.id.iv_pen_orange, 8);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PopupPenColorsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 9 covers the root plus the eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PopupPenColorsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            );
        // The root tag is cleared and this binding is recorded on the root with setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 makes hasPendingBindings report true until the first bind
                // clears it.
                mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags; no view state is driven by data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set at first, then replaced with 0x1 by invalidateAll in the constructor.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
