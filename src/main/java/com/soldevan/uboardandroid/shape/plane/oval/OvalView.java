/*
 * Approximates an ellipse that fits the given bounds as a list of points sampled along its
 * outline, stored in the shared corner list. It fills the inherited oval rectangle, rebuilds the
 * inherited temporary path as an oval, hands that path to the inherited PathMeasure and then walks
 * along the measured length.
 */
package com.soldevan.uboardandroid.shape.plane.oval;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public class OvalView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        getMCornerPointsTemp().clear();

        // Each side is inset by 2, so a box 100 wide yields an oval 96 wide.
        getMOvalRectF().set(left + 2, top + 2, right - 2, bottom - 2);

        getMOvalTempPath().reset();
        getMOvalTempPath().addOval(getMOvalRectF(), Path.Direction.CCW);
        PathMeasure pathMeasure = getPathMeasure();
        // Passing true for forceClosed makes the measured length include the closing segment.
        pathMeasure.setPath(getMOvalTempPath(), true);

        float[] pos = new float[2];
        float[] tan = new float[2];
        // The length is truncated to an int. For a length of 10, samples fall at 0, 3, 6 and 9, so
        // the gap before the start point is under 3 units. A path with length 0 adds no points.
        int ovalLength = (int) pathMeasure.getLength();
        // Sample a point every 3 units along the outline
        for (int i = 0; i < ovalLength;) {
            pathMeasure.getPosTan(i, pos, tan);

            getMCornerPointsTemp().add(new TouchPointF(pos[0], pos[1]));
            i += 3;
        }
    }


    public OvalView(Context context) {
        this(context, null, 0);
    }

    public OvalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
