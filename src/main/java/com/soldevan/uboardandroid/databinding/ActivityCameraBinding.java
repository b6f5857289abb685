/*
 * Holds the eighteen views of the camera screen's layout and offers static methods that inflate
 * that layout or bind a view that is already inflated. By type, the views are image views, a
 * chronometer, a crop image view, a texture view, two linear layouts, a radio group with a radio
 * button, and four custom widgets from the app's widget package. There are no bound variables, so
 * these public fields are the only way this binding exposes the views.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.isseiaoki.simplecropview.CropImageView;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.widget.CameraControlView;
import com.soldevan.uboardandroid.widget.LocateCenterHorizontalView;
import com.soldevan.uboardandroid.widget.RectFindView;

public abstract class ActivityCameraBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeImg;
    @NonNull
    public final LocateCenterHorizontalView cameraTypeSelectView;
    @NonNull
    public final Chronometer liveTimeCountChronometer;
    @NonNull
    public final CropImageView cameraCropImg;
    /**
     * A TextureView, whose surface can only be used once its SurfaceTexture is available.
     */
    @NonNull
    public final TextureView cameraTextureView;
    @NonNull
    public final RectFindView rectFindView;
    @NonNull
    public final LinearLayout cameraControlLayout;
    @NonNull
    public final CameraControlView cameraControlView;
    @NonNull
    public final LinearLayout cameraCropLayout;
    @NonNull
    public final ImageView cameraSwitchImg;
    @NonNull
    public final ImageView cropCancelImg;
    @NonNull
    public final RadioGroup cropColorChooseGroup;
    @NonNull
    public final RadioButton cropPenRedRadio;
    /**
     * Written with its full class name because PhotoDrawView is the one field type that is not
     * imported.
     */
    @NonNull
    public final com.soldevan.uboardandroid.widget.PhotoDrawView cropResultImageView;
    @NonNull
    public final ImageView picCropDoneImg;
    @NonNull
    public final ImageView picCropPenImg;
    @NonNull
    public final ImageView picCropRotateImg;
    @NonNull
    public final ImageView picCropUploadImg;

    /**
     * Takes the eighteen views in the same order as the fields. ActivityCameraBindingImpl passes
     * bindings[1] to bindings[18] in this order, so adding or moving a view means changing both
     * lists together.
     */
    protected ActivityCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImg, LocateCenterHorizontalView cameraTypeSelectView, Chronometer liveTimeCountChronometer, CropImageView cameraCropImg, TextureView cameraTextureView, RectFindView rectFindView, LinearLayout cameraControlLayout, CameraControlView cameraControlView, LinearLayout cameraCropLayout, ImageView cameraSwitchImg, ImageView cropCancelImg, RadioGroup cropColorChooseGroup, RadioButton cropPenRedRadio, com.soldevan.uboardandroid.widget.PhotoDrawView cropResultImageView, ImageView picCropDoneImg, ImageView picCropPenImg, ImageView picCropRotateImg, ImageView picCropUploadImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImg = closeImg;
        this.cameraTypeSelectView = cameraTypeSelectView;
        this.liveTimeCountChronometer = liveTimeCountChronometer;
        this.cameraCropImg = cameraCropImg;
        this.cameraTextureView = cameraTextureView;
        this.rectFindView = rectFindView;
        this.cameraControlLayout = cameraControlLayout;
        this.cameraControlView = cameraControlView;
        this.cameraCropLayout = cameraCropLayout;
        this.cameraSwitchImg = cameraSwitchImg;
        this.cropCancelImg = cropCancelImg;
        this.cropColorChooseGroup = cropColorChooseGroup;
        this.cropPenRedRadio = cropPenRedRadio;
        this.cropResultImageView = cropResultImageView;
        this.picCropDoneImg = picCropDoneImg;
        this.picCropPenImg = picCropPenImg;
        this.picCropRotateImg = picCropRotateImg;
        this.picCropUploadImg = picCropUploadImg;
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root's layout params are not resolved against a parent,
        // and the caller must add the root view itself.
        return DataBindingUtil.inflate(inflater, R.layout.activity_camera, null, false);
    }

    @NonNull
    public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_camera, root, attachToRoot);
    }

    @NonNull
    public static ActivityCameraBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
