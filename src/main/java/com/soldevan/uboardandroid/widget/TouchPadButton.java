/*
 * Turns presses on the touch-pad buttons into calls to the hosting TouchPadActivity's
 * sendTouchEvent. The constructor picks an action code from the view's id. pressDown then sends
 * that code's press event and vibrates, and release sends the matching release event for the two
 * codes that have one.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity;

/**
 * 触摸板点击事件绘制按钮
 */
@SuppressLint("AppCompatCustomView")
public class TouchPadButton extends Button {

    private TouchPadActivity activity;
    private byte actionCode;

    public TouchPadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The Context is cast to TouchPadActivity, so this button only works inside that activity;
        // any other context throws ClassCastException.
        this.activity = (TouchPadActivity) context;

        //set the action code
        switch (getId()) {
            case R.id.btn_left: //左键
                actionCode = 1;
                break;
            case R.id.btn_mid: //滑轮
                actionCode = 2;
                break;
            case R.id.btn_scroll_up: //滑轮往上
                actionCode = 3;
                break;
            case R.id.btn_scroll_down: //滑轮往下
                actionCode = 4;
                break;
            default:
                actionCode = 0;
                break;
        }
    }

    private void pressDown(MotionEvent event) {
        // Codes 1 and 2 send a press value (2 or 8) here and a matching release value (4 or 16) in
        // release. Codes 3 and 4 send one 2048 event with +120 or -120 and nothing on release.
        switch (actionCode) {
            case 1:
                activity.sendTouchEvent(2, 0, 0, (byte) 0);
                break;
            case 2:
                activity.sendTouchEvent(8, 0, 0, (byte) 0);
                break;
            case 3:
                activity.sendTouchEvent(2048, 120, 0, (byte) 0);
                break;
            case 4:
                activity.sendTouchEvent(2048, -120, 0, (byte) 0);

        }
        // The pressed state is set by hand because onTouchEvent bypasses Button's own handling;
        // every press calls vibrate(50), even with code 0.
        setPressed(true);
        MyApp.instance.vibrate(50);
    }

    private void release(MotionEvent event) {
        switch (actionCode) {
            case 1:
                activity.sendTouchEvent(4, 0, 0, (byte) 0);
                break;
            case 2:
                activity.sendTouchEvent(16, 0, 0, (byte) 0);
                break;
            case 3:
                break;
            case 4:
                break;
        }
        // Cleared on both up and cancel, so the button never stays drawn as pressed.
        setPressed(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only down, up and cancel are acted on. The event is always consumed, so Button's own click
        // handling never runs.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressDown(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(event);
                break;
        }

        return true;
    }
}
