/*
 * Records a freehand curve from pointer events and keeps the Path and the point list in step as it
 * grows. onShapeStart must run first: it stores the first point and sets both the start and end
 * coordinates, and onShapeMove treats the end coordinates as the previous point. onShapeEnd closes
 * the stroke with a straight line and marks the shape selected. rebuildPath regenerates the whole
 * path from the stored points, and toTemplate hands them to a CurvePaintShape.
 */
package com.soldevan.uboardandroid.shape.line.curve;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.base.PathShape;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CurveTouchShape extends PathShape {
    // Bit 4 of mask selects an empty point list instead of the given one.
    public CurveTouchShape(int pointerId, Paint paint, List pts, int mask, DefaultConstructorMarker marker) {
        this(pointerId, paint, (mask & 4) != 0 ? (List<TouchPointF>)(new ArrayList()) : pts);
    }

    @Override
    public void onShapeEnd( PointerEvent event) {
        getPointFs().add(new TouchPointF(event.getX(), event.getY(), 0L,0F,0F,false,60,null));
        // A straight line runs from the last midpoint reached by onShapeMove to the final point.
        getPath().lineTo(event.getX(), event.getY());
        setSelected(true);
    }

    @Override
    public void onShapeMove(PointerEvent event) {
        getPointFs().add(new TouchPointF(event.getX(), event.getY(), 0L,0F,0F,false,60,null));
        // The previous point is the control point, and the curve ends halfway to the new one.
        // Example: with end at (0,0) and an event at (10,4), this gives quadTo(0,0,5,2), and the
        // end then becomes (10,4).
        this.getPath().quadTo(this.getEndX(), this.getEndY(), (event.getX() + this.getEndX()) / (float)2, (event.getY() + this.getEndY()) / (float)2);
        setEndX(event.getX());
        setEndY(event.getY());
    }

    @Override
    public void drawShape(Canvas canvas) {
        canvas.drawPath(getPath(), getPaint());
    }

    @Override
    public void onShapeStart( PointerEvent event) {

        getPointFs().add(new TouchPointF(event.getX(), event.getY(), 0L,0F,0F,false,60,null));
        // This starts a new contour at the first point. That point joins the curve only through
        // the stored list when rebuildPath runs.
        getPath().moveTo(event.getX(), event.getY());
        setStartX(event.getX());
        setStartY(event.getY());
        setEndX(event.getX());
        setEndY(event.getY());
    }


    @Override
    public BaseShape toTemplate() {

        List<TouchPointF> newPts = new ArrayList<>();
        List<TouchPointF> initPts = this.getPointFs();
        Iterator iterator = initPts.iterator();

        while(iterator.hasNext()) {
            TouchPointF point = (TouchPointF)iterator.next();
            newPts.add(new TouchPointF(point));
        }

        // The template gets a new list and Paint, and its constructor builds its own path from
        // those points.
        return new CurvePaintShape(new Paint(this.getPaint()), newPts);
    }

    public final void rebuildPath() {
        int i=0;
        int len=CollectionsKt.getLastIndex(getPointFs());
        // The reset is needed because the path may already hold the touch-built segments; without
        // it those segments would stay and the curve would be appended again.
        getPath().reset();
        if (len >= 0) {
        while (true){
            if (i == 0) {
                float x= getPointFs().get(i).x;
                float y= getPointFs().get(i).y;
                this.getPath().moveTo(x, y);
            } else if (i == CollectionsKt.getLastIndex(getPointFs())) {
                float x= getPointFs().get(i).x;
                float y= getPointFs().get(i).y;
                this.getPath().lineTo(x, y);
            } else {
                TouchPointF current = this.getPointFs().get(i);
                TouchPointF next = this.getPointFs().get(i + 1);
                this.getPath().quadTo(current.x, current.y, (current.x + next.x) / (float)2, (current.y + next.y) / (float)2 );
            }

            if (i == len) {
                break;
            }
            i++;

        }
        }
        // Bounds come from the exact path and are then passed to GeometryUtils.inflate with the
        // stroke width.
        this.getPath().computeBounds(this.getBounds(), true);
        GeometryUtils geometryUtils = GeometryUtils.INSTANCE;
        geometryUtils.inflate(this.getBounds(), this.getPaint().getStrokeWidth());
        this.setSelected(true);
    }

    public CurveTouchShape(int pointerId, Paint paint, List<TouchPointF> pts) {
        super(pointerId, paint, pts);
        // An empty list leaves the path empty for onShapeStart to begin. A non-empty one, such as
        // one from CurvePaintShape.toEditableShape, is rebuilt and marked selected at once.
        if (!this.getPointFs().isEmpty()) {
            this.rebuildPath();
        }

    }


}
