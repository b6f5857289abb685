/*
 * Base for path shapes drawn from a fixed point list. It keeps the paint, the point list and a
 * Path that starts empty, which subclasses fill and render in draw. A separate drawErasePaint can
 * be swapped in for drawing, and the selected flag is set only through markSelected.
 */
package com.soldevan.uboardandroid.shape.line.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public abstract class DrawnPathShape extends BaseShape {


    private final Path path;
    private final Paint paint;

    public final Paint getDrawErasePaint() {
        return drawErasePaint;
    }

    public Paint drawErasePaint;

    private final List<TouchPointF> pointFs;

    // Bit 2 of mask selects an empty point list instead of the given one.
    public DrawnPathShape(Paint paint, List pointFs, int mask, DefaultConstructorMarker marker) {
        // Example: SegmentShape passes a null list with mask 2, so the shape gets a new empty
        // list.
        this(paint, (mask & 2) != 0 ? (List)(new ArrayList()) : pointFs);
    }

    protected final Path getPath() {
        return this.path;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final List<TouchPointF> getPointFs() {
        return this.pointFs;
    }

    public final void setDrawErasePaint(Paint paint) {
        drawErasePaint = paint;
    }

    /**
     * The list is stored as given, not copied, so later changes to the caller's list show in
     * getPointFs.
     */
    public DrawnPathShape(Paint paint, List<TouchPointF> pointFs) {
        super(0L, 1, (DefaultConstructorMarker)null);
        this.paint = paint;
        this.pointFs = pointFs;
        this.path = new Path();
    }


    public abstract void draw(Canvas canvas) ;

    /** Set when a selection stroke passes over the shape's points. */
    private boolean selected;

    public final void markSelected(boolean selected) {
        this.selected = selected;
    }

}
