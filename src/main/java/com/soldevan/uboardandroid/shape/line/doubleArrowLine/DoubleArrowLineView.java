/*
 * Draws a horizontal double-arrow preview inside a view. On each size change it puts a start head
 * at the left edge, or just after the hyperlink width when a hyperlink is set, and then lets the
 * parent build the end head at the right edge. The barb geometry mirrors the parent's with a fixed
 * angle, and the result goes into the start-arrow path that the parent class exposes.
 */
package com.soldevan.uboardandroid.shape.line.doubleArrowLine;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.line.singleArrowLine.SingleArrowLineView;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleArrowLineView extends SingleArrowLineView {
    private float barb1X2;
    private float barb1Y2;
    private float barb2X2;
    private float barb2Y2;

    /**
     * The barbs use a fixed 0.5 rad rather than an angle derived from height and length. Each barb
     * is the size times √2 long, where the size is three stroke widths, so a stroke of 2 gives
     * barbs about 8.49 long.
     */
    private final void buildStartArrow(float sx, float sy, float ex, float ey) {
        getMStartArrowPath().reset();
        double arrowSize = (double) (getBPaint().getStrokeWidth() * (float)3);
        setMArrowH(arrowSize);
        setMArrowL(getMArrowH());
        double barbLength = Math.sqrt(this.getMArrowL() * this.getMArrowL() + this.getMArrowH() * this.getMArrowH());
        double[] barb1 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, 0.5, true, barbLength);
        double[] barb2 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, (double)-0.5F, true, barbLength);
        this.barb1X2 = (float)((double)ex - barb1[0]);
        this.barb1Y2 = (float)((double)ey - barb1[1]);
        this.barb2X2 = (float)((double)ex - barb2[0]);
        this.barb2Y2 = (float)((double)ey - barb2[1]);
        // If either barb's x plus y is exactly zero, the start path stays empty after its reset.
        if ((double)(this.barb1X2 + this.barb1Y2) != 0.0D && (double)(this.barb2X2 + this.barb2Y2) != 0.0D) {
            this.getMStartArrowPath().moveTo(this.barb1X2, this.barb1Y2);
            this.getMStartArrowPath().lineTo(ex, ey);
            this.getMStartArrowPath().lineTo(this.barb2X2, this.barb2Y2);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (getHyperlinkBean() != null) {
            // The tip sits at (hyperlink width, h/2), pointing away from the right edge along the
            // centre line.
            this.buildStartArrow((float)w, (float)h / (float)2, getMHyperlinkWidth(), (float)h / (float)2);
        } else {
            // For example, w = 200 and h = 40 give a tip at (0, 20) and a direction vector of
            // (-200, 0).
            this.buildStartArrow((float)w, (float)h / (float)2, 0.0F, (float)h / (float)2);
        }

        // Super runs afterwards, so the parent builds the end head at (w, h/2) using the same
        // stroke-based size.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public DoubleArrowLineView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Fills in default arguments for the bits set in mask.
    public DoubleArrowLineView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public DoubleArrowLineView(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public DoubleArrowLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and only sets defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
