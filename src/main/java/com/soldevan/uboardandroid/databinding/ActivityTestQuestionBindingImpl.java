/*
 * Binds the test-question screen, whose root is a FrameLayout, to a click handler and a
 * TextQuestionViewModel. The constructor maps twenty-two id-tagged views plus the root. Sixteen go
 * to the parent's public fields, and six clickable views are kept in private fields here.
 * setClickHandler sets bit 0x1, setViewModel sets bit 0x2 and notifies property 12, and
 * invalidateAll sets 0x4. executeBindings acts only on bits 0x1 or 0x4, attaching the handler to
 * the six private views.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel;

public class ActivityTestQuestionBindingImpl extends ActivityTestQuestionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order, not the parent's parameter order: firstImage is bindings[3] yet
        // is the parent's first view argument, and drawerLayout in bindings[1] is passed seventh.
        sViewsWithIds.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(R.id.contentLayout, 2);
        sViewsWithIds.put(R.id.firstImage, 3);
        sViewsWithIds.put(R.id.titleText, 4);
        sViewsWithIds.put(R.id.tv_exit, 5);
        sViewsWithIds.put(R.id.tv_question, 6);
        sViewsWithIds.put(R.id.tv_common, 7);
        sViewsWithIds.put(R.id.tv_my, 8);
        sViewsWithIds.put(R.id.tv_filter, 9);
        sViewsWithIds.put(R.id.secondImage, 10);
        sViewsWithIds.put(R.id.firstText, 11);
        sViewsWithIds.put(R.id.firstList, 12);
        sViewsWithIds.put(R.id.rvQuestion, 13);
        sViewsWithIds.put(R.id.layoutFilter, 14);
        sViewsWithIds.put(R.id.titleLabel, 15);
        sViewsWithIds.put(R.id.iv_close, 16);
        sViewsWithIds.put(R.id.thirdImage, 17);
        sViewsWithIds.put(R.id.secondText, 18);
        sViewsWithIds.put(R.id.rvFilter, 19);
        sViewsWithIds.put(R.id.secondList, 20);
        sViewsWithIds.put(R.id.thirdText, 21);
        sViewsWithIds.put(R.id.fourthText, 22);
    }

    /**
     * The root view from slot 0; its tag is cleared in the constructor.
     */
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * tvExit, tvQuestion, tvCommon, tvMy, tvFilter and ivClose have no public field;
     * executeBindings uses them to attach the click handler.
     */
    @NonNull
    private final TextView tvExit;

    @NonNull
    private final TextView tvQuestion;

    @NonNull
    private final TextView tvCommon;

    @NonNull
    private final TextView tvMy;

    @NonNull
    private final TextView tvFilter;

    @NonNull
    private final ImageView ivClose;

    public ActivityTestQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 23 is the root plus the twenty-two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTestQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with a parent parameter position. The RecyclerViews from slots
        // 12, 20, 13 and 19 share a type, so a reordered slot would bind the wrong list with no
        // error.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[10]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[17]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (DrawerLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[20]
            , (TextView) bindings[21]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[22]
            , (LinearLayout) bindings[14]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[19]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        // Slots 5 to 9 and 16 hold the six views kept here; their ids are tv_exit through
        // tv_filter and iv_close.
        this.tvExit = (TextView) bindings[5];
        this.tvQuestion = (TextView) bindings[6];
        this.tvCommon = (TextView) bindings[7];
        this.tvMy = (TextView) bindings[8];
        this.tvFilter = (TextView) bindings[9];
        this.ivClose = (ImageView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit for this layout, since 0x1 and 0x2 are taken by the click
                // handler and the view model; assigning drops those bits until the pass.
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
        // Only id 12, the view model, is accepted; an object that is not a TextQuestionViewModel
        // throws ClassCastException, while null is allowed.
        if (12 == variableId) {
            setViewModel((TextQuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable BaseClickListener ClickHandler) {
        // clickHandler is an inherited field; the lock below covers only the flag update.
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TextQuestionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 12, the id setVariable maps to the view model, before
        // requesting the rebind.
        notifyPropertyChanged(12);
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
            // Taken and zeroed under the lock so a setter running during the pass leaves its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all six views receive the same reference.
        BaseClickListener clickHandler = this.clickHandler;
        // 0x5 combines the handler bit 0x1 and the full-rebind bit 0x4. After setViewModel alone
        // the flags are 0x2, and 0x2 & 0x5 = 0, so no listener changes. The first pass after
        // construction has 0x4 and wires all six views.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvExit.setOnClickListener(clickHandler);
            this.tvQuestion.setOnClickListener(clickHandler);
            this.ivClose.setOnClickListener(clickHandler);
            this.tvCommon.setOnClickListener(clickHandler);
            this.tvMy.setOnClickListener(clickHandler);
            this.tvFilter.setOnClickListener(clickHandler);
        }
    }

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
