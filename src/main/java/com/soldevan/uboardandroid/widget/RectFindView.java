/*
 * Draws a red outline of a four-point quadrilateral and reports horizontal swipes. setRectPoints
 * stores the points and asks for a redraw only when the two diagonals cross, which the
 * cross-product tests decide. onDraw traces the stored points in order p1 to p4. Swipes longer
 * than 50 px go to the SwitchTypeListener as -1 for rightward and 1 for leftward.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

public class RectFindView extends View {

    private SwitchTypeListener switchTypeListener;
    private Point[] points;
    private Paint paint;
    private Path path;
    private float lastX;

    public RectFindView(Context context) {
        this(context, null);
    }

    public RectFindView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectFindView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private float pointX(Point p) {
        return mapX(p.x);
    }

    private float pointY(Point p) {
        return mapY(p.y);
    }

    /**
     * Identity mapping: point coordinates are drawn as view pixels, unchanged.
     */
    private float mapX(float x) {
        return x;
    }

    private float mapY(float y) {
        return y;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFFFF0000);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2.5f);

        path = new Path();
    }

    // Cross product of ((x, y) - p1) and (p2 - p1); its sign tells on which side of line p1-p2 the point lies.
    private long cross(Point p1, Point p2, int x, int y) {
        // Widened to long so that the products below cannot overflow int. For p1 (0,0), p2 (10,0)
        // and point (5,5) the result is 5*0 - 5*10 = -50.
        long xx = x, yy = y;
        xx -= p1.x;
        yy -= p1.y;
        long x1 = (long) p2.x - p1.x,
                y1 = (long) p2.y - p1.y;
        return xx * y1 - yy * x1;
    }

    private long orientation(Point p1, Point p2, Point second) {
        return cross(p1, p2, second.x, second.y);
    }

    private Path buildPath() {
        // Returns null unless four non-null points are set, and onDraw then draws nothing.
        if (!hasFourPoints(points)) return null;

        path.reset();
        Point p1 = points[0];
        Point p2 = points[1];
        Point p3 = points[2];
        Point p4 = points[3];
        path.moveTo(pointX(p1), pointY(p1));
        path.lineTo(pointX(p2), pointY(p2));
        path.lineTo(pointX(p3), pointY(p3));
        path.lineTo(pointX(p4), pointY(p4));
        path.close();
        return path;
    }

    // True when the diagonals p1-p3 and p4-p2 intersect each other.
    public boolean isCrossed() {
        if (!hasFourPoints(points)) return false;

        Point p1 = points[0];
        Point p2 = points[1];
        Point p3 = points[2];
        Point p4 = points[3];

        // The strict less-than counts touching or collinear cases as not crossed, because a point
        // lying exactly on a diagonal gives a zero product.
        return orientation(p1, p3, p4) * orientation(p1, p3, p2) < 0
                && orientation(p4, p2, p1) * orientation(p4, p2, p3) < 0;
    }

    /**
     * Checks the array it is given, not necessarily the stored one.
     */
    public boolean hasFourPoints(Point[] points) {
        return points != null
                && points.length == 4
                && points[0] != null
                && points[1] != null
                && points[2] != null
                && points[3] != null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = buildPath();
        if (path != null) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                break;
            case MotionEvent.ACTION_UP:
                // A rightward move over 50 px gives -1 and a leftward one over 50 px gives 1;
                // shorter moves are ignored.
                if (x - lastX > 50) {
                    if (switchTypeListener != null) {
                        switchTypeListener.onSwitchType(-1);
                    }
                } else if (x < lastX && Math.abs(x - lastX) > 50) {
                    if (switchTypeListener != null) {
                        switchTypeListener.onSwitchType(1);
                    }
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what lets ACTION_UP arrive here.
        return true;
    }

    public void setOnSwitchTypeListener(SwitchTypeListener switchTypeListener) {
        this.switchTypeListener = switchTypeListener;
    }

    public void setRectPoints(Point[] points) {
        // The points are stored even when not crossed, so the next redraw from any cause draws
        // them anyway.
        this.points = points;
        if (isCrossed()) {
            invalidate();
        }
    }

    public interface SwitchTypeListener {
        void onSwitchType(int direction);
    }
}
