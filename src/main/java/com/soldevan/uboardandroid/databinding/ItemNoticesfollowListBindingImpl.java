/*
 * Wires the follow-notice item. The constructor maps four views, three of them by id, and passes
 * the avatar, item layout and name text to the parent. It keeps the outer root privately and
 * queues a first bind. executeBindings only clears the dirty flags, so no view receives a value
 * from here.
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

import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.widget.CircleImageView;

public class ItemNoticesfollowListBindingImpl extends ItemNoticesfollowListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // layoutItem goes into slot 1 and becomes rootLayout. iv_head goes into slot 2 and is cast
        // to CircleImageView. tv_name goes into slot 3 and becomes titleText.
        sViewsWithIds.put(R.id.layoutItem, 1);
        sViewsWithIds.put(R.id.iv_head, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
    }

    private long mDirtyFlags = -1L;

    /**
     * This is the outer root in slot 0. It is a different view from rootLayout, which is the
     * layoutItem view.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemNoticesfollowListBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNoticesfollowListBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (CircleImageView) _bindings[2], (ConstraintLayout) _bindings[1], (TextView) _bindings[3]);
        this.mboundView0 = (ConstraintLayout) _bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 keeps hasPendingBindings true until the first executeBindings.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without any view being written.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
