/*
 * Fills the shared corner list with the four corners of the bounding box in the order top-left,
 * top-right, bottom-right, bottom-left.
 */
package com.soldevan.uboardandroid.shape.plane.rect;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import java.util.Arrays;

public final class RectView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        // Clearing before addAll replaces the earlier outline instead of appending to it.
        getMCornerPointsTemp().clear();
        getMCornerPointsTemp().addAll(Arrays.asList(new TouchPointF(left, top), new TouchPointF(right, top), new TouchPointF(right, bottom), new TouchPointF(left, bottom)));
    }

    public RectView(Context context) {
        this(context, null, 0);
    }

    public RectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
