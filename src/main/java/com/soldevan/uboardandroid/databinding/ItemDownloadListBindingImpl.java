/*
 * Binds one download-list row. It finds the row's views once, hands five of them to the parent
 * class, and keeps the root and one unnamed TextView for itself. setCoursewareInfo stores the
 * item, sets dirty bit 0x1 and asks for a rebind. executeBindings later reads and clears the bits
 * under the object lock and writes the courseware file name into that TextView. The constructor
 * ends with invalidateAll, so the first pass runs even if no item is ever set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CoursewareInfo;

public class ItemDownloadListBindingImpl extends ItemDownloadListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slot 6 has
        // no id entry, so mapBindings must find that view by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivOperation, 1);
        sViewsWithIds.put(R.id.tvDownloadProgress, 2);
        sViewsWithIds.put(R.id.tvFileSize, 3);
        sViewsWithIds.put(R.id.progressDownload, 4);
        sViewsWithIds.put(R.id.ivSelect, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView6;

    public ItemDownloadListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6, match the casts in the private constructor; changing the layout's
        // view count means changing this number and those casts together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemDownloadListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (ImageView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag was only needed to find it during mapping, so it is cleared here.
        this.mboundView0.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x2 and queues the first pass that fills the file name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything, while bit 0x1 marks a new CoursewareInfo.
                // Assigning rather than OR-ing drops any earlier bits, since 0x2 already covers
                // them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No child bindings or observed fields exist, so any dirty bit is the only source of
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for every id, so values reach this binding only through setCoursewareInfo.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setCoursewareInfo(@Nullable CoursewareInfo CoursewareInfo) {
        this.mCoursewareInfo = CoursewareInfo;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so a full rebind is not lost when the
            // item changes before the pass runs.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so no field
        // change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs during the pass
            // then sets a fresh bit and schedules another pass instead of being swallowed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soldevan.uboardandroid.bean.CoursewareInfo coursewareInfo = mCoursewareInfo;
        java.lang.String coursewareInfoFileName = null;

        // Mask 0x3 covers both bits. After only setCoursewareInfo the flags are 0x1, and after
        // invalidateAll they are 0x2; both give a nonzero result, so the name is re-read.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null item leaves the name null, and the text view is then given null text.
            if (coursewareInfo != null) {
                // read coursewareInfo.fileName
                coursewareInfoFileName = coursewareInfo.getFileName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, coursewareInfoFileName);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
