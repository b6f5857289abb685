/*
 * Concrete binding for activity_editinformation that finds its thirteen views once and keeps the
 * click listener in step through a dirty-bit mask. mapBindings fills a 14-slot array from the id
 * table, and the private constructor casts the slots into the parent's fields before calling
 * invalidateAll. setClick sets bit 0x1 and invalidateAll sets 0x2, and each requests a rebind.
 * executeBindings atomically takes and clears the mask, then reassigns the listener to the back
 * image and the six row layouts if either bit was set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.CircleImageView;

public class ActivityEditinformationBindingImpl extends ActivityEditinformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the parent constructor's parameter order. Slot 0 is the root, so the
        // thirteen ids take slots 1 to 13 and the array size is 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tvTeach, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.tvBook, 4);
        sViewsWithIds.put(R.id.tv_grade, 5);
        sViewsWithIds.put(R.id.tv_subject, 6);
        sViewsWithIds.put(R.id.tvUserName, 7);
        sViewsWithIds.put(R.id.ll_name, 8);
        sViewsWithIds.put(R.id.ll_grade, 9);
        sViewsWithIds.put(R.id.ll_subject, 10);
        sViewsWithIds.put(R.id.ll_teach, 11);
        sViewsWithIds.put(R.id.ll_book, 12);
        sViewsWithIds.put(R.id.ll_head, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEditinformationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view's real class. For example, slot 3 must be a CircleImageView,
     * or construction throws a ClassCastException.
     */
    private ActivityEditinformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (EditText) bindings[2]
            , (CircleImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            );
        // The root is not in the id table, so it occupies slot 0. Its tag is cleared before
        // setRootTag links this binding to the root.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first pass attaches the listener, which is null if setClick has not run yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones mask with the refresh bit 0x2 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero mask means executeBindings has not yet applied the latest state.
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
        this.mClick = Click;
        synchronized(this) {
            // ORing keeps any pending refresh: a mask of 0x2 becomes 0x3, and both pass the 0x3
            // test.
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
            // Copying and zeroing the mask under one lock means a concurrent setClick is either
            // applied in this pass or kept for the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        // Example: a mask of 0x1 gives 0x1 & 0x3 = 1, so the listener is set on ivBack and the six
        // ll rows. The text views, tvTeach and ivHead get none directly.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(click);
            this.llName.setOnClickListener(click);
            this.llGrade.setOnClickListener(click);
            this.llSubject.setOnClickListener(click);
            this.llTeach.setOnClickListener(click);
            this.llBook.setOnClickListener(click);
            this.llHead.setOnClickListener(click);
        }
    }

    /**
     * Starts with all bits set, until the constructor's invalidateAll narrows the value to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
