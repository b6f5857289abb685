/*
 * Copies the title of a GradeInfoBean into the grade item's title text. The constructor maps the
 * layout into a three-slot view array and hands the slots to the parent. It then calls
 * invalidateAll so that a first bind is queued. setGradeInfo, or setVariable with id 5, stores the
 * bean, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the object lock and writes the title.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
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

import com.soldevan.uboardandroid.bean.GradeInfoBean;

public class ItemGradelBindingImpl extends ItemGradelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // mapBindings stores the view with id iv_check in slot 2, and the constructor passes that
        // slot as the image view.
        sViewsWithIds.put(R.id.iv_check, 2);
    }

    /**
     * All bits start set, but the constructor's invalidateAll replaces them with 2. Bit 0x1 means
     * the bean changed and bit 0x2 means a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ItemGradelBindingImpl(@Nullable DataBindingComponent _bindingComponent, @NonNull View _root) {
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGradelBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        // The slots are: 0 is the root ConstraintLayout, 1 is the title TextView and 2 is the
        // iv_check image. The local field count is 0 because no observable field is watched.
        super(_bindingComponent, _root, 0, (ImageView) _bindings[2], (ConstraintLayout) _bindings[0], (TextView) _bindings[1]);
        // Clears the tag that marked each view for mapBindings, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit. The next executeBindings passes its 0x3 test even
            // when no bean was ever set, so the title is written once, as null.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true whenever any bit is set, which includes the time right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 5 is this layout's gradeInfo variable. Any other id returns false, which tells the
        // caller that this layout has no such variable.
        if (5 == variableId) {
            setGradeInfo((GradeInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGradeInfo(@Nullable GradeInfoBean GradeInfo) {
        this.mGradeInfo = GradeInfo;
        synchronized (this) {
            // Uses OR so that a pending full-rebind bit 0x2 is kept rather than overwritten.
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
            // The bits are read and cleared together under the lock. A setter that runs while
            // binding is under way then sets a fresh bit and causes another pass, instead of being
            // wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gradeInfoTitle = null;
        com.soldevan.uboardandroid.bean.GradeInfoBean gradeInfo = mGradeInfo;

        // Mask 0x3 covers a bean change and a full rebind. After setGradeInfo(bean) the flags are
        // 0x1, and 0x1 & 0x3 is nonzero, so getTitle is read. With a null bean the title stays
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (gradeInfo != null) {
                // read gradeInfo.title
                gradeInfoTitle = gradeInfo.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set on every pass that has a dirty bit, including when the bean is null.
            TextViewBindingAdapter.setText(this.titleText, gradeInfoTitle);
        }
    }

    /* flag mapping
        flag 0 (0x1L): gradeInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
