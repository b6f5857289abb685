/*
 * Fills in the camera screen binding. A static table maps each of the eighteen view ids to a slot
 * from 1 to 18. mapBindings fills a 19-slot array with the root LinearLayout in slot 0, and the
 * constructor casts every slot to the type its base-class parameter expects. With no variables,
 * the binding's change tracking is a single refresh bit that invalidateAll sets and
 * executeBindings clears.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.widget.CameraControlView;
import com.soldevan.uboardandroid.widget.LocateCenterHorizontalView;
import com.soldevan.uboardandroid.widget.RectFindView;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow the order of the base-class constructor's parameters, from closeImg in slot
        // 1 to picCropUploadImg in slot 18. Adding a view means a new slot here, a larger count
        // passed to mapBindings, and a new cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeImg, 1);
        sViewsWithIds.put(R.id.cameraTypeSelectView, 2);
        sViewsWithIds.put(R.id.liveTimeCountChronometer, 3);
        sViewsWithIds.put(R.id.cameraCropImg, 4);
        sViewsWithIds.put(R.id.cameraTextureView, 5);
        sViewsWithIds.put(R.id.rectFindView, 6);
        sViewsWithIds.put(R.id.cameraControlLayout, 7);
        sViewsWithIds.put(R.id.cameraControlView, 8);
        sViewsWithIds.put(R.id.cameraCropLayout, 9);
        sViewsWithIds.put(R.id.cameraSwitchImg, 10);
        sViewsWithIds.put(R.id.cropCancelImg, 11);
        sViewsWithIds.put(R.id.cropColorChooseGroup, 12);
        sViewsWithIds.put(R.id.cropPenRedRadio, 13);
        sViewsWithIds.put(R.id.cropResultImageView, 14);
        sViewsWithIds.put(R.id.picCropDoneImg, 15);
        sViewsWithIds.put(R.id.picCropPenImg, 16);
        sViewsWithIds.put(R.id.picCropRotateImg, 17);
        sViewsWithIds.put(R.id.picCropUploadImg, 18);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the 18 mapped views plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing here is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LocateCenterHorizontalView) bindings[2]
            , (Chronometer) bindings[3]
            , (CropImageView) bindings[4]
            , (TextureView) bindings[5]
            , (RectFindView) bindings[6]
            , (LinearLayout) bindings[7]
            , (CameraControlView) bindings[8]
            , (LinearLayout) bindings[9]
            , (ImageView) bindings[10]
            , (ImageView) bindings[11]
            , (RadioGroup) bindings[12]
            , (RadioButton) bindings[13]
            , (com.soldevan.uboardandroid.widget.PhotoDrawView) bindings[14]
            , (ImageView) bindings[15]
            , (ImageView) bindings[16]
            , (ImageView) bindings[17]
            , (ImageView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag of the root, and setRootTag then links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the refresh bit, which schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses.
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
        // Always false, since this binding has no variables to accept.
        variableSet = false;
            return variableSet;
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
            // No view is updated, and the pass only clears the mask. hasPendingBindings returns
            // false afterward until invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces that with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
