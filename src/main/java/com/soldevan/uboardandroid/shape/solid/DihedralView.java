/*
 * Places six fixed points on the drag rectangle and hands them to SolidPathBuilder's pyramid
 * builder, which receives only the normal path; unlike the other solids here, no quadrant is set.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;

import java.util.List;

public final class DihedralView extends SolidView {
    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildPyramidPaths(corners, this.getMNormalPath());
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        // The points are the box's edge midpoints, its centre and two corners. Example: left 0,
        // top 0, right 100 and bottom 200 give bottom centre (50,200), right centre (100,100),
        // centre (50,100), left centre (0,100), then (100,0) and (0,0).
        PointF bottomCenter = new PointF((left + right) / (float)2, bottom);
        PointF rightCenter = new PointF(right, (bottom + top) / (float)2);
        PointF center = new PointF(bottomCenter.x, rightCenter.y);
        PointF leftCenter = new PointF(left, rightCenter.y);
        PointF topRight = new PointF(right, top);
        PointF topLeft = new PointF(left, top);
        List<PointF> cornerPoints = this.getMCornerPointsTemp();
        cornerPoints.clear();
        cornerPoints.add(bottomCenter);
        cornerPoints.add(rightCenter);
        cornerPoints.add(center);
        cornerPoints.add(leftCenter);
        cornerPoints.add(topRight);
        cornerPoints.add(topLeft);
    }

    public DihedralView(Context context) {
        this(context, null, 0);
    }

    public DihedralView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DihedralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
