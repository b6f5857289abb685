/*
 * Binds the dice layout: mapBindings resolves 19 view slots, eight tagged views get click
 * listeners on the first binding pass, and every click is forwarded to the BaseClickListener held
 * in mHandler. mDirtyFlags, guarded by synchronized(this), ties the calls together: invalidateAll
 * and setHandler set bits and request a rebind, and executeBindings takes and clears them. Ten
 * more views are found by id and handed to the base class without tags being cleared or listeners
 * being attached.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.R;

public class ActivityDiceBindingImpl extends ActivityDiceBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a bindings slot, 9 through 18. These views are found by id lookup rather
        // than by a layout tag.
        sViewsWithIds.put(R.id.adsLayout, 9);
        sViewsWithIds.put(R.id.ll_choicenum, 10);
        sViewsWithIds.put(R.id.image_one, 11);
        sViewsWithIds.put(R.id.image_two, 12);
        sViewsWithIds.put(R.id.image_three, 13);
        sViewsWithIds.put(R.id.smallLayout, 14);
        sViewsWithIds.put(R.id.image_four, 15);
        sViewsWithIds.put(R.id.image_five, 16);
        sViewsWithIds.put(R.id.image_six, 17);
        sViewsWithIds.put(R.id.darkShadowLayout, 18);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityDiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots run 0 through 18: slot 0 is the root LinearLayout, 1 through 8 are views tagged
        // in the layout, and 9 through 18 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityDiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives eighteen views in its own parameter order. Slots 2 to 7 come
        // first, then 1 and 8, then the id-found slots, ending with 18, 10 and 14.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            );
        // Clears the binding tags of the eight tagged views and the root. Id-found views are left
        // alone because they carry no tag.
        this.firstView.setTag(null);
        this.secondView.setTag(null);
        this.thirdView.setTag(null);
        this.fourthView.setTag(null);
        this.fifthView.setTag(null);
        this.sixthView.setTag(null);
        this.seventhView.setTag(null);
        this.eighthView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag lets this binding be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback7 = new com.soldevan.uboardandroid.callback.ClickListener(this, 7);
        mCallback5 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback8 = new com.soldevan.uboardandroid.callback.ClickListener(this, 8);
        mCallback6 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        mCallback4 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 makes executeBindings attach listeners. Called from the
                // constructor, this replaces the all-ones initial value so the first pass wires
                // all eight views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any set bit, including 0x1 from setHandler, until executeBindings
            // resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is handled, the id setHandler notifies. Other ids return false and
        // change nothing; a non-null value of another type throws ClassCastException.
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
        // Written before the dirty bit and the notification, so anything reacting to property 8
        // reads the new handler.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // The pass this schedules finds only bit 0x1 and leaves the listeners as they are, since
        // each click reads mHandler afresh.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a bit raised by another thread afterwards
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // firstView through sixthView get listeners 2 through 7 in order, seventhView gets
            // listener 1 and eighthView gets 8. So a tap on seventhView arrives in onItemClick as
            // sourceId 1.
            this.firstView.setOnClickListener(mCallback2);
            this.secondView.setOnClickListener(mCallback3);
            this.thirdView.setOnClickListener(mCallback4);
            this.fourthView.setOnClickListener(mCallback5);
            this.fifthView.setOnClickListener(mCallback6);
            this.sixthView.setOnClickListener(mCallback7);
            this.seventhView.setOnClickListener(mCallback1);
            this.eighthView.setOnClickListener(mCallback8);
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



        // The eight cases are identical, so the handler sees only the clicked View, never
        // sourceId, and must tell the views apart by that View. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Uses the local copy read at the top, so setHandler(null) on another thread
                // cannot cause a null call between this test and onClick.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
