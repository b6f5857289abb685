/*
 * Binds one layout's three views to a single BaseClickListener. constraintLayout gets a click
 * listener on the first full pass, and each click on it is forwarded to whatever listener is set
 * at click time. Bit 0x2 of mDirtyFlags means a full refresh and bit 0x1 a new listener; only the
 * full refresh changes any view.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityForgetpasswordBindingImpl extends ActivityForgetpasswordBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the back frame is found by id, into slot 2 of a three-slot array; slots 0 and 1
        // come from binding tags.
        sViewsWithIds.put(R.id.fr_btnback, 2);
    }
    // click listeners
    @Nullable
    private final View.OnClickListener clickListener;

    public ActivityForgetpasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityForgetpasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are used, so the local field count is 0 and onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.constraintLayout.setTag(null);
        this.linearLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickListener(this, 1);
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
        // 8: listener variable
        if (8 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings; the new listener takes effect because
            // onItemClick reads mListener on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listener object is final, so it is set only on a full refresh; this method
        // gives frameBack no listener.
        if ((dirtyFlags & 0x2L) != 0) {
            this.constraintLayout.setOnClickListener(clickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // localize variables for thread safety
        // listener
        BaseClickListener listener = mListener;
        // listener != null
        boolean listenerNotNull = false;



        // A click is forwarded when a listener is set and dropped when mListener is null.
        listenerNotNull = (listener) != (null);
        if (listenerNotNull) {


            listener.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
