/*
 * Maps the cloud screen's sixteen views into an array, casts slots 1 to 15 in order into the
 * parent's fields and keeps slot 0 as the root layout. Two dirty bits drive rebinding: setClick
 * sets 0x1 and invalidateAll sets 0x2. executeBindings takes both under a lock and, if either is
 * set, attaches the current click listener to eight of the views. The other views get no listener
 * here.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class FragmentCloudBindingImpl extends FragmentCloudBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers must line up with the casts in the private constructor. For example,
        // R.id.iv_add at 9 becomes ivAdd; moving it would cast the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_toolbar, 1);
        sViewsWithIds.put(R.id.tv_select_all, 2);
        sViewsWithIds.put(R.id.tvSelectNum, 3);
        sViewsWithIds.put(R.id.tv_main_bar_title, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
        sViewsWithIds.put(R.id.folderPathRecyclerView, 6);
        sViewsWithIds.put(R.id.refreshLayout, 7);
        sViewsWithIds.put(R.id.coursewareRecyclerView, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.iv_select, 10);
        sViewsWithIds.put(R.id.layoutSelect, 11);
        sViewsWithIds.put(R.id.tvCourseware, 12);
        sViewsWithIds.put(R.id.btn_operation, 13);
        sViewsWithIds.put(R.id.iv_down, 14);
        sViewsWithIds.put(R.id.tv_delete, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentCloudBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root at 0 plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentCloudBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[6]
            , (SmartRefreshLayout) bindings[7]
            , (RecyclerView) bindings[8]
            , (ImageView) bindings[9]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops a pending 0x1, but 0x2 alone still passes the 0x3 mask,
                // so the listener is applied anyway.
                mDirtyFlags = 0x2L;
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
    public void setClick(@Nullable BaseClickListener Click) {
        // The listener is stored before the bit is raised, so any pass this bit triggers reads the
        // new listener.
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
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
        // A null listener here leaves the eight views with no click handler.
        BaseClickListener click = mClick;
        // Example: a fresh binding holds 0x2, and setClick makes it 0x3. Since 0x3 & 0x3 is
        // nonzero, all eight views get the listener. A later pass with the flags at 0 skips this
        // block.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivAdd.setOnClickListener(click);
            this.ivSelect.setOnClickListener(click);
            this.tvSelectAll.setOnClickListener(click);
            this.btnOperation.setOnClickListener(click);
            this.tvMainBarTitle.setOnClickListener(click);
            this.ivDown.setOnClickListener(click);
            this.tvCancel.setOnClickListener(click);
            this.tvDelete.setOnClickListener(click);
        }
    }

    /**
     * Field initializers run after super returns, so invalidateAll in the constructor overwrites
     * this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
