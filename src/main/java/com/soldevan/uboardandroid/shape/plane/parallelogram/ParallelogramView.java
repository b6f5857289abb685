/*
 * Builds a four-point parallelogram inside the bounding box. The top edge is shifted right and the
 * bottom edge shifted left by a quarter of the width, which slants the sides.
 */
package com.soldevan.uboardandroid.shape.plane.parallelogram;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public final class ParallelogramView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        float centerX = 4;
        // centerX serves only as the divisor 4. For example, left 0 and right 80 give diff 20 and
        // the corners (20,top), (80,top), (60,bottom) and (0,bottom).
        float diff = (right - left) / centerX;

        getMCornerPointsTemp().clear();
        getMCornerPointsTemp().add(new TouchPointF(left + diff, top));
        getMCornerPointsTemp().add(new TouchPointF(right, top));
        getMCornerPointsTemp().add(new TouchPointF(right - diff, bottom));
        getMCornerPointsTemp().add(new TouchPointF(left, bottom));
    }

    public ParallelogramView(Context context) {
        this(context, null, 0);
    }

    public ParallelogramView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParallelogramView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
