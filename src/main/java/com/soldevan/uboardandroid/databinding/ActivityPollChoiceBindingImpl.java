/*
 * Fills in the poll choice binding: it finds the ConstraintLayout root and eleven views with ids
 * in one walk, then on each rebind attaches the bindable click listener to the five button views.
 * The other views, such as the option layout, the images, the text views and the group, get no
 * binding and are reached only through the fields. setListener sets bit 0x1 and invalidateAll sets
 * bit 0x2. executeBindings consumes both bits under the same lock.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityPollChoiceBindingImpl extends ActivityPollChoiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 11 follow registration order; with the root in slot 0, mapBindings needs 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_poll, 1);
        sViewsWithIds.put(R.id.layoutOption, 2);
        sViewsWithIds.put(R.id.multipleImage, 3);
        sViewsWithIds.put(R.id.numberImage, 4);
        sViewsWithIds.put(R.id.tvNumber, 5);
        sViewsWithIds.put(R.id.tvSubmitted, 6);
        sViewsWithIds.put(R.id.btn_power, 7);
        sViewsWithIds.put(R.id.btn_plus, 8);
        sViewsWithIds.put(R.id.btn_multiple, 9);
        sViewsWithIds.put(R.id.btn_finish, 10);
        sViewsWithIds.put(R.id.groupFinish, 11);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPollChoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPollChoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot; a mismatch fails here with a
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (Group) bindings[11]
            );
        // The root is a ConstraintLayout here, unlike the LinearLayout roots of the other poll
        // screens.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first pass apply the listener, null if none was set, to the five buttons.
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
        // Accepts id 6 only, the id reported by setListener; it returns false for any other id.
        if (6 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        // Assignment, flag bit and notification all happen before the rebind request, so the pass
        // that follows reads the new listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Reading and zeroing together means a setListener call that lands during this pass
            // leaves bit 0x1 set and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener listener = mListener;
        // Example: flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2, so all five buttons get
        // the current listener; flags of 0 skip the block and leave the buttons as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnPoll.setOnClickListener(listener);
            this.btnPower.setOnClickListener(listener);
            this.btnPlus.setOnClickListener(listener);
            this.btnMultiple.setOnClickListener(listener);
            this.btnFinish.setOnClickListener(listener);
        }
    }

    /**
     * Replaced by 0x2 in the constructor before any pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
