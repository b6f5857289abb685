/*
 * Base for path shapes drawn from a fixed start and end point, which are kept as given and exposed
 * read-only. It passes no point list with mask 2, so DrawnPathShape gives it an empty list;
 * subclasses still supply draw.
 */
package com.soldevan.uboardandroid.shape.line.segment;

import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.base.DrawnPathShape;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class SegmentShape extends DrawnPathShape {

    private final TouchPointF startPoint;

    private final TouchPointF endPoint;

    public final TouchPointF getEndPoint() {
        return this.endPoint;
    }

    public final TouchPointF getStartPoint() {
        return this.startPoint;
    }

    public SegmentShape(Paint paint, TouchPointF startPointF, TouchPointF endPointF) {
        super(paint, (List)null, 2, (DefaultConstructorMarker)null);
        this.startPoint = startPointF;
        this.endPoint = endPointF;
    }

}
