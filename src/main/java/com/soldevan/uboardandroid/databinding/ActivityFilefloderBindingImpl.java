/*
 * Wires the folder and file screen's layout to a single click listener. The constructor maps the
 * inflated views into a fixed array, keeps two text views of its own, and builds six click
 * adapters numbered 1 to 6. A full rebind attaches these adapters to six views, and onItemClick
 * forwards each numbered click to whichever listener is set at that moment. A 64-bit dirty mask,
 * guarded by this object's monitor, records pending work: bit 0x1 marks a listener change and bit
 * 0x2 a full rebind.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityFilefloderBindingImpl extends ActivityFilefloderBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    /**
     * includedLayouts stays null because no included layouts are mapped. viewIdToIndex pairs view
     * IDs with slots in the bindings array, and the library fills slots not listed there from
     * views tagged for binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new android.util.SparseIntArray();
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.recycler_folders, 7);
        viewIdToIndex.put(R.id.tv_folder_path, 8);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.layout_empty, 9);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.image_empty, 10);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.recycler_files, 11);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.layout_filter, 12);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.text_path, 13);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.layout_bottom, 14);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView2 and mboundView5 have no public field in the parent, so they are kept here to
     * receive click adapters.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // callback impls
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Each adapter is built once in the constructor and reused across rebinds, so setting a new
     * listener needs no new adapters.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private  long mDirtyFlags = -1l;
    /* flag mapping
        flag 0 (0x1l): listener
        flag 1 (0x2l): all bindings
    flag mapping end*/
    public ActivityFilefloderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 15 slots, indexes 0 to 14, matching the highest index used in
        // viewIdToIndex and in the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIdToIndex));
    }
    /**
     * mDirtyFlags starts at -1L, so hasPendingBindings is true before any binding has run.
     * invalidateAll at the end replaces that value with 0x2, so the first executeBindings attaches
     * every click adapter.
     */
    private ActivityFilefloderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        // Each captured view's tag is set to null, and only the root is tagged again, through
        // setRootTag.
        this.layoutToolbar.setTag(null);
        this.layoutList.setTag(null);
        this.layoutFilter.setTag(null);
        this.layoutSort.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        mCallback4 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback5 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Every case copies the listener field into a local, checks it for null and passes the clicked
     * view on. Because of the local copy, a setListener(null) from another thread between the
     * check and the call cannot cause a NullPointerException. A number outside 1 to 6 matches no
     * case and does nothing, and with no listener set the click is dropped.
     */
    @Override
    public final void onItemClick(int view, View v) {
        switch (view) {
        case 1: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        case 4: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        case 5: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        case 6: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;



            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {


                listener.onClick(v);
            }
            break;
        }
        }
    }

    /**
     * Stores the listener, then raises bit 0x1 and notifies id 8, the same id setVariable accepts.
     * executeBindings ignores bit 0x1 because the adapters read the field at click time, so a new
     * listener takes effect on the next click without reattaching anything.
     */
    @Override
    public void setListener(@Nullable BaseClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Copies and clears the mask under the lock, so any bit set while the views are being updated
     * survives for the next pass. For example, after only setListener the snapshot is 0x1, 0x1 &
     * 0x2 is 0, and nothing is reattached. After invalidateAll the snapshot is 0x2 and all six
     * adapters are set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 클릭 리스너는 전체 바인딩 시에만 등록 / click listeners are set only on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            this.layoutToolbar.setOnClickListener(mCallback1);
            this.layoutList.setOnClickListener(mCallback6);
            this.layoutFilter.setOnClickListener(mCallback4);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback5);
            this.textTitle.setOnClickListener(mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    /**
     * Overwrites the whole mask with 0x2 instead of adding to it, so a pending 0x1 is dropped; the
     * full rebind covers that case anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only id 8 is accepted, and its value is cast to BaseClickListener, so a value of another
     * type throws ClassCastException. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        if (8 == variableId) {
            setListener((BaseClickListener) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are registered, since the local field count passed to the parent is 0,
     * so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
