/*
 * Fills a courseware row with two text values taken from a CourseWareBean, its name and its user
 * name, while exposing the collect icon and more button to the parent. setCourseWare stores the
 * bean, sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2 for a full refresh.
 * executeBindings takes and clears the flags under the lock, then reads both strings from the bean
 * when either bit is set. It writes them to the text views in slots 3 and 4.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;

public class ItemCoursewareBindingImpl extends ItemCoursewareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only views referenced from code get ids here. Slots 3 and 4 hold id-less text views that
        // the bindings write into, which is why five slots are requested.
        sViewsWithIds.put(R.id.collectIcon, 1);
        sViewsWithIds.put(R.id.btnMore, 2);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public ItemCoursewareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover slots 0 through 4, which the private constructor uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCoursewareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Slot 4 receives the user name and slot 3 the courseware name in executeBindings.
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit, and bit 0x1 belongs to setCourseWare. Both fall
                // inside the 0x3 mask checked in executeBindings.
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
    public void setCourseWare(@Nullable CourseWareBean CourseWare) {
        this.mCourseWare = CourseWare;
        synchronized(this) {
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
        com.soldevan.uboardandroid.bean.CourseWareBean courseWare = mCourseWare;
        // Both strings stay null when the bean is null, and passing null to setText clears the
        // text.
        java.lang.String courseWareCoursewareName = null;
        java.lang.String courseWareCoursewareUserName = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: setCourseWare(null) gives flags 0x1, and 0x1 & 0x3 is nonzero. The null
            // check then skips the reads, so both text views are cleared.
            if (courseWare != null) {
                // read courseWare.coursewareName
                courseWareCoursewareName = courseWare.getCoursewareName();
                // read courseWare.coursewareUserName
                courseWareCoursewareUserName = courseWare.getCoursewareUserName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text and skips the write
            // when they are equal, avoiding needless relayout.
            TextViewBindingAdapter.setText(this.mboundView3, courseWareCoursewareName);
            TextViewBindingAdapter.setText(this.mboundView4, courseWareCoursewareUserName);
        }
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
