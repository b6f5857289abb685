/*
 * Binds the follow-notice screen and sends taps on headerLayout and emptyText to the listener held
 * in the base class. The constructor fills a 6-slot array with mapBindings and passes its views
 * up, keeping the root privately. It then creates two ClickListener objects with ids 1 and 2 and
 * calls invalidateAll. The pass that executeBindings then runs attaches them because flag 0x2 is
 * set. onItemClick reads the current listener at each tap, so setListener only needs to raise flag
 * 0x1.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityNoticeFollowBindingImpl extends ActivityNoticeFollowBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ids of views without binding expressions, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Untagged views take indices 3 to 5, after tagged slots 0 to 2, so the array size passed
        // to mapBindings is 6.
        sViewsWithIds.put(R.id.layoutTop, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityNoticeFollowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the root and its tagged and listed children into six slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeFollowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 (layoutTop) becomes contentLayout, and slot 5 (recyclerView) becomes itemList,
        // which the base class also exposes as recyclerView.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            );
        this.headerLayout.setTag(null);
        // The root in slot 0 is kept only here and is not passed to the base class. The cast
        // requires the layout's root to be a ConstraintLayout.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 leads to listener attachment. Overwriting 0x1 loses nothing.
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
        // Id 8 is the only variable. Other ids return false and leave the binding unchanged.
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
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8 before requesting the rebind.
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
        synchronized(this) {
            // Snapshot and clear under the lock, so a concurrent setListener's flag is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // headerLayout gets id 1 and emptyText gets id 2. When only 0x1 is pending, this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.headerLayout.setOnClickListener(mCallback1);
            this.emptyText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Both cases read the listener once and forward the view when it is non-null. With no
        // listener set, taps do nothing.
        switch(sourceId) {
            case 1: {
                boolean listenerJavaLangObjectNull = false;
                BaseClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean listenerJavaLangObjectNull = false;
                BaseClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
