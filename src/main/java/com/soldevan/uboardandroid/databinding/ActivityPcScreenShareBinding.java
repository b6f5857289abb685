/*
 * Declares the view fields of a screen with a touch-dispatching view, surfaces, an address input,
 * a three-button mode group, a connect button and a control layout, plus a bindable click
 * listener. A subclass passes sixteen views in constructor order and implements setListener. No
 * subclass of this class is shown, so which views fill the four trailing fields depends on the
 * caller.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.DispatchTouchView;

public abstract class ActivityPcScreenShareBinding extends ViewDataBinding {

    @NonNull
    public final DispatchTouchView screenTouchView;

    @NonNull
    public final SurfaceView screenSurface;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView fullscreenIcon;

    @NonNull
    public final EditText addressInput;

    @NonNull
    public final ImageView refreshIcon;

    /**
     * Subclasses store the listener here through setListener.
     */
    @Bindable
    protected BaseClickListener listener;

    @NonNull
    public final RadioGroup modeGroup;

    @NonNull
    public final RadioButton firstModeButton;

    @NonNull
    public final RadioButton secondModeButton;

    @NonNull
    public final RadioButton thirdModeButton;

    @NonNull
    public final Button connectButton;

    @NonNull
    public final LinearLayout controlLayout;
    /**
     * This field and the next three come from the four trailing constructor parameters. They are
     * separate references from screenTouchView, screenSurface, addressInput and controlLayout
     * unless the caller passes the same objects.
     */
    @NonNull
    public final DispatchTouchView dispatchTouchView;
    @NonNull
    public final SurfaceView showVideoSurface;
    @NonNull
    public final EditText vncInputEditText;
    @NonNull
    public final LinearLayout vncSendTextLayout;

    /**
     * The twelve parameters on their own lines come first, followed by four on one line. A
     * subclass must pass its casts in exactly this order.
     */
    protected ActivityPcScreenShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DispatchTouchView screenTouchView
        , SurfaceView screenSurface
        , ImageView closeIcon
        , ImageView fullscreenIcon
        , EditText addressInput
        , ImageView refreshIcon
        , RadioGroup modeGroup
        , RadioButton firstModeButton
        , RadioButton secondModeButton
        , RadioButton thirdModeButton
        , Button connectButton
        , LinearLayout controlLayout, DispatchTouchView dispatchTouchView, SurfaceView showVideoSurface, EditText vncInputEditText, LinearLayout vncSendTextLayout
    ) {
        // The local field count is passed on to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.screenTouchView = screenTouchView;
        this.screenSurface = screenSurface;
        this.closeIcon = closeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.addressInput = addressInput;
        this.refreshIcon = refreshIcon;
        this.modeGroup = modeGroup;
        this.firstModeButton = firstModeButton;
        this.secondModeButton = secondModeButton;
        this.thirdModeButton = thirdModeButton;
        this.connectButton = connectButton;
        this.controlLayout = controlLayout;
        this.dispatchTouchView = dispatchTouchView;
        this.showVideoSurface = showVideoSurface;
        this.vncInputEditText = vncInputEditText;
        this.vncSendTextLayout = vncSendTextLayout;
    }
    public abstract void setListener(@Nullable BaseClickListener listener);

}
