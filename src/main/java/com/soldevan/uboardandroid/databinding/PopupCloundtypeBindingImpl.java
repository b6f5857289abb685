/*
 * Builds the concrete binding for popup_cloundtype and pushes the click listener onto the four row
 * containers. Construction maps the view tree into an array once, hands the twelve named views to
 * the parent constructor and requests a full bind. Setters record which input changed as a bit in
 * mDirtyFlags under the instance lock and ask for a rebind. executeBindings later takes and clears
 * the flags together and reapplies only the parts whose bits were set.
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

public class PopupCloundtypeBindingImpl extends PopupCloundtypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_collect, 1);
        sViewsWithIds.put(R.id.tvCourseware, 2);
        sViewsWithIds.put(R.id.tvFollow, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.imgCheckCollect, 5);
        sViewsWithIds.put(R.id.imgCheckCourseware, 6);
        sViewsWithIds.put(R.id.imgCheckFollow, 7);
        sViewsWithIds.put(R.id.imgCheckShare, 8);
        sViewsWithIds.put(R.id.layoutCollect, 9);
        sViewsWithIds.put(R.id.llCourseware, 10);
        sViewsWithIds.put(R.id.llFollow, 11);
        sViewsWithIds.put(R.id.layoutShare, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public PopupCloundtypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 is the array length: the root in slot 0 plus the twelve ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PopupCloundtypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            );
        // The root LinearLayout sits in slot 0; its tag is cleared, then setRootTag records this
        // binding on the root so it can later be found from the view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first bind attaches the listener even if
        // setClickListener is never called, in which case a null listener is applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1 means the click listener changed.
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
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 marks a listener change; the lock keeps this update from interleaving with
            // executeBindings reading and clearing the flags.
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
            // Reading and zeroing the flags inside one lock means a setter that runs during the
            // bind sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // Mask 0x3 covers the listener bit and the full-rebind bit: flags 0x1 after
        // setClickListener or 0x2 after invalidateAll both give a nonzero result. A null listener
        // removes the rows' click handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutCollect.setOnClickListener(clickListener);
            this.llCourseware.setOnClickListener(clickListener);
            this.llFollow.setOnClickListener(clickListener);
            this.layoutShare.setOnClickListener(clickListener);
        }
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * the binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
