/*
 * Shows a NavigationBean's image resource and title in a navigation item. The constructor maps
 * three tagged views and keeps the root layout privately, then queues a first bind. setNavigation,
 * or setVariable with id 5, stores the bean, sets bit 0x1 and requests a rebind. executeBindings
 * then takes and clears the bits and writes both views in one step.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.bean.NavigationBean;

public class ItemNavigationBindingImpl extends ItemNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id alone, so all three slots are filled from the views' binding
        // tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    /**
     * The root layout in slot 0 is kept here because the parent declares no field for it.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNavigationBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNavigationBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // Slot 1 is the icon ImageView and slot 2 is the title TextView.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[1], (TextView) _bindings[2]);
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full pass. With no bean, that pass writes resource id 0 and a null
            // title.
            mDirtyFlags = 2;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 routes to setNavigation. Any other id returns false.
        if (5 == variableId) {
            setNavigation((NavigationBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNavigation(@Nullable NavigationBean Navigation) {
        this.mNavigation = Navigation;
        synchronized (this) {
            // Uses OR so that a pending full-rebind bit survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Taking and clearing the bits under the lock means a change made while binding is
            // under way queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String navigationTitle = null;
        // Stays 0 when the bean is null, and that value is still passed to setImageResource.
        int navigationResId = 0;
        com.soldevan.uboardandroid.bean.NavigationBean navigation = mNavigation;

        if ((dirtyFlags & 0x3L) != 0) {


            if (navigation != null) {
                // read navigation.title
                navigationTitle = navigation.getTitle();
                // read navigation.resId
                navigationResId = navigation.getResId();
            }
        }
        // Mask 0x3 means a bean change or a full rebind. For example, flags 0x1 give 0x1 & 0x3 =
        // 1, so both the icon and the title are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the raw resource id to the project's setImageResource adapter.
            ImageBindingAdaptersKt.setImageResource(this.iconView, navigationResId);
            TextViewBindingAdapter.setText(this.titleText, navigationTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): null
    flag mapping end*/
}
