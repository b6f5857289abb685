/*
 * Concrete binding for the class-info layout: it takes seven id-tagged TextViews out of the
 * inflated tree and puts one click target on all of them. That target comes from two inputs, the
 * listener and the fragment, and each has its own dirty bit, with a third bit for a full rebind.
 * Setters only mark bits and request a rebind; executeBindings later uses the listener if one is
 * set and otherwise the fragment.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.ui.register.SetClassInfoFragment;

public class FragmentSetclassinfoBindingImpl extends FragmentSetclassinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_cancel, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.btn_finish, 3);
        sViewsWithIds.put(R.id.tv_grade, 4);
        sViewsWithIds.put(R.id.tv_subject, 5);
        sViewsWithIds.put(R.id.setting_grade, 6);
        sViewsWithIds.put(R.id.setting_subject, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FragmentSetclassinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: 0 for the root LinearLayout and 1 to 7 for the TextViews listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentSetclassinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Three bits are used: 0x1 for the listener, 0x2 for the fragment and 0x4 for a
                // full rebind. The 0x7 mask in executeBindings covers all three.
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
        // Only variable id 6 is recognised, and it goes to setListener. Any other id, a fragment
        // included, returns false without changing state.
        if (6 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 6 to observers of this binding; setFragment sends no such notification.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable SetClassInfoFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Marks only the fragment bit; the target is worked out again from both fields on the
            // next pass.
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
        // The register screen hands the binding its fragment (setFragment), the WeChat one a listener.
        BaseClickListener listener = mListener != null ? mListener : mFragment;
        // Example: setFragment(f) followed by setListener(null) leaves the flags at 0x3, and
        // because mListener is null every view gets f. If a non-null listener is also set, the
        // listener wins.
        if ((dirtyFlags & 0x7L) != 0) {
            this.btnFinish.setOnClickListener(listener);
            this.tvGrade.setOnClickListener(listener);
            this.tvSubject.setOnClickListener(listener);
            this.btnCancel.setOnClickListener(listener);
            this.settingGrade.setOnClickListener(listener);
            this.settingSubject.setOnClickListener(listener);
            this.btnBack.setOnClickListener(listener);
        }
    }

    /**
     * Every bit is set until invalidateAll in the constructor replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
