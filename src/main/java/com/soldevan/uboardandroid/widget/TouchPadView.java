package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity;

/**
 * 画触摸板的view
 */

@SuppressLint("AppCompatCustomView")
public class TouchPadView extends ImageView {

    /**
     * Time in milliseconds to distinguish a quick tap event from a long touch
     */
    private long tapTimeout;
    /**
     * Time in milliseconds to distinguish a long press event from a normal touch;
     */
    private long longPressTime;
    /**
     * Distance in dp. After the distance between of a finger from its down event exceeds this distance, the app will treat
     * the event as a touch move rather than a tap
     */
    private float touchSlop;
    /**
     * Different scale factor for finger touch movement and actual cursor movement
     */
    private float sensitivity;
    /**
     * Specify a constant or nonlinear acceleration of finger touch movement to cursor movement
     */
    private float accelExponent;
    /**
     * Similar to sensitivity, introduced only to convert pinch gesture to scrolling effect
     */
    private float zoomScale;
    /**
     * Similar to accelExponent, introduced only to make pinch gesture smoother
     */
    private float zoomExponent;
    private TouchPadActivity activity;

    private float lastX, lastY;
    /**
     * The fractional part of x and y to make up decimal scaling effect
     */
    private float fracX, fracY;
    private boolean longPressed = false;

    /**
     * Flag of potential single tap
     */
    private boolean tapCandidate;

    /**
     * Starting position of a tap action
     */
    private float downX, downY;

    /**
     * Flag of potential pinch gesture
     */
    private boolean multiTouch = false;

    /**
     * Pinch anchor
     */
    private float pinchY, pinchRemainder;

    private int pointerCount = 0;


    public TouchPadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.activity = (TouchPadActivity) context;
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TouchPadView);
        // Attributes are read by styleable index. The defaults are 150 ms, 500 ms, 7 dp, 0.7 and
        // 1.5.
        tapTimeout = a.getInteger(R.styleable.TouchPadView_tpv_tapTimeout, 150);
        longPressTime = a.getInteger(R.styleable.TouchPadView_tpv_longPressTime, 500);
        // The slop is converted from dp to px, and sensitivity is divided by density, so the same
        // finger distance in dp moves the cursor equally on any screen. At density 2, the slop is
        // 14 px and the sensitivity is 0.35 per px.
        touchSlop = a.getFloat(R.styleable.TouchPadView_tpv_touchSlop, 7) * density;
        sensitivity = a.getFloat(R.styleable.TouchPadView_tpv_sensitivity, 0.7f) / density;
        accelExponent = a.getFloat(R.styleable.TouchPadView_tpv_accelExponent, 1.5f);
        a.recycle();

        // Pinch scrolling uses a tenth of the cursor sensitivity.
        zoomScale = this.sensitivity / 10;
        zoomExponent = accelExponent;
    }

    /**
     * Calculate the distance moved by this finger from down event
     */
    private double distanceFromDown(MotionEvent event) {
        return Math.sqrt(Math.pow(event.getRawX() - downX, 2) + Math.pow(event.getRawY() - downY, 2));
    }

    /**
     * What to do when there's a finger down event
     *
     * @param again Whether it's the down event of this finger or another finger
     */
    private void onFingerDown(MotionEvent event, boolean again) { //multi_touch
        multiTouch = again;
        if (multiTouch) {
            startPinch(event);
        } else {
            startTracking(event);
        }
    }

    /**
     * Record the starting position of a finger tap
     */
    private void startTracking(MotionEvent event) {
        downX = lastX = event.getRawX();
        downY = lastY = event.getRawY();
        fracX = fracY = 0;
        tapCandidate = true;
    }

    /**
     * Record starting vertical positions of two fingers
     */
    private void startPinch(MotionEvent event) {
        // The anchor is set only when exactly two fingers are down.
        if (pointerCount == 2) {
            try {
                int p1 = 0, p2 = 1;
                pinchY = (event.getY(p1) + event.getY(p2)) / 2;
                pinchRemainder = 0;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * What to do when there's a finger move event
     */
    private void onFingerMove(MotionEvent event) {
        if (multiTouch) {
            pinchScroll(event);
        } else {
            moveCursor(event);
        }
    }

    private void moveCursor(MotionEvent event) {
        if (tapCandidate) {
            // Moving beyond the slop ends the tap. Holding still past longPressTime sends a press
            // and starts a drag that is released on finger up.
            if (distanceFromDown(event) > touchSlop) { //user is browsing
                tapCandidate = false;
            } else if (event.getEventTime() - event.getDownTime() > longPressTime) { //user is drag-n-dropping, press lbtn
                activity.sendTouchEvent(2, 0, 0, (byte) 0);
                tapCandidate = false;
                longPressed = true;
                MyApp.instance.vibrate(100);
            }
        }

        float dx = event.getRawX() - lastX;
        float dy = event.getRawY() - lastY;
        //move with concrete scale factor, add scale with non linear acceleration to
        //make it more controllable and responsive
        dx = sensitivity * dx;
        dy = sensitivity * dy;
        // Non-linear acceleration. A 10 px raw move at 0.35 sensitivity gives 3.5, and 3.5^1.5 is
        // about 6.5.
        dx = (float) (Math.pow(Math.abs(dx), accelExponent) * Math.signum(dx));
        dy = (float) (Math.pow(Math.abs(dy), accelExponent) * Math.signum(dy));
        // Carries the rounding remainder forward, so slow moves below one unit still add up.
        dx += fracX;
        dy += fracY;
        int intX = Math.round(dx);
        int intY = Math.round(dy);
        // Moves of 100 or more on either axis are not sent. Only their rounding remainder carries
        // over.
        if ((intX != 0 || intY != 0) && Math.abs(intX) < 100 && Math.abs(intY) < 100) {
            activity.sendTouchEvent(1, intX, intY, (byte) 0);
        }
        fracX = dx - intX;
        fracY = dy - intY;
        lastX = event.getRawX();
        lastY = event.getRawY();
    }

    /**
     * Convert the vertical movement of dragging with two fingers to scrolling
     */
    private void pinchScroll(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            try {
                int p1 = 0, p2 = 1;
                float y = (event.getY(p1) + event.getY(p2)) / 2;
                //z = zoomScale * dy
                float z = zoomScale * (y - pinchY);
                z = (float) (Math.pow(Math.abs(z), zoomExponent) * Math.signum(z)) + pinchRemainder;
                int zRounded = Math.round(z);
                if (zRounded != 0)
                    activity.sendTouchEvent(2048, 120 * zRounded, 0, (byte) 0);
                pinchRemainder = z - zRounded;
                // The anchor is reset on every event, so each step measures only the movement
                // since the previous event.
                pinchY = (event.getY(p1) + event.getY(p2)) / 2;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * What to do when there's a finger up event
     */
    private void onFingerUp(MotionEvent event) { //single tap , lbtn is click
        if (!multiTouch) {
            // A quick touch inside the slop is a click. The press is sent now and the release 50
            // ms later on the view's thread.
            if (event.getEventTime() - event.getDownTime() < tapTimeout &&
                    distanceFromDown(event) <= touchSlop) {
                activity.sendTouchEvent(2, 0, 0, (byte) 0);
                MyApp.instance.vibrate(50);
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.sendTouchEvent(4, 0, 0, (byte) 0);
                    }
                }, 50);
            }
            // Releases the button held by a long-press drag.
            if (longPressed) {
                activity.sendTouchEvent(4, 0, 0, (byte) 0);
                longPressed = false;
            }
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // match their cases.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        pointerCount = event.getPointerCount();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                onFingerDown(event, false);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                onFingerDown(event, true);
                // falls through to handle the move as well
            case MotionEvent.ACTION_MOVE:
                onFingerMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Once one of the fingers lifts, further moves drive the cursor again.
                multiTouch = false;
                int keep = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getRawX() - event.getX() + event.getX(keep);
                lastY = event.getRawY() - event.getY() + event.getY(keep);
                fracX = fracY = 0;
                break;
            case MotionEvent.ACTION_UP:
                onFingerUp(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                if (longPressed) {
                    activity.sendTouchEvent(4, 0, 0, (byte) 0);
                    longPressed = false;
                }
                break;
        }
        return true;
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
    }
}
