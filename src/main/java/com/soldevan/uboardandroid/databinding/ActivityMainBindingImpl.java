/*
 * Builds the binding for a root view by finding thirteen views by id, taking the root from slot 0,
 * and handing all fourteen to the superclass. The layout binds no variables and observes nothing,
 * so onFieldChange always returns false and a binding pass only clears the dirty flags.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.soldevan.uboardandroid.R;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.widget.DrawView;
import com.soldevan.uboardandroid.widget.ShowView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots that the constructor passes in a different order. btn_clear (8)
        // becomes one, btn_default_style (9) two, btn_option (7) three, btn_query_style (10) four,
        // btn_rotate (6) five and btn_select (11) six. image (12) becomes exit, imageView2 (13)
        // web, layout (2) container and frameLayout (3) flWeb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.drawView, 4);
        sViewsWithIds.put(R.id.root, 5);
        sViewsWithIds.put(R.id.btn_rotate, 6);
        sViewsWithIds.put(R.id.btn_option, 7);
        sViewsWithIds.put(R.id.btn_clear, 8);
        sViewsWithIds.put(R.id.btn_default_style, 9);
        sViewsWithIds.put(R.id.btn_query_style, 10);
        sViewsWithIds.put(R.id.btn_select, 11);
        sViewsWithIds.put(R.id.image, 12);
        sViewsWithIds.put(R.id.imageView2, 13);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root at 0 plus the thirteen id-mapped views at 1 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (Button) bindings[7]
            , (Button) bindings[10]
            , (Button) bindings[6]
            , (Button) bindings[11]
            , (DrawView) bindings[4]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[12]
            , (ImageView) bindings[13]
            , (FrameLayout) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (ShowView) bindings[1]
            );
        // The root is the one view in slot 0 that is not found by id; its lookup tag is cleared
        // once the binding holds it.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only flag ever set is 0x1 from invalidateAll, and nothing depends on data, so the
        // pass just resets it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
