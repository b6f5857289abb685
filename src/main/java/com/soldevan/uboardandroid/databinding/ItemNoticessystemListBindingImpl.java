/*
 * Copies a NoticesBean's title, description and time into three text views of a system notice
 * item. The constructor maps six slots, including two views found by id, and passes five of them
 * to the parent. It clears the tags of the bound views and queues a first bind. setNotices, or
 * setVariable with id 5, stores the bean, sets bit 0x1 and requests a rebind. executeBindings then
 * takes and clears the bits and writes all three strings together.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldevan.uboardandroid.bean.NoticesBean;

public class ItemNoticessystemListBindingImpl extends ItemNoticessystemListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // layoutNotice goes into slot 4 and tv_status into slot 5. Both views are found only by id
        // and receive no bound values.
        sViewsWithIds.put(R.id.layoutNotice, 4);
        sViewsWithIds.put(R.id.tv_status, 5);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNoticessystemListBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        // There are six slots in all: 0 is the root, 1 to 3 are the three tagged text views and 4
        // and 5 are the views found by id.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, sIncludes, sViewsWithIds));
    }

    private ItemNoticessystemListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The parent receives slot 4 as the layout, then slots 2, 3, 5 and 1 as TextViews. The
        // order of the arguments must match the parent's parameters.
        super(_bindingComponent, _root, 0, (ConstraintLayout) _bindings[4], (TextView) _bindings[2], (TextView) _bindings[3], (TextView) _bindings[5], (TextView) _bindings[1]);
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        // Only the three text views written by executeBindings carry binding tags to clear.
        this.descText.setTag(null);
        this.timeText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes the first pass write all three texts, as null when no bean is set.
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
        // Id 5 routes to setNotices. Any other id returns false.
        if (5 == variableId) {
            setNotices((NoticesBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNotices(@Nullable NoticesBean Notices) {
        this.notices = Notices;
        synchronized (this) {
            // Uses OR so that a pending full-rebind bit is not lost.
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
            // Reading and clearing together under the lock keeps a change made during binding from
            // being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.uboardandroid.bean.NoticesBean notices = this.notices;
        java.lang.String noticesNoticeDescript = null;
        java.lang.String noticesNoticeTime = null;
        java.lang.String noticesNoticeTitle = null;

        // After setNotices(bean) the flags are 0x1, and 0x1 & 0x3 = 1, so the three getters are
        // read. With a null bean all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (notices != null) {
                // read notices.noticeTitle
                noticesNoticeTitle = notices.getNoticeTitle();
                // read notices.noticeDescript
                noticesNoticeDescript = notices.getNoticeDescript();
                // read notices.noticeTime
                noticesNoticeTime = notices.getNoticeTime();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three texts are rewritten on any bean change, even when only one string differs.
            TextViewBindingAdapter.setText(this.descText, noticesNoticeDescript);
            TextViewBindingAdapter.setText(this.timeText, noticesNoticeTime);
            TextViewBindingAdapter.setText(this.titleText, noticesNoticeTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): notices
        flag 1 (0x2L): null
    flag mapping end*/
}
