/*
 * Binds the PPT preview screen's layout to one click listener. The constructor maps thirteen
 * id-tagged views plus the root, passes them to the parent class, and forces a first binding pass.
 * setClick stores the listener and sets dirty bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings, run after requestRebind, takes and clears the flags under the object's lock.
 * When either bit is set, it attaches that same listener to the seven buttons and images.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.PPTShowAreaView;

public class ActivityPptPreviewBindingImpl extends ActivityPptPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array, with slot 0 left for the root:
        // imgBack lands in bindings[1] and becomes the first view passed to the parent
        // constructor, and imgReturn lands in bindings[13].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 1);
        sViewsWithIds.put(R.id.loadView, 2);
        sViewsWithIds.put(R.id.layoutPpt, 3);
        sViewsWithIds.put(R.id.pptPageRecyclerView, 4);
        sViewsWithIds.put(R.id.pptShowView, 5);
        sViewsWithIds.put(R.id.btnLaser, 6);
        sViewsWithIds.put(R.id.btnPen, 7);
        sViewsWithIds.put(R.id.btnPointer, 8);
        sViewsWithIds.put(R.id.imgGotoNext, 9);
        sViewsWithIds.put(R.id.imgGotoPre, 10);
        sViewsWithIds.put(R.id.tvCurrentPage, 11);
        sViewsWithIds.put(R.id.tvTotalPage, 12);
        sViewsWithIds.put(R.id.imgReturn, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPptPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 14 is the root plus the thirteen mapped ids; a new mapped id needs both a slot here
        // and a matching cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPptPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable fields are tracked, which is why onFieldChange
        // returns false; each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[2]
            , (FrameLayout) bindings[3]
            , (RecyclerView) bindings[4]
            , (PPTShowAreaView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, where
        // DataBindingUtil can find it again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run after the super call; this replaces it with
        // bit 0x2 so the first pass wires the listeners, with null if setClick has not been
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable id is accepted, so every call returns false.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClick(@Nullable BaseClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings, so a listener set during
            // a pass leaves its bit for the next pass instead of being lost.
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
        // 0x3 covers the listener bit and the full-rebind bit; after setClick alone the flags are
        // 0x1, 0x1 & 0x3 = 1, so all seven views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnLaser.setOnClickListener(click);
            this.btnPen.setOnClickListener(click);
            this.btnPointer.setOnClickListener(click);
            this.imgGotoNext.setOnClickListener(click);
            this.imgGotoPre.setOnClickListener(click);
            this.imgBack.setOnClickListener(click);
            this.imgReturn.setOnClickListener(click);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
