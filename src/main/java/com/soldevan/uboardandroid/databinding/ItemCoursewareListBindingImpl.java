/*
 * Binds a CourseWareBean onto a courseware list row: the name goes to an id-less TextView, and the
 * collect count, turned into a string, goes to tvCollectionNumber. The constructor maps eleven
 * slots, passes slots 1 to 9 to the parent, keeps slots 0 and 10 itself, clears their tags and
 * forces an initial refresh. setCourseWare sets bit 0x1 and requests a rebind, and invalidateAll
 * sets 0x2. executeBindings reads the bean only when one of those bits is set, then writes both
 * texts together.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;

public class ItemCoursewareListBindingImpl extends ItemCoursewareListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot index the private constructor casts. Slot 0 is the root and
        // slot 10 has no id, which is why mapBindings is asked for eleven slots.
        sViewsWithIds.put(R.id.iv_collect, 1);
        sViewsWithIds.put(R.id.btnMore, 2);
        sViewsWithIds.put(R.id.tvCollectionNumber, 3);
        sViewsWithIds.put(R.id.tvCoursewareDate, 4);
        sViewsWithIds.put(R.id.layoutDetails, 5);
        sViewsWithIds.put(R.id.layout_select, 6);
        sViewsWithIds.put(R.id.ivCourseware, 7);
        sViewsWithIds.put(R.id.ivFolder, 8);
        sViewsWithIds.put(R.id.ivSelect, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;

    public ItemCoursewareListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCoursewareListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 is the text view that receives the courseware name. It is held privately because
        // it has no id in the map above.
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. It falls inside the 0x3 mask, so every text is rewritten on
                // the next executeBindings.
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
        java.lang.String courseWareCoursewareName = null;
        // With a null bean both strings stay null, and both text views are cleared.
        java.lang.String courseWareCoursewareCollectNum = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Example: a bean with a collect count of 12 yields the text "12" for
            // tvCollectionNumber. Setting the same bean again still sets 0x1, but the adapter
            // leaves text that is unchanged alone.
            if (courseWare != null) {
                // read courseWare.coursewareName
                courseWareCoursewareName = courseWare.getCoursewareName();
                // read String.valueOf(courseWare.coursewareCollectNum)
                courseWareCoursewareCollectNum = String.valueOf(courseWare.getCoursewareCollectNum());
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name and the count are written together, so a change to either requires the
            // whole bean to be set again.
            TextViewBindingAdapter.setText(this.mboundView10, courseWareCoursewareName);
            TextViewBindingAdapter.setText(this.tvCollectionNumber, courseWareCoursewareCollectNum);
        }
    }

    /**
     * Starts as all ones, then the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
