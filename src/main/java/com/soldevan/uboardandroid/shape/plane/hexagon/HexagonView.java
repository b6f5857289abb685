/*
 * Builds a hexagon inside the bounding box passed to computeShape by clearing the shared corner
 * list exposed through getMCornerPointsTemp and refilling it with six vertices. The vertices run
 * clockwise on screen, where y grows downward: two on the top edge at one quarter and three
 * quarters of the width, the midpoint of the right edge, two on the bottom edge, then the midpoint
 * of the left edge.
 */
package com.soldevan.uboardandroid.shape.plane.hexagon;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public final class HexagonView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        RectF rectF = new RectF();
        rectF.set(left, top, right, bottom);

        // Clearing first keeps points from an earlier call out of this outline. For example, a box
        // from 0,0 to 100,60 gives (25,0), (75,0), (100,30), (75,60), (25,60) and (0,30).
        getMCornerPointsTemp().clear();
        getMCornerPointsTemp().add(new TouchPointF(rectF.left + rectF.width() / 4, rectF.top));
        getMCornerPointsTemp().add(new TouchPointF(rectF.left + rectF.width() / 4 * 3, rectF.top));
        getMCornerPointsTemp().add(new TouchPointF(rectF.right, rectF.top + rectF.height() / 2));
        getMCornerPointsTemp().add(new TouchPointF(rectF.left + rectF.width() / 4 * 3, rectF.bottom));
        getMCornerPointsTemp().add(new TouchPointF(rectF.left + rectF.width() / 4, rectF.bottom));
        getMCornerPointsTemp().add(new TouchPointF(rectF.left, rectF.top + rectF.height() / 2));
    }

    public HexagonView(Context context) {
        this(context, null, 0);
    }

    public HexagonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HexagonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
