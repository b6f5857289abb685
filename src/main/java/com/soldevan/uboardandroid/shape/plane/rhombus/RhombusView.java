/*
 * Builds a diamond whose four vertices are the midpoints of the bounding box's edges, ordered top,
 * right, bottom, left.
 */
package com.soldevan.uboardandroid.shape.plane.rhombus;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public final class RhombusView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        // These are half the width and half the height. For example, a box from 0,0 to 40,20 gives
        // (20,0), (40,10), (20,20) and (0,10). Because right - xInterval equals left + xInterval,
        // the top and bottom vertices share the centre x.
        float xInterval = (right - left) / 2;
        float yInterval = (bottom - top) / 2;

        getMCornerPointsTemp().clear();
        getMCornerPointsTemp().add(new TouchPointF(left + xInterval, top));
        getMCornerPointsTemp().add(new TouchPointF(right, top + yInterval));
        getMCornerPointsTemp().add(new TouchPointF(right - xInterval, bottom));
        getMCornerPointsTemp().add(new TouchPointF(left, bottom - yInterval));
    }

    public RhombusView(Context context) {
        this(context, null, 0);
    }

    public RhombusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RhombusView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
