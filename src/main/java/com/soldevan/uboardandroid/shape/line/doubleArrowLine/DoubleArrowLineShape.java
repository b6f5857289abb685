/*
 * Builds a double-arrow line from a paint and two points. The constructor traces the straight
 * segment, adds the end head through the inherited builder, adds a start head through a local copy
 * of the same geometry with the points swapped, and then measures the outline. Each head is
 * appended to the shared path, so the bounds include both, and toEditableShape turns the shape
 * into the editable item form.
 */
package com.soldevan.uboardandroid.shape.line.doubleArrowLine;

import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.singleArrowLine.SingleArrowLineShape;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import org.jetbrains.annotations.NotNull;

public final class DoubleArrowLineShape extends SingleArrowLineShape {
    private float barb1X3;
    private float barb1Y3;
    private float barb2X3;
    private float barb2Y3;
    @NotNull
    private final Path arrowPath2 = new Path();

    /**
     * Unlike the item version, the sizes are reset here on every call to three stroke widths, so
     * barbAngle is always π/4. For example, a stroke of 2 gives a size of 6 and barbs about 8.49
     * long, ending behind the tip at (ex, ey).
     */
    private final void buildDoubleArrowHead(float sx, float sy, float ex, float ey) {
        arrowPath2.reset();
        double arrowSize = (double)(getPaint().getStrokeWidth() * (float)3);
        this.setArrowHeight(arrowSize);
        this.setArrowLength(this.getArrowHeight());
        double barbAngle = Math.atan(this.getArrowLength() / this.getArrowHeight());
        double barbLength = Math.sqrt(this.getArrowLength() * this.getArrowLength() + this.getArrowHeight() * this.getArrowHeight());
        double[] barb1 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, barbAngle, true, barbLength);
        double[] barb2 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, -barbAngle, true, barbLength);
        this.barb1X3 = (float)((double)ex - barb1[0]);
        this.barb1Y3 = (float)((double)ey - barb1[1]);
        this.barb2X3 = (float)((double)ex - barb2[0]);
        this.barb2Y3 = (float)((double)ey - barb2[1]);
        // If either barb's x plus y is exactly zero, this head is left out of the path.
        if ((double)(this.barb1X3 + this.barb1Y3) != 0.0D && (double)(this.barb2X3 + this.barb2Y3) != 0.0D) {
            this.arrowPath2.moveTo(this.barb1X3, this.barb1Y3);
            this.arrowPath2.lineTo(ex, ey);
            this.arrowPath2.lineTo(this.barb2X3, this.barb2Y3);
            this.getPath().addPath(this.arrowPath2);
        }
    }

    @Override
    @NotNull
    public AbstractShape toEditableShape() {;
        // The editable copy gets id -1 and a new Paint, so edits to the copy's paint do not reach
        // this shape.
        return new DoubleArrowLineItem(-1, new Paint(this.getPaint()), new TouchPointF(this.getStartPoint()), new TouchPointF(this.getEndPoint()));
    }

    public DoubleArrowLineShape(@NotNull Paint paint, @NotNull TouchPointF sPointF, @NotNull TouchPointF ePointF) {
        super(paint, sPointF, ePointF);
        this.getPath().moveTo(this.getStartPoint().x, this.getStartPoint().y);
        this.getPath().lineTo(this.getEndPoint().x, this.getEndPoint().y);
        this.buildArrowHead(this.getStartPoint().x, this.getStartPoint().y, this.getEndPoint().x, this.getEndPoint().y);
        // Passing the end point as (sx, sy) and the start point as (ex, ey) places this tip on the
        // start point.
        this.buildDoubleArrowHead(this.getEndPoint().x, this.getEndPoint().y, this.getStartPoint().x, this.getStartPoint().y);
        // Bounds are taken last so they cover the segment and both heads. No stroke-width padding
        // is added here.
        this.getPath().computeBounds(this.getRectF(), true);
    }
}
