/*
 * Shows a movable, resizable circle outline and mirrors the gestures through MyApp's
 * magnifierSender. One finger drags the circle and sends integer finger deltas, and two fingers
 * pinch the radius and send the change in finger spacing. Positions are bounded by the screen size
 * read from the display metrics in the constructor. Every touch event triggers a redraw.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.utils.GeometryUtils;

public class SampleView extends View {
    Path path = null;
    private Point screenSize = new Point(1920, 1080);
    float centerX = 120;
    float centerY = 120;
    float radius = 200;
    private float startSpacing;
    //屏幕宽高
    private int screenWidth, screenHeight;
    float lastRawX = 0;
    float lastRawY = 0;
    // Fractional parts of the finger delta not yet sent.
    private float pendingDx = 0;
    private float pendingDy = 0;
    // 0 = idle, 1 = drag, 2 = pinch
    private int touchMode = 0;
    private Paint paint = new Paint();

    public SampleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);


        path = new Path();


        WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // This size is replaced two lines below by the display metrics, which then define the
        // clamping bounds.
        wm.getDefaultDisplay().getSize(screenSize);

        readScreenSize(context);
        this.screenSize = new Point(screenWidth, screenHeight);
        // Integer division, so a width of 1081 gives a center of 540.
        this.centerX = screenSize.x / 2;
        this.centerY = screenSize.y / 2;

        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
    }

    /**
     * 获取屏幕分辨率
     */
    public void readScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        Log.d("hd", "Screen Resolution" + screenWidth + ":" + screenHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT);
        path.reset();
        canvas.save();

        // Limits drawing to the screen rectangle that also bounds the circle's center.
        canvas.clipRect(0, 0, this.screenSize.x, this.screenSize.y);
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(10);
        canvas.drawPath(path, paint);
        canvas.clipPath(path, Region.Op.DIFFERENCE);
        canvas.restore();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                switch (touchMode) {
                    case 1:
                        //改变圆的位置
                        if (event.getRawX() <= screenSize.x) {
                            centerX = event.getRawX() - (lastRawX - centerX);
                        }
                        if (event.getRawY() <= screenSize.y) {
                            centerY = event.getRawY() - (lastRawY - centerY);
                        }
                        // The clamp keeps the center on screen; the circle itself may still extend
                        // past the edges.
                        if (centerX < 0) {
                            centerX = 0;
                        }
                        if (centerX > screenSize.x) {
                            centerX = screenSize.x;
                        }
                        if (centerY < 0) {
                            centerY = 0;
                        }
                        if (centerY > screenSize.y) {
                            centerY = screenSize.y;
                        }
                        // The raw finger delta is sent even when the center was clamped. Fractions
                        // are kept and added to the next move, so steady small moves still add up.
                        float dxT = event.getRawX() - lastRawX + pendingDx;
                        float dy = event.getRawY() - lastRawY + pendingDy;
                        // A delta of 2.7 sends 2 and keeps 0.7; a following delta of 0.5 makes
                        // 1.2, which sends 1 and keeps 0.2.
                        int ddx = (int) dxT;
                        int ddy = (int) dy;
                        pendingDx = dxT - ddx;
                        pendingDy = dy - ddy;
                        Log.d("hd", "ddx" + ddx + "ddy" + ddy);
                        MyApp.instance.magnifierSender.sendMove(ddx, ddy);
                        lastRawX = event.getRawX();
                        lastRawY = event.getRawY();
                        break;
                    case 2:
                        // Scaling is measured against the previous spacing, not the first one,
                        // because startSpacing is updated after each step.
                        float curSpacing = GeometryUtils.INSTANCE.getPinchDistance(event);
                        if (curSpacing > 10f) {
                            // With radius 200 and spacing going from 100 to 120, the scale is 1.2,
                            // the radius becomes 240, and 20 is sent.
                            float scaleT = curSpacing / startSpacing;
                            radius = radius + (scaleT - 1) * radius;
                            int dDis = (int) (curSpacing - startSpacing);
                            if (dDis != 0) {
                                MyApp.instance.magnifierSender.sendScale(dDis);
                                Log.d("hd", "" + dDis);
                            }
                            Log.d("hd", "scale" + scaleT);
                            // The radius stays between 80 and half the screen height. The clamp
                            // runs after the message is sent, so the sent value is not limited by
                            // it.
                            if (radius < 80) {
                                radius = 80;
                            }
                            if (radius > screenSize.y / 2) {
                                radius = screenSize.y / 2;
                            }
                            startSpacing = curSpacing;
                        }
                        break;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                touchMode = 1;
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                //多个触点，判断为缩放
                startSpacing = GeometryUtils.INSTANCE.getPinchDistance(event);
                // A spacing of 10 px or less does not enter pinch mode, so touchMode stays as it
                // was.
                if (startSpacing > 10) {
                    touchMode = 2;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger ends both drag and pinch until the next ACTION_DOWN.
                touchMode = 0;
                break;
        }
        invalidate();
        return true;
    }
}
