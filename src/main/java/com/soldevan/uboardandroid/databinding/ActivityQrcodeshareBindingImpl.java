/*
 * Connects the QR-code share screen to its click listener. The constructor maps ten id-tagged
 * views plus the root and forces a first pass. setListener can be called directly or through
 * setVariable with id 6; it stores the listener, sets bit 0x1, notifies property 6 and requests a
 * rebind. executeBindings takes and clears the flags under the lock. If the listener bit or the
 * full-rebind bit 0x2 is set, it puts the listener on ivBack and tvSave.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityQrcodeshareBindingImpl extends ActivityQrcodeshareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // iv_back and tv_save keep underscored ids, yet they feed the ivBack and tvSave fields
        // through slots 1 and 10.
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.ivQrcode, 2);
        sViewsWithIds.put(R.id.layoutQrcode, 3);
        sViewsWithIds.put(R.id.layoutTimePassword, 4);
        sViewsWithIds.put(R.id.tvCoursewareName, 5);
        sViewsWithIds.put(R.id.tvPassword, 6);
        sViewsWithIds.put(R.id.tvScanHint, 7);
        sViewsWithIds.put(R.id.tvSharer, 8);
        sViewsWithIds.put(R.id.tvTime, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityQrcodeshareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 11 is the root plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityQrcodeshareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 so the first pass sets the listeners, null
        // if none was set yet.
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
        // Only id 6 is accepted; an object that is not a BaseClickListener throws
        // ClassCastException, while null passes through and clears the listener.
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
        this.mListener = Listener;
        synchronized(this) {
            // Held under the lock so a pass running concurrently either sees this bit or leaves it
            // for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 6, the same id setVariable accepts, before the rebind is
        // requested.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener listener = mListener;
        // Example: setListener alone leaves flags 0x1, and 0x1 & 0x3 is nonzero, so both views get
        // the new listener; no other mapped view receives it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(listener);
            this.tvSave.setOnClickListener(listener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
