/*
 * Approximates a rounded rectangle filling the given bounds as points sampled along its outline,
 * stored in the shared corner list. It uses the inherited rectangle, temporary path and
 * PathMeasure, and applies no inset.
 */
package com.soldevan.uboardandroid.shape.plane.round;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public final class RoundRectView extends ShapeView {

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        getMCornerPointsTemp().clear();

        getMOvalRectF().set(left, top, right, bottom);

        getMOvalTempPath().reset();
        // Both radii are a tenth of the shorter side, so the corners stay circular. A 200 by 100
        // box gets a radius of 10.
        float minSize = Math.min(right - left, bottom - top);
        float xRadius = minSize / 10;
        float yRadius = minSize / 10;
        getMOvalTempPath().addRoundRect(getMOvalRectF(), xRadius, yRadius, Path.Direction.CCW);
        PathMeasure pathMeasure = getPathMeasure();
        pathMeasure.setPath(getMOvalTempPath(), true);

        float[] pos = new float[2];
        float[] tan = new float[2];
        // For a 200 by 100 box, the straight runs total 2*(180+80) = 520 and the corners add about
        // 62.8, which truncates to 582. Samples then fall at 0, 3, ..., 579, giving 194 points.
        int ovalLength = (int) pathMeasure.getLength();
        // Sample a point every 3 units along the outline
        for (int i = 0; i < ovalLength;) {
            pathMeasure.getPosTan(i, pos, tan);

            getMCornerPointsTemp().add(new TouchPointF(pos[0], pos[1]));
            i += 3;
        }
    }

    public RoundRectView(Context context) {
        this(context, null, 0);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundRectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
