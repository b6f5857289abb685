/*
 * Binds the landscape teaching layout by mapping 21 view slots into the parent binding's fields.
 * The enabled flag sets the visibility of five views, and clicks on seven views go through
 * ClickListener instances that hold this binding as their ClickCallback. setEnabled and
 * setClickHandler store their values, set bits in mDirtyFlags under this object's monitor and
 * request a rebind. executeBindings takes and clears those bits and applies only the work they
 * select. Listeners are attached once, on the invalidate-all bit, because onItemClick reads
 * clickHandler only when a click arrives.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityTeachLandscapeBindingImpl extends ActivityTeachLandscapeBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots 10 to 20 are views found by id. Slots 0 to 9 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.drawerLayout, 10);
        sViewsWithIds.put(R.id.layoutTool, 11);
        sViewsWithIds.put(R.id.annotationView, 12);
        sViewsWithIds.put(R.id.tv_page, 13);
        sViewsWithIds.put(R.id.groupBtn, 14);
        sViewsWithIds.put(R.id.toolRecyclerView, 15);
        sViewsWithIds.put(R.id.bottomRecyclerView, 16);
        sViewsWithIds.put(R.id.vertical_line1, 17);
        sViewsWithIds.put(R.id.vertical_line2, 18);
        sViewsWithIds.put(R.id.groupSwitchover, 19);
        sViewsWithIds.put(R.id.groupBack, 20);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ActivityTeachLandscapeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots cover indexes 0 to 20, matching the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private ActivityTeachLandscapeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent's parameter order. For example, slot 9 becomes
        // leftImage, slot 3 rightImage and slot 16 recyclerView. A swap between different view
        // types throws ClassCastException, while a swap between same-typed views silently wires
        // the wrong view.
        super(bindingComponent, root, 0
                , (com.soldevan.uboardandroid.widget.AnnotationView) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[16]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[10]
                , (android.widget.FrameLayout) bindings[1]
                , (androidx.constraintlayout.widget.Group) bindings[20]
                , (androidx.constraintlayout.widget.Group) bindings[14]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[15]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[17]
                , (android.view.View) bindings[18]
                , (android.view.View) bindings[2]
        );
        // These ten views fill slots 0 to 9, and their binding tags are dropped once they are held
        // in fields.
        this.leftImage.setTag(null);
        this.rightImage.setTag(null);
        this.penImage.setTag(null);
        this.eraserImage.setTag(null);
        this.frameLayout.setTag(null);
        this.logoImage.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.thirdDivider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.soldevan.uboardandroid.callback.ClickListener(this, 5);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        mCallback7 = new com.soldevan.uboardandroid.callback.ClickListener(this, 7);
        mCallback4 = new com.soldevan.uboardandroid.callback.ClickListener(this, 4);
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback6 = new com.soldevan.uboardandroid.callback.ClickListener(this, 6);
        // This first pass sets bit 0x4, which also falls inside the 0x5 visibility mask. With
        // enabled still null, safeUnbox yields false, and false is passed to setVisible for all
        // five views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-ones start with just the invalidate-all bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 goes to setEnabled and id 8 to setClickHandler. Any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (4 == variableId) {
            setEnabled((java.lang.Boolean) variable);
        } else if (8 == variableId) {
            setClickHandler((com.soldevan.uboardandroid.base.BaseClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 0x1 is part of the 0x5 mask, so a change to enabled re-applies visibility on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.soldevan.uboardandroid.base.BaseClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x2 is not tested in executeBindings, so a new handler needs no rewiring and is
            // picked up on the next click.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized (this) {
            // Taking the bits and zeroing them under the lock keeps bits set during this pass for
            // the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives the whole pass one consistent value, even if setEnabled
        // runs meanwhile.
        java.lang.Boolean enabled = this.enabled;

        boolean javaLangBooleanViewsVISIBLE = false;
        // 0x5 is enabled plus invalidate-all. If only clickHandler changed (0x2), 0x2 & 0x5 is 0
        // and visibility is left alone.
        if ((dirtyFlags & 0x5L) != 0) {
                // a null value counts as false
                javaLangBooleanViewsVISIBLE = ViewDataBinding.safeUnbox(enabled);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All five views receive the same boolean: setEnabled(true) passes true to each, and
            // null or false passes false to each.
            com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.setVisible(this.rightImage, javaLangBooleanViewsVISIBLE);
            com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.setVisible(this.penImage, javaLangBooleanViewsVISIBLE);
            com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.setVisible(this.eraserImage, javaLangBooleanViewsVISIBLE);
            com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.setVisible(this.bottomLayout, javaLangBooleanViewsVISIBLE);
            com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.setVisible(this.thirdDivider, javaLangBooleanViewsVISIBLE);
        }
        // Listeners are final, so setting them on every enabled change would add nothing; only a
        // full invalidation attaches them.
        if ((dirtyFlags & 0x4L) != 0) {
            this.leftImage.setOnClickListener(mCallback7);
            this.rightImage.setOnClickListener(mCallback2);
            this.penImage.setOnClickListener(mCallback4);
            this.eraserImage.setOnClickListener(mCallback3);
            this.frameLayout.setOnClickListener(mCallback1);
            this.logoImage.setOnClickListener(mCallback5);
            this.subtitleText.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, View view) {
        // localize variables for thread safety
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // clickHandler
        com.soldevan.uboardandroid.base.BaseClickListener clickHandler = this.clickHandler;



        // All seven cases do the same null-checked forward of the clicked view. A position outside
        // 1 to 7 matches no case and does nothing.
        switch(position) {
            // Id 5 belongs to mCallback5, which executeBindings puts on logoImage.
            case 5: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 3 belongs to mCallback3, which executeBindings puts on eraserImage.
            case 3: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 1 belongs to mCallback1, which executeBindings puts on frameLayout.
            case 1: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 7 belongs to mCallback7, which executeBindings puts on leftImage.
            case 7: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 4 belongs to mCallback4, which executeBindings puts on penImage.
            case 4: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 2 belongs to mCallback2, which executeBindings puts on rightImage.
            case 2: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
            // Id 6 belongs to mCallback6, which executeBindings puts on subtitleText.
            case 6: {
                // null != clickHandler
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // clickHandler != null
                if (clickHandlerJavaLangObjectNull) {



                    clickHandler.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): enabled
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
