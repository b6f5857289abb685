/*
 * Shows a page number and a favorite state on one root TextView: the text comes from the page and
 * the selected state from the favorite flag. Each setter stores its value, ORs in its own dirty
 * bit and requests a rebind. executeBindings then applies only the parts whose bit, or the
 * full-refresh bit, is set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.bean.PageBean;

public class ItemCloudCoursewareBindingImpl extends ItemCloudCoursewareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    @NonNull
    private final TextView mboundView0;

    public ItemCloudCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemCloudCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything, while the page owns 0x1 and the favorite owns
                // 0x2.
                mDirtyFlags = 0x4L;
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
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setPage(@Nullable PageBean Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setFavorite(boolean Favorite) {
        this.mFavorite = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PageBean page = mPage;
        // Mask 0x5 covers a page change or a full refresh; with a null page the text is set to
        // null, which clears it. Example: setFavorite(true) alone leaves 0x2, and 0x2 & 0x5 is 0,
        // so the text is not touched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setText(page != null ? String.valueOf(page.getPageNum()) : null);
        }
        boolean favorite = mFavorite;
        // Mask 0x6 covers a favorite change or a full refresh. After setPage alone (flags 0x1),
        // the selected state is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setSelected(favorite);
        }
    }

    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x4 before any
     * setter runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
