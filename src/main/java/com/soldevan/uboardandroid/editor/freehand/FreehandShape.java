/*
 * Records a freehand stroke both as a smoothed path for drawing and as a dense list of touch
 * points. Start moves the path to the first point and sets the start and end coordinates. Each
 * move fills interpolated points between the last recorded point and the new one, then adds a
 * quadratic segment that bends at the previous end and stops at the midpoint to the new position.
 * End appends a straight segment to the final point and marks the shape selected. Calls must begin
 * with onShapeStart, because moves read the last recorded point.
 */
package com.soldevan.uboardandroid.editor.freehand;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.PaintFactory;

public final class FreehandShape extends AbstractShape {

    /**
     * Kept in touch order, and getTouchPoints hands out this live list itself.
     */
    private final List<TouchPointF> touchPoints = new ArrayList<>();
    private final Paint paint = PaintFactory.INSTANCE.createDashedPaint();
    private final Path path = new Path();

    @Override
    public BaseShape toTemplate() {
        return null;
    }

    public final List<TouchPointF> getTouchPoints() {
        return touchPoints;
    }

    @Override
    public void onShapeEnd(final PointerEvent pointerEvent) {
        Intrinsics.checkNotNullParameter(pointerEvent, "event");
        // The stroke ends with lineTo rather than quadTo, so the path reaches the exact final
        // point instead of stopping at the last midpoint.
        touchPoints.add(new TouchPointF(pointerEvent.getX(), pointerEvent.getY(), 0L, 0.0f, 0.0f,
                false, 60, null));
        path.lineTo(pointerEvent.getX(), pointerEvent.getY());
        setSelected(true);
    }

    @Override
    public void onShapeMove(final PointerEvent pointerEvent) {
        Intrinsics.checkNotNullParameter(pointerEvent, "event");
        addCurvePoints(pointerEvent.getX(), pointerEvent.getY());
        touchPoints.add(new TouchPointF(pointerEvent.getX(), pointerEvent.getY(), 0L, 0.0f, 0.0f, false, 60, null));
        // The control point is the previous end, so the curve passes through the midpoints between
        // samples. Example: end (0,0) and new (10,4) give quadTo(0,0,5,2).
        final float endX = getEndX();
        final float endY = getEndY();
        path.quadTo(endX, endY, (pointerEvent.getX() + getEndX()) / 2, (pointerEvent.getY() + getEndY()) / 2);
        // Updated only after quadTo, because the midpoint still needs the old end.
        setEndX(pointerEvent.getX());
        setEndY(pointerEvent.getY());
    }

    @Override
    public void drawShape(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");

        canvas.drawPath(path, paint);
    }

    /** Fills the gap between the last recorded point and the given one. */
    private final void addCurvePoints(final float x, final float y) {
        // Needs a non-empty list: on an empty list getLastIndex gives -1 and get throws, so
        // onShapeStart must have added the first point.
        final LinkedList<PointF> points = GeometryUtils.getCurvePoints$default(GeometryUtils.INSTANCE,
                new PointF(touchPoints.get(CollectionsKt.getLastIndex(touchPoints)).x, touchPoints.get(CollectionsKt.getLastIndex(touchPoints)).y),
                new PointF(x, y), 0.0, 4, null);
        for (final PointF pointF : points) {
            touchPoints.add(new TouchPointF(pointF.x, pointF.y, 0L, 0.0f, 0.0f, false, 60, null));
        }
    }

    @Override
    public void onShapeStart(final PointerEvent pointerEvent) {
        Intrinsics.checkNotNullParameter(pointerEvent, "event");

        touchPoints.add(new TouchPointF(pointerEvent.getX(), pointerEvent.getY(), 0L, 0.0f, 0.0f, false, 60, null));
        path.moveTo(pointerEvent.getX(), pointerEvent.getY());
        setStartX(pointerEvent.getX());
        setStartY(pointerEvent.getY());
        setEndX(pointerEvent.getX());
        setEndY(pointerEvent.getY());
    }

    public FreehandShape(final int pointerId) {
        super(pointerId, 0L, 2, null);
    }
}
