/*
 * Touch surface with two modes. In MOUSE mode it turns touches into numeric mouse event codes for
 * a VncControlListener. In DRAW mode it draws freehand strokes onto an off-screen bitmap and also
 * reports numeric draw event codes. onSizeChanged creates the bitmap and the canvas backed by it;
 * undo, clearAll and stroke drawing all write to that canvas, so the view must be laid out before
 * any of them run. Finished strokes are kept with their colors in paths so undo can clear the
 * bitmap and replay them, and switching to MOUSE mode erases them all.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.bean.GraffitiPath;

import java.util.ArrayList;
import java.util.List;

public class DispatchTouchView extends View {

    private int penColor;
    private TouchMode currentType = TouchMode.MOUSE;
    private Paint paint;
    private Path path;
    /**
     * Completed strokes in drawing order; undo removes the last entry.
     */
    private List<GraffitiPath> paths = new ArrayList<>();
    private Canvas canvas;
    private Bitmap bitmap;
    private Rect bounds;
    private VncControlListener listener;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    /**
     * Copy of the last ACTION_UP in MOUSE mode, compared against the next ACTION_DOWN to detect a
     * quick second tap.
     */
    private MotionEvent lastDownEvent;

    public void releaseBitmap() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            Log.d("mBitmapRelease1", "the bitmap release 22");
            bitmap = null;
        }
    }

    public enum TouchMode {
        MOUSE,
        DRAW
    }

    public DispatchTouchView(Context context) {
        this(context, null);
    }

    public DispatchTouchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DispatchTouchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDrawingCacheEnabled(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        penColor = Color.RED;
        currentType = TouchMode.MOUSE;
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setDither(true); // 防抖动
        paint.setColor(penColor); // 默认红色
        paint.setStyle(Paint.Style.STROKE); // 画笔为描边模式
        paint.setStrokeJoin(Paint.Join.ROUND); // 笔刷为圆角
        paint.setStrokeCap(Paint.Cap.ROUND); // 首尾均为圆角
        paint.setStrokeWidth(7); // 笔宽

        path = new Path();

    }

    public void undo(){
        if (paths != null && paths.size() > 0) {

            // The bitmap is cleared completely and every remaining stroke replayed, because the
            // removed stroke's pixels cannot be separated from the others.
            paths.remove(paths.size() - 1);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            for (GraffitiPath path : paths) {
                // Each stroke is redrawn in its own color; this leaves paint set to the last
                // stroke's color, which ACTION_DOWN resets to penColor.
                paint.setColor(path.getMColor());
                canvas.drawPath(path.getMPath(), paint);
            }
            invalidate();
        }
    }

    private void clearAll() {
        if (paths != null && paths.size() > 0) {
            paths.clear();
        }
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        invalidate();
    }

    private double distanceFromDown(MotionEvent e) {
        return Math.sqrt(Math.pow(e.getX() - downX, 2) + Math.pow(e.getY() - downY, 2));
    }

    private boolean isClick(MotionEvent e1, MotionEvent e2) {
        // The pair counts only when the second event comes no more than 200 ms after the first.
        long ms = e2.getEventTime() - e1.getEventTime();
        if (ms > 200) {
            return false;
        }

        int i = (int) e1.getX() - (int) e2.getX();
        int j = (int) e1.getY() - (int) e2.getY();

        // Squared distance in whole pixels must be under 10000, so closer than 100 px: (10,10)
        // then (70,80) gives 3600 + 4900 = 8500, which counts.
        return i * i + j * j < 10000;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(bitmap!=null&&!bitmap.isRecycled()){
            Log.d("mBitmapRelease1","the bitmap release 11");
            bitmap.recycle();
        }
        // A new transparent bitmap at the new size; strokes on the old bitmap are not copied over,
        // although paths still holds them for undo.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);

        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }

        int i = event.getAction();
        float x = event.getX();
        float y = event.getY();
        switch (i) {
            case MotionEvent.ACTION_UP:
                if (currentType == TouchMode.DRAW) {
                    // A copy is stored because path itself is reset and reused for the next
                    // stroke.
                    GraffitiPath graffitiPath = new GraffitiPath(penColor, new Path(path));
                    paths.add(graffitiPath);
                    path.reset();
                    if (listener != null) {
                        listener.onDrawEvent(4, x, y);
                    }
                } else if (currentType == TouchMode.MOUSE) {
                    // obtain makes a copy held by this view, since the framework may reuse the
                    // event object after dispatch.
                    lastDownEvent = MotionEvent.obtain(event);
                    listener.onMouseEvent(531, (int) x, (int) y);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                if (currentType == TouchMode.DRAW) {
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.onDrawEvent(2, x, y);
                    }
                    if (path == null) {
                        path = new Path();
                    }
                    paint.setColor(penColor);
                    path.moveTo(x, y);
                } else if (currentType == TouchMode.MOUSE) {
                    // A down within 200 ms and 100 px of the previous up reports 534 instead of
                    // the usual 529.
                    if (lastDownEvent != null && isClick(lastDownEvent, event)) {
                        listener.onMouseEvent(534, (int) x, (int) y);
                    }else {
                        if (listener != null) {
                            listener.onMouseEvent(529, (int) x, (int) y);
                        }
                    }

                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentType == TouchMode.DRAW) {
                    // Smooths the stroke by using the previous sample as the control point and
                    // ending the curve at the midpoint: moving from (0,0) to (10,20) curves to
                    // (5,10).
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    // The whole growing path is drawn onto the bitmap on each move, and invalidate
                    // then shows the updated bitmap.
                    canvas.drawPath(path, paint);
                    invalidate();
                    lastX = x;
                    lastY = y;
                    if (listener != null) {
                        listener.onDrawEvent(1, x, y);
                    }
                } else if (currentType == TouchMode.MOUSE) {
                    // Holding within 7 px of the down point for at least 600 ms since the gesture
                    // began reports 532; any other move reports 530.
                    if (distanceFromDown(event) < 7 && event.getEventTime() - event.getDownTime() >= 600) {
                        listener.onMouseEvent(532, (int) x, (int) y);
                    } else {
                        listener.onMouseEvent(530, (int) x, (int) y);
                    }

                }
                break;
        }

        // Every event is consumed while the view is enabled, so the rest of the gesture keeps
        // arriving here.
        return true;
    }

    public void setCurrentType(TouchMode currentType) {
        this.currentType = currentType;
        if (currentType == TouchMode.MOUSE) {
            clearAll();
        }
    }

    public void setOnVncControlListener(VncControlListener listener) {
        this.listener = listener;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
        paint.setColor(penColor);
    }

    public int getPenColor() {
        return penColor;
    }

    public TouchMode getCurrentType() {
        return currentType;
    }

    public interface VncControlListener {
        void onMouseEvent(int event, int x, int y);

        void onDrawEvent(int event, float x, float y);
    }

}
