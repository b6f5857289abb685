/*
 * Template of a line that keeps its paint, its end points and a width. It draws a straight
 * path with a copy of the paint, and toEditableShape turns it back into an editable LineShape
 * with id -1.
 */
package com.soldevan.uboardandroid.shape.line;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.segment.SegmentShape;

import java.util.ArrayList;
import java.util.List;

public class LineTemplate extends SegmentShape {
    private float width;

    @Override
    public AbstractShape toEditableShape() {
        List<TouchPointF> points = new ArrayList<>();
        for (TouchPointF p : getPointFs()) {
            points.add(new TouchPointF(p));
        }
        return new LineShape(
                -1,
                new Paint(getPaint()),
                new TouchPointF(getStartPoint()),
                new TouchPointF(getEndPoint()),
                width
        );
    }

    @Override
    public void draw(Canvas canvas) {
        // Each draw works on a fresh copy, so changes to the draw paint never alter the template's
        // own paint.
        Paint p = new Paint(getPaint());
        setDrawErasePaint(p);
        canvas.drawPath(getPath(), getDrawErasePaint());
    }

    /** The defaults form: mask bit 8 takes a zero width. */
    public LineTemplate(Paint paint, TouchPointF sPointF, TouchPointF ePointF, float width, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(paint, sPointF, ePointF, (mask & 8) != 0 ? 0.0F : width);
    }

    public LineTemplate(
            Paint paint,
            TouchPointF sPointF,
            TouchPointF ePointF,
            float width
    ) {
        super(paint, sPointF, ePointF);
        this.width = width;
        // Only the two ends describe the line, so the inherited point list is emptied.
        getPointFs().clear();
        getPath().moveTo(getStartPoint().x, getStartPoint().y);
        getPath().lineTo(getEndPoint().x, getEndPoint().y);
        // The path's exact bounds go into the template's rect.
        getPath().computeBounds(getRectF(), true);
        new Paint();
    }
}
