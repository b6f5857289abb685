/*
 * Binds the picture-operation layout. The constructor maps the root and seventeen id-tagged views
 * into an eighteen-slot array, hands slots 1 to 17 to the base class and requests a full first
 * pass. setClickListener sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes
 * and clears the flags, and when either bit is set it gives the current listener to eleven of the
 * views. The drawing FrameLayout, the FocusAreaView, the PicSixMarkLayout, the RadioGroup and both
 * LinearLayouts get no listener here.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.FocusAreaView;
import com.soldevan.uboardandroid.widget.PicSixMarkLayout;

public class ActivityUploadPicOperateBindingImpl extends ActivityUploadPicOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order here must match the casts in the private constructor; 17 ids plus root slot 0
        // give the 18 passed to mapBindings.
        sViewsWithIds.put(R.id.pic_close_operate_tv, 1);
        sViewsWithIds.put(R.id.picDrawMainLayout, 2);
        sViewsWithIds.put(R.id.picFocusTouchView, 3);
        sViewsWithIds.put(R.id.picMarkMainLayout, 4);
        sViewsWithIds.put(R.id.operate_type_focus_img, 5);
        sViewsWithIds.put(R.id.operateTypeGroupLayout, 6);
        sViewsWithIds.put(R.id.operate_type_laser_img, 7);
        sViewsWithIds.put(R.id.operate_type_pen_img, 8);
        sViewsWithIds.put(R.id.operate_type_rotate_img, 9);
        sViewsWithIds.put(R.id.picPenColorGroup, 10);
        sViewsWithIds.put(R.id.pic_pen_green_radio, 11);
        sViewsWithIds.put(R.id.pic_pen_red_radio, 12);
        sViewsWithIds.put(R.id.pic_pen_yellow_radio, 13);
        sViewsWithIds.put(R.id.pic_tool_focus_img, 14);
        sViewsWithIds.put(R.id.pic_tool_laser_img, 15);
        sViewsWithIds.put(R.id.picUploadOperateBar, 16);
        sViewsWithIds.put(R.id.pic_mark_undo_img, 17);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityUploadPicOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityUploadPicOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[2]
            , (FocusAreaView) bindings[3]
            , (PicSixMarkLayout) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (RadioGroup) bindings[10]
            , (RadioButton) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (ImageView) bindings[14]
            , (ImageView) bindings[15]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is in the array. setRootTag then records this binding
        // on the root, so later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing, so a pending 0x1 is dropped, yet the 0x3
                // mask in executeBindings still catches 0x2 and applies the listener.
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
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Example: flags of 0 become 0x1, and 0x1 & 0x3 = 1 on the next pass, so the new
            // listener reaches all eleven views at once.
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
            // Read and cleared together under the lock, so a setClickListener from another thread
            // lands in this pass or the next, never in neither.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // With neither bit set the views keep the listener from the previous pass; nothing is
        // reset to null here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.operateTypeFocusImg.setOnClickListener(clickListener);
            this.operateTypeLaserImg.setOnClickListener(clickListener);
            this.operateTypePenImg.setOnClickListener(clickListener);
            this.operateTypeRotateImg.setOnClickListener(clickListener);
            this.picCloseOperateTv.setOnClickListener(clickListener);
            // Taps on the three pen RadioButtons go to the same click listener as the icons and
            // TextViews.
            this.picPenGreenRadio.setOnClickListener(clickListener);
            this.picPenRedRadio.setOnClickListener(clickListener);
            this.picPenYellowRadio.setOnClickListener(clickListener);
            this.picToolFocusImg.setOnClickListener(clickListener);
            this.picToolLaserImg.setOnClickListener(clickListener);
            this.picMarkUndoImg.setOnClickListener(clickListener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
