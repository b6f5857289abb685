/*
 * Preview view that draws a horizontal line with a head at its right end. On each size change it
 * builds the head at (w, h/2), pointing away from the left edge, or from the hyperlink width when
 * a hyperlink is set, before the parent's size handling runs. The head goes into the arrow path
 * the parent exposes. The protected size accessors let a subclass reuse the same size when it
 * builds a start head.
 */
package com.soldevan.uboardandroid.shape.line.singleArrowLine;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.line.LineView;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SingleArrowLineView extends LineView {
    /**
     * Both sizes start at 20 in the constructor and are replaced with three stroke widths on every
     * head build.
     */
    private double arrowHeight;
    private double arrowLength;
    private float barb1X;
    private float barb1Y;
    private float barb2X;
    private float barb2Y;

    /**
     * Uses a fixed barb angle of 0.5 rad, with barbLength = size × √2. For example, a stroke of 4
     * gives a size of 12 and barbs about 16.97 long, ending behind the tip (ex, ey).
     */
    public final void buildArrowHead(float sx, float sy, float ex, float ey) {
        this.getMArrowPath().reset();
        double arrowSize = (double)(this.getBPaint().getStrokeWidth() * (float)3);
        this.arrowHeight = arrowSize;
        this.arrowLength = arrowSize;
        double barbLength = Math.sqrt(this.arrowLength * this.arrowLength + this.arrowHeight * this.arrowHeight);
        double[] barb1 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, 0.5, true, barbLength);
        double[] barb2 = GeometryUtils.INSTANCE.rotatedVector(ex - sx, ey - sy, (double)-0.5F, true, barbLength);
        this.barb1X = (float)((double)ex - barb1[0]);
        this.barb1Y = (float)((double)ey - barb1[1]);
        this.barb2X = (float)((double)ex - barb2[0]);
        this.barb2Y = (float)((double)ey - barb2[1]);
        // If either barb's x plus y is exactly zero, the arrow path stays empty after its reset.
        if ((double)(this.barb1X + this.barb1Y) != 0.0D && (double)(this.barb2X + this.barb2Y) != 0.0D) {
            this.getMArrowPath().moveTo(this.barb1X, this.barb1Y);
            this.getMArrowPath().lineTo(ex, ey);
            this.getMArrowPath().lineTo(this.barb2X, this.barb2Y);
        }
    }

    protected final double getMArrowH() {
        return this.arrowHeight;
    }

    protected final double getMArrowL() {
        return this.arrowLength;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (getHyperlinkBean() != null) {
            // The line starts after the hyperlink width, so the direction runs from there to the
            // right edge.
            this.buildArrowHead(getMHyperlinkWidth(), (float)h / (float)2, (float)w, (float)h / (float)2);
        } else {
            // For example, w = 300 and h = 60 give a direction of (300, 0) and a tip at (300, 30).
            this.buildArrowHead(0.0F, (float)h / (float)2, (float)w, (float)h / (float)2);
        }

        // The head is built before super runs, so it already reflects the new width and height.
        super.onSizeChanged(w, h, oldw, oldh);
    }

    protected final void setMArrowH(double arrowHeight) {
        this.arrowHeight = arrowHeight;
    }

    protected final void setMArrowL(double arrowLength) {
        this.arrowLength = arrowLength;
    }

    public SingleArrowLineView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.arrowHeight = 20.0D;
        this.arrowLength = 20.0D;
    }

    // Fills in default arguments for the bits set in mask.
    public SingleArrowLineView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SingleArrowLineView(@NotNull Context context) {
        // Mask 6 sets attrs to null and defStyleAttr to 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public SingleArrowLineView(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }
}
