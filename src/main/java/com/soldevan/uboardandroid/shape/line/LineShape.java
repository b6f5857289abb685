/*
 * Straight line shape drawn by pointer: onShapeEnd fixes the end point and stores both ends,
 * onShapeMove redraws from the start to the pointer, and onShapeStart moves start and end onto the
 * first (press) position. It can also be built from two known points, in which case rebuildPath
 * gives it a path and bounds at once. toTemplate turns it into a LineTemplate.
 */
package com.soldevan.uboardandroid.shape.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.segment.SegmentPathShape;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：线
 */
public class LineShape extends SegmentPathShape {
    private float offset;

    public LineShape(int pointerId, Paint paint, TouchPointF sPointF, TouchPointF ePointF, float offset) {
        super(pointerId, paint, sPointF, ePointF);
        this.offset = offset;
        // With invalid points the path stays empty, waiting for pointer events.
        if (getStartPoint().isValid() && getEndPoint().isValid()) {
            rebuildPath();
        }
    }

    /** The defaults form: mask bits 4 and 8 take unset points, bit 16 a zero offset. */
    public LineShape(int pointerId, Paint paint, TouchPointF sPointF, TouchPointF ePointF, float offset, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(pointerId, paint, (mask & 4) != 0 ? new TouchPointF() : sPointF, (mask & 8) != 0 ? new TouchPointF() : ePointF, (mask & 16) != 0 ? 0.0F : offset);
    }

    public final void rebuildPath() {
        getPath().reset();
        getPath().moveTo(getStartPoint().x, getStartPoint().y);
        getPath().lineTo(getEndPoint().x, getEndPoint().y);
        getPath().computeBounds(getBounds(), true);

        setSelected(true);
    }

    @Override
    public void onShapeEnd(PointerEvent event) {
        setEndX(event.getX());
        setEndY(event.getY());

        // 最后两个参数使用默认值
        AbstractShape.checkMinimumSize$default(this, getStartX(), getStartY(), getEndX(), getEndY(), false, 0.0F, 48, null);

        getPath().reset();
        getPath().moveTo(getStartX(), getStartY());
        getPath().lineTo(getEndX(), getEndY());

        getStartPoint().set(getStartX(), getStartY());
        getEndPoint().set(getEndX(), getEndY());

        // Only the two ends describe the line, so the point list is emptied.
        getPointFs().clear();
        setSelected(true);
    }

    @Override
    public void onShapeMove(PointerEvent event) {
        getPath().reset();
        getPath().moveTo(getStartX(), getStartY());
        // The path is reset rather than extended, so only the latest segment from the start is
        // shown.
        getPath().lineTo(event.getX(), event.getY());

        setEndX(event.getX());
        setEndY(event.getY());
    }

    @Override
    public void drawShape(Canvas canvas) {
        canvas.drawPath(getPath(), getPaint());
    }

    @Override
    public void onShapeStart(PointerEvent event) {
        getPath().moveTo(event.getX(), event.getY());

        // Start and end both move to the press point, so a later stroke begins there.
        setStartX(event.getX());
        setStartY(event.getY());
        setEndX(event.getX());
        setEndY(event.getY());
    }

    @Override
    public BaseShape toTemplate() {
        List<TouchPointF> points = new ArrayList<>();
        for (TouchPointF pointF : getPointFs()) {
            points.add(new TouchPointF(pointF));
        }
        return new LineTemplate(
                new Paint(getPaint()),
                new TouchPointF(getStartPoint()),
                new TouchPointF(getEndPoint()),
                offset
        );
    }
}
