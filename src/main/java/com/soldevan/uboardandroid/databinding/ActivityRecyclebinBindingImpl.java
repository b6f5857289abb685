/*
 * Binds the recycle-bin layout's views and sends taps on eight of them to one shared
 * BaseClickListener handler. The constructor resolves 17 view slots with mapBindings and passes
 * them to the base class. It then builds eight ClickListener objects, each holding this binding
 * and an id from 1 to 8, and calls invalidateAll. The first executeBindings pass sees bit 0x2 and
 * attaches those listeners. Later taps arrive at onItemClick, which reads the handler at tap time,
 * so a handler set after the listeners are attached still gets the clicks. mDirtyFlags, guarded by
 * synchronized(this), is the only state the setters and the binding pass share.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;

public class ActivityRecyclebinBindingImpl extends ActivityRecyclebinBinding implements ClickListener.ClickCallback {

    /**
     * There are no included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views found by their resource id together with their slot in the bindings array. Only
     * slots 9 to 16 are filled this way; slots 0 to 8 are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.title_layout, 9);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.title_left_image, 10);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.title_right_image, 11);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.search_layout, 12);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.refresh_text, 13);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.texts_layout, 14);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.item_recyclerview, 15);
        sViewsWithIds.put(com.soldevan.uboardandroid.R.id.item_smartrefresh, 16);
    }
    // views
    @NonNull
    private final android.widget.TextView titleText;
    /**
     * The listener objects are created once in the constructor and kept, so every full rebind
     * attaches the same instances again instead of allocating new ones.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;

    /**
     * 17 is the slot count, indices 0 to 16, which covers the highest index (16) used in
     * sViewsWithIds and in the casts below.
     */
    public ActivityRecyclebinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRecyclebinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the local field count: this layout observes no fields, which is why
        // onFieldChange always returns false. The casts after it are positional, so each slot goes
        // to the base-class parameter in the same position, and reordering either list swaps
        // views.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings used to find each bound view, so these views carry no
        // tag once binding is set up.
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        this.thirdOptionLayout.setTag(null);
        this.fourthOptionLayout.setTag(null);
        this.rootLayout.setTag(null);
        // titleText is held in this class rather than the base class and is taken from slot 7; it
        // still receives a click listener in executeBindings.
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.firstOptionText.setTag(null);
        this.secondOptionText.setTag(null);
        this.thirdOptionText.setTag(null);
        // Attaches this binding to the root view so that it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.soldevan.uboardandroid.callback.ClickListener(this, 7);
        mCallback14 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback12 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback10 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback15 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        mCallback13 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback11 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback16 = new com.soldevan.uboardandroid.callback.ClickListener(this, 8);
        // Must run after the listeners exist: it sets bit 0x2 and schedules the pass that attaches
        // them.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, so a pending 0x1 bit is dropped; executeBindings only
     * acts on 0x2, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 8 is accepted, and its value is cast to BaseClickListener, so a value of
     * another type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setHandler((com.soldevan.uboardandroid.base.BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies property 8, but executeBindings ignores that bit. The listeners
     * already attached read this.handler on every tap, so the new handler takes effect without
     * attaching them again.
     */
    @Override
    public void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so a field change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // sets new bits and causes a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full invalidate (0x2). A change of handler alone (0x1)
        // does nothing here.
        if ((dirtyFlags & 0x2L) != 0) {
            this.firstOptionLayout.setOnClickListener(mCallback10);
            this.secondOptionLayout.setOnClickListener(mCallback12);
            this.thirdOptionLayout.setOnClickListener(mCallback15);
            this.fourthOptionLayout.setOnClickListener(mCallback16);
            this.titleText.setOnClickListener(mCallback9);
            this.firstOptionText.setOnClickListener(mCallback11);
            this.secondOptionText.setOnClickListener(mCallback13);
            this.thirdOptionText.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety

        int androidxDatabindingViewDataBindingSafeUnboxHandler123 = 0;

        // Every case does the same thing: it forwards the tapped view to the handler. The id only
        // tells which listener fired, so the handler has to tell views apart by the View argument.
        // An id outside 1 to 8 matches no case and is ignored.
        switch(callbackId) {
        case 1: {
            // The handler is read into a local once, so a setHandler(null) that runs after the
            // null check cannot make the call below throw a NullPointerException.
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 2: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 3: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 4: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 5: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 6: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 7: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        case 8: {
            BaseClickListener handler = this.handler;
            // handler != null
            androidxDatabindingViewDataBindingSafeUnboxHandler123 = ((handler) != (null)) ? 1 : 0;
            if (androidxDatabindingViewDataBindingSafeUnboxHandler123 != 0) {
                handler.onClick(callbackArg_0);
            }
            break;
        }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
