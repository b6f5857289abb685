/*
 * Builds the shape a new touch pointer will draw and picks its class from the board's current
 * shape type. A curve type gets a CurveTouchShape with a stroke paint, and any other type gets a
 * LineShape with an event paint. The paint is stored in a shared static field before use, so the
 * last created paint stays reachable there between calls.
 */
package com.soldevan.uboardandroid.editor;

import android.graphics.Paint;
import android.view.MotionEvent;

import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.n.ShapeType;
import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.line.LineShape;
import com.soldevan.uboardandroid.shape.line.base.PathShape;
import com.soldevan.uboardandroid.shape.line.curve.CurveTouchShape;

import unnamed.PaintFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ShapeFactory {

    private static Paint mDrawPaintTemp;

    /** Creates the shape for the current shape type, started by the given pointer. */
    public static final AbstractShape createShape(final MotionEvent event, final int index) {
        Intrinsics.checkNotNullParameter(event, "event");
        System.currentTimeMillis();
        // The shape type is read from the shared board state on each call, so a change there takes
        // effect at the next pointer down.
        final ShapeType shapeType = BoardState.Companion.getInstance().getShapeType();
        PathShape shape;
        switch (shapeType) {
            case CURVE_SHAPE: {
                mDrawPaintTemp = PaintFactory.INSTANCE.createStrokePaint(event, index);
                // The pointer id, not the index, ties the shape to its finger, because indices can
                // shift as other pointers lift while an id stays fixed for the whole gesture.
                final int pointerId = event.getPointerId(index);
                final Paint paint = mDrawPaintTemp;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDrawPaintTemp");
                    throw null;
                }
                shape = new CurveTouchShape(pointerId, paint, null, 4, null);
                break;
            }
            default: {
                mDrawPaintTemp = PaintFactory.INSTANCE.createEventPaint(event, index, false, false);
                final int pointerId = event.getPointerId(index);
                final Paint paint = mDrawPaintTemp;
                if (paint == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDrawPaintTemp");
                    throw null;
                }
                shape = new LineShape(pointerId, paint, null, null, 0.0f, 28, null);
                break;
            }
        }
        return shape;
    }
}
