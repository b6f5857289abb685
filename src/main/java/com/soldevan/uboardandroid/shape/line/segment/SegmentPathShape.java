/*
 * Base for PathShape subclasses defined by a start and an end point, which are kept as given and
 * exposed read-only. It passes no point list with mask 4, so PathShape starts it with an empty
 * list.
 */
package com.soldevan.uboardandroid.shape.line.segment;

import android.graphics.Paint;

import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.line.base.PathShape;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public abstract class SegmentPathShape extends PathShape {
    private final TouchPointF startPoint;

    private final TouchPointF endPoint;

    public final TouchPointF getEndPoint() {
        return this.endPoint;
    }

    public final TouchPointF getStartPoint() {
        return this.startPoint;
    }

    public SegmentPathShape(int pointerId, Paint paint, TouchPointF startPointF, TouchPointF endPointF) {
        super(pointerId, paint, (List)null, 4, (DefaultConstructorMarker)null);
        this.startPoint = startPointF;
        this.endPoint = endPointF;
    }
}
