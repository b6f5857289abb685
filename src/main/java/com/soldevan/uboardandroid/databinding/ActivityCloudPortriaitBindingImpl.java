/*
 * Binds the cloud portrait layout: mapBindings resolves 18 view slots, ten tagged views get click
 * listeners on the first binding pass, and each click is passed to the BaseClickListener in
 * mHandler. mDirtyFlags, guarded by synchronized(this), is the shared state: invalidateAll and
 * setHandler set bits and ask for a rebind, and executeBindings takes the bits and clears them.
 * Each listener's source id equals the bindings slot of the view it is attached to, and
 * onItemClick routes every id to the same handler call.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.R;

public class ActivityCloudPortriaitBindingImpl extends ActivityCloudPortriaitBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 11 through 17 come from these id lookups. Those seven views are never tag-cleared
        // and get no listener here.
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.imageFour, 12);
        sViewsWithIds.put(R.id.textFour, 13);
        sViewsWithIds.put(R.id.frameLayout, 14);
        sViewsWithIds.put(R.id.drawView, 15);
        sViewsWithIds.put(R.id.group, 17);
        sViewsWithIds.put(R.id.title_text, 16);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityCloudPortriaitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 18 slots run 0 through 17: slot 0 is the root ConstraintLayout, slots 1 through 10
        // are views tagged in the layout, and slots 11 through 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCloudPortriaitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // textFour receives bindings[16], found through R.id.title_text, so tvPage in the base
        // class also points at that view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (com.soldevan.uboardandroid.widget.DrawView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags of the ten tagged views and the root; views found by id carry no
        // tag to clear.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.thirdImage.setTag(null);
        this.captionText.setTag(null);
        this.fourthImage.setTag(null);
        this.fifthImage.setTag(null);
        this.sixthImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textThree.setTag(null);
        this.textFive.setTag(null);
        // setRootTag links root to this binding so the binding can be found from the view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        mCallback4 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback10 = new com.soldevan.uboardandroid.callback.ClickListener(this, 10);
        mCallback8 = new com.soldevan.uboardandroid.callback.ClickListener(this, 8);
        mCallback5 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback9 = new com.soldevan.uboardandroid.callback.ClickListener(this, 9);
        mCallback7 = new com.soldevan.uboardandroid.callback.ClickListener(this, 7);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the bit executeBindings checks before attaching listeners.
                // Called at the end of the constructor, it replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including 0x1 from setHandler, until the next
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
        // Accepts only variable id 8, the same id notified in setHandler. Other ids return false
        // with no change, and a non-null value of the wrong type throws ClassCastException.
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
        // The field is written before the bit is set and the change is announced, so observers of
        // id 8 see the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // The scheduled pass clears bit 0x1 and skips the listener block, since clicks already
        // look up mHandler when they happen.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change can make the layout dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock, so a bit set by another thread
            // afterwards is kept for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener ids follow the bindings slots: firstImage, slot 1, gets mCallback1;
            // secondImage, slot 10, gets mCallback10; textFive, slot 5, gets mCallback5. A view
            // moved to a new slot needs its listener moved with it.
            this.firstImage.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback10);
            this.thirdImage.setOnClickListener(mCallback9);
            this.captionText.setOnClickListener(mCallback2);
            this.fourthImage.setOnClickListener(mCallback4);
            this.fifthImage.setOnClickListener(mCallback8);
            this.sixthImage.setOnClickListener(mCallback6);
            this.textOne.setOnClickListener(mCallback3);
            this.textThree.setOnClickListener(mCallback7);
            this.textFive.setOnClickListener(mCallback5);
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



        // All ten cases call the same method, so the handler can only tell the clicked views apart
        // by the View argument. Ids outside 1 to 10 are ignored.
        switch(sourceId) {
            case 1: {
                // Checks the local copy taken at the top, so a handler cleared on another thread
                // cannot become null between the test and the call.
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
            case 10: {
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
