/*
 * Gives typed access to the picture-operation layout: two TextViews, a drawing FrameLayout, a
 * FocusAreaView, a PicSixMarkLayout, six ImageViews, a RadioGroup with three pen-colour
 * RadioButtons, and two LinearLayouts. One bindable BaseClickListener is kept in mClickListener
 * for a subclass to attach to the clickable views. Instances come from the static inflate and bind
 * methods. After that a caller sets the listener with setClickListener, and getClickListener
 * returns the last one stored, or null.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.FocusAreaView;
import com.soldevan.uboardandroid.widget.PicSixMarkLayout;

public abstract class ActivityUploadPicOperateBinding extends ViewDataBinding {
    @NonNull
    public final TextView picCloseOperateTv;
    @NonNull
    public final FrameLayout picDrawMainLayout;
    @NonNull
    public final FocusAreaView picFocusTouchView;
    @NonNull
    public final PicSixMarkLayout picMarkMainLayout;
    @NonNull
    public final ImageView operateTypeFocusImg;
    @NonNull
    public final LinearLayout operateTypeGroupLayout;
    @NonNull
    public final ImageView operateTypeLaserImg;
    @NonNull
    public final ImageView operateTypePenImg;
    @NonNull
    public final ImageView operateTypeRotateImg;
    @NonNull
    public final RadioGroup picPenColorGroup;
    @NonNull
    public final RadioButton picPenGreenRadio;
    @NonNull
    public final RadioButton picPenRedRadio;
    @NonNull
    public final RadioButton picPenYellowRadio;
    @NonNull
    public final ImageView picToolFocusImg;
    @NonNull
    public final ImageView picToolLaserImg;
    @NonNull
    public final LinearLayout picUploadOperateBar;
    @NonNull
    public final TextView picMarkUndoImg;
    /**
     * In the subclass one listener is shared by eleven views: the operation icons, the tool icons,
     * the pen radios and both TextViews. It must use the View it is given to tell the clicks
     * apart.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The seventeen view parameters after the three base arguments are stored in order. Several
     * share a type (six ImageViews, three RadioButtons, two TextViews, two LinearLayouts), so
     * swapping two of the same type still compiles but wires the wrong views to the fields.
     */
    protected ActivityUploadPicOperateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView picCloseOperateTv, FrameLayout picDrawMainLayout, FocusAreaView picFocusTouchView, PicSixMarkLayout picMarkMainLayout, ImageView operateTypeFocusImg, LinearLayout operateTypeGroupLayout, ImageView operateTypeLaserImg, ImageView operateTypePenImg, ImageView operateTypeRotateImg, RadioGroup picPenColorGroup, RadioButton picPenGreenRadio, RadioButton picPenRedRadio, RadioButton picPenYellowRadio, ImageView picToolFocusImg, ImageView picToolLaserImg, LinearLayout picUploadOperateBar, TextView picMarkUndoImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picCloseOperateTv = picCloseOperateTv;
        this.picDrawMainLayout = picDrawMainLayout;
        this.picFocusTouchView = picFocusTouchView;
        this.picMarkMainLayout = picMarkMainLayout;
        this.operateTypeFocusImg = operateTypeFocusImg;
        this.operateTypeGroupLayout = operateTypeGroupLayout;
        this.operateTypeLaserImg = operateTypeLaserImg;
        this.operateTypePenImg = operateTypePenImg;
        this.operateTypeRotateImg = operateTypeRotateImg;
        this.picPenColorGroup = picPenColorGroup;
        this.picPenGreenRadio = picPenGreenRadio;
        this.picPenRedRadio = picPenRedRadio;
        this.picPenYellowRadio = picPenYellowRadio;
        this.picToolFocusImg = picToolFocusImg;
        this.picToolLaserImg = picToolLaserImg;
        this.picUploadOperateBar = picUploadOperateBar;
        this.picMarkUndoImg = picMarkUndoImg;
    }

    /**
     * Implementations store the listener and request a rebind; in the implementation that follows,
     * null detaches the click handler from every bound view on the next pass.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityUploadPicOperateBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_pic_operate, null, false);
    }

    @NonNull
    public static ActivityUploadPicOperateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_pic_operate, root, attachToRoot);
    }

    @NonNull
    public static ActivityUploadPicOperateBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
