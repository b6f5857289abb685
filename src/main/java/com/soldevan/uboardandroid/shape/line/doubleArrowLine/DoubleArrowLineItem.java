/*
 * Keeps an editable line item with arrowheads at both ends. The inherited code builds the head at
 * the end point, and this class builds a second head at the start point by calling the same barb
 * geometry with start and end swapped. The start head is kept in its own path and also appended to
 * the shared outline, so the bounds cover it. drawShape paints it again after the parent's
 * drawing, and toTemplate turns the item into the double-arrow shape form.
 */
package com.soldevan.uboardandroid.shape.line.doubleArrowLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.singleArrowLine.SingleArrowLineItem;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import org.jetbrains.annotations.NotNull;

public final class DoubleArrowLineItem extends SingleArrowLineItem {
    private float barb1X4;
    private float barb1Y4;
    private float barb2X4;
    private float barb2Y4;
    @NotNull
    private final Path arrowPath3 = new Path();

    /**
     * The tip lands at (ex, ey), and callers pass the end point as (sx, sy) and the start point as
     * (ex, ey), so this head points at the start. Height and length are both three stroke widths,
     * so barbAngle is atan(1), about 0.785 rad, and barbLength is the size times √2. For example,
     * a stroke of 4 gives a size of 12 and barbs about 16.97 long.
     */
    private final void buildDoubleArrowHead(float sx, float sy, float ex, float ey) {
        arrowPath3.reset();
        // When the item holds one point or fewer, the arrow sizes stored earlier are used as they
        // are.
        if (this.getPointFs().size() > 1 && this.getPointFs().size() > 1) {
            double arrowSize = (double)(this.getPaint().getStrokeWidth() * (float)3);
            this.setArrowHeight(arrowSize);
            this.setArrowLength(this.getArrowHeight());
        }

        double barbAngle = Math.atan(this.getArrowLength() / this.getArrowHeight());
        double barbLength = Math.sqrt(this.getArrowLength() * this.getArrowLength() + this.getArrowHeight() * this.getArrowHeight());
        double[] barb1 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, barbAngle, true, barbLength);
        double[] barb2 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, -barbAngle, true, barbLength);
        this.barb1X4 = (float)((double)ex - barb1[0]);
        this.barb1Y4 = (float)((double)ey - barb1[1]);
        this.barb2X4 = (float)((double)ex - barb2[0]);
        this.barb2Y4 = (float)((double)ey - barb2[1]);
        // The head is left out when either barb's x plus y is exactly zero.
        if ((double)(this.barb1X4 + this.barb1Y4) != 0.0D && (double)(this.barb2X4 + this.barb2Y4) != 0.0D) {
            this.arrowPath3.moveTo(this.barb1X4, this.barb1Y4);
            this.arrowPath3.lineTo(ex, ey);
            this.arrowPath3.lineTo(this.barb2X4, this.barb2Y4);
            this.getPath().addPath(this.arrowPath3);
        }
    }

    public final void refreshDoubleArrowBounds() {
        // The swapped arguments put the tip on the start point. Bounds are computed only after
        // that head joins the path, and are then widened by one stroke width.
        this.buildDoubleArrowHead(this.getEndPoint().x, this.getEndPoint().y, this.getStartPoint().x, this.getStartPoint().y);
        this.getPath().computeBounds(this.getBounds(), true);
        GeometryUtils.INSTANCE.inflate(this.getBounds(), this.getPaint().getStrokeWidth());
    }

    @Override
    public void onShapeMove(@NotNull PointerEvent event) {
        super.onShapeMove(event);
        // The parent's move handling rebuilds the end head first, and this line then rebuilds the
        // start head from the moved points.
        this.buildDoubleArrowHead(this.getEndX(), this.getEndY(), this.getStartX(), this.getStartY());
    }

    @Override
    public void drawShape(@NotNull Canvas canvas) {
        super.drawShape(canvas);
        canvas.drawPath(this.arrowPath3, this.getPaint());
    }

    @Override
    @NotNull
    public BaseShape toTemplate() {
        return new DoubleArrowLineShape(new Paint(this.getPaint()), new TouchPointF(this.getStartPoint()), new TouchPointF(this.getEndPoint()));
    }

    public DoubleArrowLineItem(int initID, @NotNull Paint paint, @NotNull TouchPointF sPointF, @NotNull TouchPointF ePointF) {
        super(initID, paint, sPointF, ePointF);
        // Heads and bounds are built only when both points are valid. refreshBounds must run
        // before refreshDoubleArrowBounds, so the last computeBounds sees both heads.
        if (this.getStartPoint().isValid() && this.getEndPoint().isValid()) {
            super.rebuildPath();
            super.refreshBounds();
            this.refreshDoubleArrowBounds();
        }

    }
}
