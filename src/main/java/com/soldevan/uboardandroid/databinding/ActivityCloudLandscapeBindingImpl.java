/*
 * Binds the cloud landscape layout: mapBindings resolves 12 view slots, nine tagged views get
 * their own click listener on the first binding pass, and every click goes to the
 * BaseClickListener in mHandler. mDirtyFlags, guarded by synchronized(this), links the calls:
 * invalidateAll and setHandler set bits and request a rebind, and executeBindings takes and clears
 * them. Each listener carries a source id equal to the bindings slot of the view it is attached
 * to, and onItemClick switches on that id.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.R;

public class ActivityCloudLandscapeBindingImpl extends ActivityCloudLandscapeBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 10 and 11 are filled by id lookup, not by tag. They are the only views the
        // constructor does not clear a tag on.
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.title_text, 10);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCloudLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 12 slots run 0 through 11: 0 is the root ConstraintLayout, 1 through 9 are views
        // tagged in the layout, and 10 and 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCloudLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in field order, not slot order; for example firstImage is
        // bindings[4] and drawView is bindings[1]. The super constructor stores each reference
        // once in its final fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (com.soldevan.uboardandroid.widget.DrawView) bindings[1]
            , (android.view.View) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Removes the binding tags from the nine tagged views plus the root, so views found by id
        // need no clearing.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.drawView.setTag(null);
        this.divider.setTag(null);
        this.frameLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag ties root to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        mCallback4 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback5 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback9 = new com.soldevan.uboardandroid.callback.ClickListener(this, 9);
        mCallback7 = new com.soldevan.uboardandroid.callback.ClickListener(this, 7);
        mCallback8 = new com.soldevan.uboardandroid.callback.ClickListener(this, 8);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit that makes executeBindings attach all nine listeners.
                // Called from the constructor, it replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit is set, including 0x1 from setHandler, until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8, the handler, is known here. Any other id returns false and changes
        // nothing; a non-null value of another type throws ClassCastException.
        if (8 == variableId) {
            setHandler((com.soldevan.uboardandroid.base.BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener Handler) {
        // The field is written before the bit and the notification, so anything reacting to
        // notifyPropertyChanged(8) reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // The rebind this schedules clears bit 0x1 without touching listeners, since the listeners
        // already read mHandler on each click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock means a bit set by another thread after this point is
            // kept for the next pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Each view gets the listener whose id equals its slot: firstImage, bindings[4], gets
            // mCallback4; sixthImage, bindings[6], gets mCallback6; drawView, bindings[1], gets
            // mCallback1.
            this.firstImage.setOnClickListener(mCallback4);
            this.secondImage.setOnClickListener(mCallback5);
            this.thirdImage.setOnClickListener(mCallback8);
            this.fourthImage.setOnClickListener(mCallback9);
            this.fifthImage.setOnClickListener(mCallback7);
            this.sixthImage.setOnClickListener(mCallback6);
            this.drawView.setOnClickListener(mCallback1);
            this.divider.setOnClickListener(mCallback3);
            this.frameLayout.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Handler
        com.soldevan.uboardandroid.base.BaseClickListener Handler = mHandler;
        // Handler != null
        boolean HandlerJavaLangObjectNull = false;



        // All nine cases do the same thing, so the handler can only tell the views apart by the
        // View passed in, not by sourceId. An id outside 1 to 9 does nothing.
        switch(sourceId) {
            case 1: {
                // Tests the local copy of mHandler, so a concurrent setHandler(null) cannot cause
                // a null call here.
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                HandlerJavaLangObjectNull = (Handler) != (null);
                if (HandlerJavaLangObjectNull) {


                    Handler.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
