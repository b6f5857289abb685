package com.soldevan.uboardandroid.shape.line.base;

import android.graphics.Paint;
import android.graphics.Path;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for path shapes that grow from touch events. The pointer id is passed on to AbstractShape
 * unchanged.
 */
public abstract class PathShape extends AbstractShape {

    private final Path path;
    private final Paint paint;
    private final List<TouchPointF> pointFs;

    // Bit 4 of mask selects an empty point list instead of the given one.
    public PathShape(int pointerId, Paint paint, List pointFs, int mask, DefaultConstructorMarker marker) {
        this(pointerId, paint, (mask & 4) != 0 ? (List<TouchPointF>)(new ArrayList()) : pointFs);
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

    /**
     * The point list is stored by reference, so points appended by subclasses also land in the
     * caller's list.
     */
    public PathShape(int pointerId, Paint paint, List<TouchPointF> pointFs) {
        super(pointerId, 0L, 2, (DefaultConstructorMarker)null);
        this.paint = paint;
        this.pointFs = pointFs;
        this.path = new Path();
    }

}
