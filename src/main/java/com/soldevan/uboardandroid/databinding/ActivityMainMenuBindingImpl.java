/*
 * Binds the main menu layout's views and sends taps on seven of them to a single
 * BaseClickListener. The constructor takes views from a 13-slot array that mapBindings fills, then
 * creates seven ClickListener objects, each carrying a source id, and calls invalidateAll. The
 * first executeBindings pass after that sees flag 0x2 and attaches the listeners. Each later tap
 * comes back through onItemClick, which hands the view to whatever mListener holds at that moment.
 * setListener only sets flag 0x1, so changing the handler does not re-attach any listener.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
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

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.callback.ClickListener;
import com.next.easynavigation.view.EasyNavigationBar;

/**
 * Implements ClickCallback so that each ClickListener made here can call back into onItemClick
 * with its own source id.
 */
public class ActivityMainMenuBindingImpl extends ActivityMainMenuBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ids of views without binding expressions, mapped to their index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // These untagged views take indices 8 to 12, after the tagged views at 0 to 7. The array
        // size of 13 given to mapBindings must stay above the highest index here, or the lookup
        // has no slot for it.
        sViewsWithIds.put(R.id.navigationBar, 8);
        sViewsWithIds.put(R.id.layoutFileoperation, 9);
        sViewsWithIds.put(R.id.iv_menu_image, 10);
        sViewsWithIds.put(R.id.iv_menu_web, 11);
        sViewsWithIds.put(R.id.iv_menu_draw, 12);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView4;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback12;
    @Nullable
    private final View.OnClickListener mCallback18;
    @Nullable
    private final View.OnClickListener mCallback14;
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnClickListener mCallback10;
    @Nullable
    private final View.OnClickListener mCallback11;
    @Nullable
    private final View.OnClickListener mCallback17;

    public ActivityMainMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root into an array of 13 slots. The private
        // constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The casts must follow the superclass constructor's
        // parameter order; for example, bindings[0], the root, becomes layoutSettings.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (EasyNavigationBar) bindings[8]
            );
        // mapBindings found these views by their layout tags. The tags are cleared once each view
        // is held in a field.
        this.layoutMore.setTag(null);
        this.layoutQuit.setTag(null);
        this.layoutMenuWeb.setTag(null);
        this.layoutMenuImage.setTag(null);
        this.layoutMenuDraw.setTag(null);
        this.layoutSettings.setTag(null);
        // The field names do not follow the array slots. mboundView1 is slot 2 and mboundView4 is
        // slot 4.
        this.mboundView1 = (TextView) bindings[2];
        this.mboundView1.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new ClickListener(this, 5);
        mCallback18 = new ClickListener(this, 6);
        mCallback14 = new ClickListener(this, 3);
        mCallback15 = new ClickListener(this, 4);
        mCallback10 = new ClickListener(this, 1);
        mCallback11 = new ClickListener(this, 2);
        mCallback17 = new ClickListener(this, 7);
        // Sets flag 0x2 so that the first binding pass attaches every click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1. That is harmless because executeBindings
                // acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which setListener and executeBindings also read and write
        // under the same monitor.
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
        // Id 8 is the listener variable. Any other id returns false so the caller knows it was not
        // handled, and a value that is not a BaseClickListener fails the cast.
        if (8 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseClickListener Handler) {
        // The new handler works without re-attaching anything, because the callbacks read mListener
        // at click time.
        this.mListener = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 8, the listener, has changed, before a
        // rebind is requested.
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
            // Takes a snapshot of the flags and clears them under the lock. A flag set while the
            // pass runs survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only 0x2 attaches listeners. After setListener alone, dirtyFlags is 0x1, and 0x1 & 0x2
        // is 0, so the pass does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutMore.setOnClickListener(mCallback17);
            this.layoutQuit.setOnClickListener(mCallback18);
            this.layoutMenuWeb.setOnClickListener(mCallback12);
            // Pairs with the cases in onItemClick: layoutMenuImage is 1, mboundView1 is 2,
            // layoutMenuDraw is 3, mboundView4 is 4, layoutMenuWeb is 5, layoutQuit is 6 and
            // layoutMore is 7.
            this.layoutMenuImage.setOnClickListener(mCallback10);
            this.layoutMenuDraw.setOnClickListener(mCallback14);
            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView4.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Every case does the same work. It reads mListener once into a local so the null check
        // and the call use the same reference, then passes the tapped view on. When the handler is
        // null, the tap is ignored.
        switch(sourceId) {
            case 5: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                boolean handlerJavaLangObjectNull = false;
                BaseClickListener handler = mListener;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.onClick(callbackArg_0);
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
