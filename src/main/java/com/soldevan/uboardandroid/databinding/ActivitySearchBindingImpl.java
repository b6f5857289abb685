/*
 * Binds the search screen layout by mapping its views into the parent binding's fields and wiring
 * titleText to a ClickListener that holds this binding as its ClickCallback. onItemClick forwards
 * to the handler set through setHandler, reading it at click time. The setters, invalidateAll and
 * executeBindings share mDirtyFlags under this object's monitor. Setters and invalidateAll mark
 * bits and request a rebind, and executeBindings takes the bits and clears them. A new handler
 * therefore takes effect without the listener being set again.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivitySearchBindingImpl extends ActivitySearchBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layoutSearch, 2);
        sViewsWithIds.put(R.id.editSearch, 3);
        sViewsWithIds.put(R.id.coursewareRecyclerView, 4);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, covering slots 0 to 4. The largest slot used by
        // sViewsWithIds is 4, so the array must be at least that large.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order: slot 4 is the
        // RecyclerView, 3 the EditText, 0 the root LinearLayout, 2 the ConstraintLayout and 1
        // titleText. The 0 passed before them means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        // Once mapBindings has found these views and they are held in fields, the binding tags it
        // used to locate them are cleared.
        this.linearLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        // Schedules the first binding pass, which attaches mCallback1 to titleText because
        // invalidateAll sets the 0x2 bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones starting value, so pending work is
            // reported until the first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing, so the all-ones starting value is replaced by just the
            // invalidate-all bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 8 is accepted here. Any other id returns false and leaves the binding
        // unchanged.
        if (8 == variableId) {
            setHandler((com.soldevan.uboardandroid.base.BaseClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            // executeBindings never tests 0x1, so a handler change only triggers a pass that
            // clears the bit. The click path reads mHandler directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means bits set by a setter during the pass stay
            // in mDirtyFlags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is final and never changes, so it is attached only when everything is
        // invalidated, for example on the constructor's first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        com.soldevan.uboardandroid.base.BaseClickListener handler = mHandler;
        // handler != null
        boolean HandlerJavaLangObjectNull = false;



        // With no handler set, a click on titleText does nothing instead of throwing.
        HandlerJavaLangObjectNull = (handler) != (null);
        if (HandlerJavaLangObjectNull) {


            handler.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
