/*
 * Binds the notice screen and sends taps on four views to the listener held in the base class. The
 * constructor fills an 11-slot array with mapBindings, hands the views to ActivityNoticeBinding,
 * clears their tags, creates four ClickListener objects with ids 1 to 4, and calls invalidateAll.
 * The pass that executeBindings then runs sees flag 0x2 and attaches those listeners. Each tap
 * later comes back through onItemClick, which reads the current listener. setListener marks only
 * flag 0x1, so a new listener takes effect without re-attaching anything.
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

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityNoticeBindingImpl extends ActivityNoticeBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ids of views without binding expressions, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Untagged views take indices 5 to 10, after tagged slots 0 to 4. The size of 11 passed to
        // mapBindings must exceed the highest index.
        sViewsWithIds.put(R.id.layoutTop, 5);
        sViewsWithIds.put(R.id.iv_back, 6);
        sViewsWithIds.put(R.id.iv_close_icon, 7);
        sViewsWithIds.put(R.id.tv_notice_system, 8);
        sViewsWithIds.put(R.id.iv_share_icon, 9);
        sViewsWithIds.put(R.id.tv_notice_follow, 10);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback3;

    public ActivityNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the array of 11 slots from the view tree that starts at root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 10 (tv_notice_follow) becomes subtitleText and slot 8 (tv_notice_system) becomes
        // dateText. The base class also exposes these as tvNoticeFollow and tvNoticeSystem. Slot
        // 0, the root, becomes footerLayout.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (ImageView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        // Clears the lookup tags on the five tagged views, including footerLayout, which is the
        // root at slot 0.
        this.headerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.actionLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwriting a pending 0x1 is harmless because executeBindings only checks 0x2.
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
        // Only id 8 is accepted. Any other id returns false, and a wrong value type fails the cast
        // to BaseClickListener.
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
        // Tells observers that property 8 changed, then asks for a rebind. The rebind finds only
        // 0x1 and attaches nothing new.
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
            // Reads and clears the flags under the lock, so a flag raised during this pass carries
            // over to the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Example: after the constructor, dirtyFlags is 0x2 and the listeners are attached. After
        // a later setListener, it is 0x1, the test fails and the views keep their listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            // Pairs with the cases in onItemClick: headerLayout is 1, titleText is 2, actionLayout
            // is 3 and contentLayout is 4.
            this.headerLayout.setOnClickListener(mCallback1);
            this.contentLayout.setOnClickListener(mCallback4);
            this.actionLayout.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case runs the same body. A null listener makes the tap a no-op, and an id not
        // listed falls through the switch with no effect.
        switch(sourceId) {
            case 2: {
                boolean listenerJavaLangObjectNull = false;
                // The local shadows the field and reads it once, so the null check and the call
                // see the same object even if setListener runs in between.
                BaseClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean listenerJavaLangObjectNull = false;
                BaseClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                boolean listenerJavaLangObjectNull = false;
                BaseClickListener listener = this.listener;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
