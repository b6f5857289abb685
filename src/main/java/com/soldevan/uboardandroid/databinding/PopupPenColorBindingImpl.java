/*
 * Builds the concrete binding for popup_pen_color, keeping the click listener and the selected id
 * in sync with the five buttons. The constructor maps views into slots, passes the buttons up and
 * requests a full bind. The two setters each set their own dirty bit, and executeBindings uses
 * separate masks so a change to one input reapplies only the views that depend on it. All flag
 * access goes through the instance lock.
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

public class PopupPenColorBindingImpl extends PopupPenColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 hold the buttons in this order; slot 0 is the root.
        sViewsWithIds.put(R.id.btn_red, 1);
        sViewsWithIds.put(R.id.btn_black, 2);
        sViewsWithIds.put(R.id.btn_blue, 3);
        sViewsWithIds.put(R.id.btn_orange, 4);
        sViewsWithIds.put(R.id.btn_white, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PopupPenColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array length 6 covers the root plus the five button ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PopupPenColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // The root tag is cleared and this binding is recorded on the root with setRootTag.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The full-rebind bit makes the first bind attach the listener and apply selection from
        // the current mSelectedId, which is 0 until setSelectedId is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 is the listener, 0x2 is the selected id, and 0x4 means rebind
                // everything.
                mDirtyFlags = 0x4L;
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
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets only bit 0x1, so the next bind reattaches listeners but leaves selection alone.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setSelectedId(int SelectedId) {
        this.mSelectedId = SelectedId;
        synchronized(this) {
            // Sets only bit 0x2. After this call alone the flags are 0x2, which later skips the
            // listener block and runs the selection block.
            mDirtyFlags |= 0x2L;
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
            // Taking and zeroing the flags in one locked step lets a concurrent setter raise a new
            // bit for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // Mask 0x5 covers the listener bit and the full-rebind bit. For example, with flags 0x2
        // the test gives 0x2 & 0x5 = 0, so the listeners are not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnRed.setOnClickListener(clickListener);
            this.btnBlack.setOnClickListener(clickListener);
            this.btnBlue.setOnClickListener(clickListener);
            this.btnOrange.setOnClickListener(clickListener);
            this.btnWhite.setOnClickListener(clickListener);
        }
        int selectedId = mSelectedId;
        // Mask 0x6 covers the selection bit and the full-rebind bit, so 0x2 & 0x6 = 2 runs this
        // block. Each button is selected only when its own id equals selectedId, so at most one
        // button is selected, and an id matching none clears all five.
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnRed.setSelected(this.btnRed.getId() == selectedId);
            this.btnBlack.setSelected(this.btnBlack.getId() == selectedId);
            this.btnBlue.setSelected(this.btnBlue.getId() == selectedId);
            this.btnOrange.setSelected(this.btnOrange.getId() == selectedId);
            this.btnWhite.setSelected(this.btnWhite.getId() == selectedId);
        }
    }

    /**
     * All bits are set at first, then replaced with 0x4 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
