/*
 * Shows one slide page: its image, its number and a loading indicator, and marks the root layout
 * as selected. setPage sets bit 0x1 and setSelected sets bit 0x2, and each requests a rebind.
 * executeBindings takes and clears the bits under the lock and refreshes only the views tied to
 * the bits that are set. Bit 0x4 from invalidateAll refreshes everything.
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
import com.soldevan.uboardandroid.bean.PageBean;
import com.qmuiteam.qmui.widget.QMUILoadingView;

public class ItemPptPreviewBindingImpl extends ItemPptPreviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is found by id alone. All four slots are filled from binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemPptPreviewBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private ItemPptPreviewBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The slots are: 0 is the root layout, 1 is the page image, 2 is the number text and 3 is
        // the loading view.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[1], (ConstraintLayout) _bindings[0], (QMUILoadingView) _bindings[3], (TextView) _bindings[2]);
        this.pageImage.setTag(null);
        this.rootLayout.setTag(null);
        this.loadingView.setTag(null);
        this.pageNumText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is part of both masks, 0x5 and 0x6, so the first pass writes every view.
            mDirtyFlags = 4;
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
        // Id 5 routes to setPage and id 3 to setSelected. Any other id returns false.
        if (5 == variableId) {
            setPage((PageBean) variable);
        } else if (3 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPage(@Nullable PageBean Page) {
        this.mPage = Page;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized (this) {
            // Selection has its own bit, so a selection change restyles only the root. For
            // example, flags 0x2 give 0x2 & 0x5 = 0, so the image is not reloaded, while 0x2 & 0x6
            // is nonzero.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.uboardandroid.bean.PageBean page = mPage;
        java.lang.Boolean selected = mSelected;
        java.lang.String pagePath = null;
        int pageNum = 0;
        boolean pagePathIsNull = false;
        java.lang.String pageNumConvertPageNumJava = null;
        java.lang.String pageTimestamp = null;

        // Mask 0x5 means the page changed or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {


            if (page != null) {
                // read page.path
                pagePath = page.getPath();
                // read page.pageNum
                pageNum = page.getPageNum();
                // read page.timestamp
                pageTimestamp = page.getTimestamp();
            }
            // read page.path == null
            pagePathIsNull = pagePath == null;
            // read String.valueOf(page.pageNum)
            pageNumConvertPageNumJava = java.lang.String.valueOf(pageNum);
        }
        // read safeUnbox(selected)
        boolean selectedSafeUnbox = false;
        if ((dirtyFlags & 0x6L) != 0) {

            // safeUnbox turns a null selected into false.
            selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image is loaded from the page path along with the page timestamp.
            ImageBindingAdaptersKt.loadImageNoCache(this.pageImage, pagePath, pageTimestamp);
            ImageBindingAdaptersKt.setVisible(this.loadingView, pagePathIsNull);
            TextViewBindingAdapter.setText(this.pageNumText, pageNumConvertPageNumJava);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The root layout's selected state follows the unboxed flag, which is false when
            // selected is null.
            ImageBindingAdaptersKt.setSelected(this.rootLayout, selectedSafeUnbox);
        }
    }

    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): selected
        flag 2 (0x4L): null
    flag mapping end*/
}
