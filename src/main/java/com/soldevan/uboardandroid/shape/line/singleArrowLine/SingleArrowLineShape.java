/*
 * Arrow line shape built once from a paint and two points. The constructor traces the segment,
 * adds one head at the end point and records the outline bounds. The head geometry matches the
 * item version, with height and length each set to three stroke widths. The head is appended to
 * the outline and also drawn on its own with the erase paint. toEditableShape converts the shape
 * to the editable item, and the protected builder and size accessors let the double-arrow subclass
 * add a second head.
 */
package com.soldevan.uboardandroid.shape.line.singleArrowLine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.LineTemplate;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class SingleArrowLineShape extends LineTemplate {
    private double arrowHeight = 20.0;
    private double arrowLength = 20.0;
    private float barb1X;
    private float barb1Y;
    private float barb2X;
    private float barb2Y;
    @NotNull
    private final Path arrowPath = new Path();

    /**
     * The tip is (ex, ey), and the barbs lie behind it along the direction from (sx, sy). For
     * example, a stroke of 3 gives a size of 9, a barbAngle of π/4 and a barbLength of about
     * 12.73.
     */
    protected final void buildArrowHead(float sx, float sy, float ex, float ey) {
        arrowPath.reset();
        double arrowSize = (double)(getPaint().getStrokeWidth() * (float)3);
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
        // If either barb's x plus y is exactly zero, neither path gets the head.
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

    protected final void setArrowHeight(double arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    protected final void setArrowLength(double arrowLength) {
        this.arrowLength = arrowLength;
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        super.draw(canvas);
        // The head is drawn with getDrawErasePaint rather than getPaint.
        canvas.drawPath(arrowPath, getDrawErasePaint());
    }

    @Override
    @NotNull
    public AbstractShape toEditableShape() {
        List pointFS = new ArrayList();

        for (TouchPointF touchPointF : getPointFs()) {
            pointFS.add(new TouchPointF(touchPointF));
        }

        // The editable copy uses id -1 and a new Paint, so the two do not share paint state.
        return new SingleArrowLineItem(-1, new Paint(this.getPaint()), new TouchPointF(this.getStartPoint()), new TouchPointF(this.getEndPoint()));
    }

    public SingleArrowLineShape(@NotNull Paint paint, @NotNull TouchPointF sPointF, @NotNull TouchPointF ePointF) {
        super(paint, sPointF, ePointF, 0.0F, 8, (DefaultConstructorMarker)null);
        // The segment must be in the path before the head is added and before computeBounds runs,
        // so the rectangle covers both.
        getPath().moveTo(this.getStartPoint().x, this.getStartPoint().y);
        this.getPath().lineTo(this.getEndPoint().x, this.getEndPoint().y);
        this.buildArrowHead(this.getStartPoint().x, this.getStartPoint().y, this.getEndPoint().x, this.getEndPoint().y);
        // Unlike refreshBounds in the item, these bounds are not padded by the stroke width.
        this.getPath().computeBounds(this.getRectF(), true);
    }
}
