/*
 * Editable line item with one arrowhead at the end point. buildArrowHead makes two barbs from the
 * line direction, keeps them in a separate path and also appends them to the line's outline so
 * that the bounds include the head. refreshBounds, pointer moves and the constructor rebuild the
 * head from the current points, and drawShape paints the head on top of the line. Subclasses read
 * and overwrite the arrow sizes through the protected accessors.
 */
package com.soldevan.uboardandroid.shape.line.singleArrowLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.LineShape;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SingleArrowLineItem extends LineShape {
    /**
     * These are starting sizes only: every buildArrowHead call overwrites both with three stroke
     * widths.
     */
    private double arrowHeight = 20.0;
    private double arrowLength = 20.0;
    private float barb1X;
    private float barb1Y;
    private float barb2X;
    private float barb2Y;
    @NotNull
    private final Path arrowPath = new Path();

    /**
     * For example, a stroke of 5 gives a size of 15, so barbAngle = atan(15 / 15) ≈ 0.785 rad and
     * barbLength = 15√2 ≈ 21.21. The barb ends are the tip (ex, ey) minus the two vectors returned
     * by rotatedVector.
     */
    private final void buildArrowHead(float sx, float sy, float ex, float ey) {
        arrowPath.reset();
        double arrowSize = (double)(getPaint().getStrokeWidth() * 3);
        arrowHeight = arrowSize;
        arrowLength = arrowSize;
        double barbAngle = Math.atan(arrowLength / arrowHeight);
        double barbLength = Math.sqrt(arrowLength * arrowLength + arrowHeight * arrowHeight);
        double[] barb1 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, barbAngle, true, barbLength);
        double[] barb2 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, -barbAngle, true, barbLength);
        barb1X = (float)((double)ex - barb1[0]);
        barb1Y = (float)((double)ey - barb1[1]);
        barb2X = (float)((double)ex - barb2[0]);
        barb2Y = (float)((double)ey - barb2[1]);
        // If either barb's x plus y is exactly zero, the whole head is dropped from both paths.
        if ((double)(barb1X + barb1Y) != 0.0D && (double)(barb2X + barb2Y) != 0.0D) {
            arrowPath.moveTo(barb1X, barb1Y);
            arrowPath.lineTo(ex, ey);
            arrowPath.lineTo(barb2X, barb2Y);
            getPath().addPath(arrowPath);
        }
    }

    protected final double getArrowHeight() {
        return this.arrowHeight;
    }

    protected final double getArrowLength() {
        return this.arrowLength;
    }

    /**
     * The head goes into the outline before computeBounds. The bounds are then widened by one
     * stroke width so the stroke's thickness stays inside them.
     */
    public final void refreshBounds() {
        buildArrowHead(getStartPoint().x, getStartPoint().y, getEndPoint().x, getEndPoint().y);
        getPath().computeBounds(getBounds(), true);
        GeometryUtils.INSTANCE.inflate(getBounds(), getPaint().getStrokeWidth());
    }

    protected final void setArrowHeight(double arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    protected final void setArrowLength(double arrowLength) {
        this.arrowLength = arrowLength;
    }

    @Override
    public void onShapeMove(@NotNull PointerEvent event) {
        super.onShapeMove(event);
        // The head is rebuilt after the parent's move handling so it follows the moved end point.
        buildArrowHead(getStartX(), getStartY(), getEndX(), getEndY());
    }

    @Override
    public void drawShape(@NotNull Canvas canvas) {
        super.drawShape(canvas);
        canvas.drawPath(arrowPath, getPaint());
    }

    @Override
    @NotNull
    public BaseShape toTemplate() {
        List pointFS = new ArrayList();

        for (TouchPointF touchPointF : getPointFs()) {
            pointFS.add(new TouchPointF(touchPointF));
        }

        // The template form gets its own Paint and its own point copies, so it shares neither with
        // this item.
        return new SingleArrowLineShape(new Paint(this.getPaint()), new TouchPointF(this.getStartPoint()), new TouchPointF(this.getEndPoint()));
    }

    public SingleArrowLineItem(int initID, @NotNull Paint paint, @NotNull TouchPointF sPointF, @NotNull TouchPointF ePointF) {
        super(initID, paint, sPointF, ePointF, 0.0F, 16, (DefaultConstructorMarker)null);
        // With an invalid start or end point, no path, head or bounds are built.
        if (getStartPoint().isValid() && getEndPoint().isValid()) {
            super.rebuildPath();
            this.refreshBounds();
        }
    }
}
