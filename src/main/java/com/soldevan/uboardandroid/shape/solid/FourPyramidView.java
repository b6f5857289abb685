/*
 * Derives five points from the drag rectangle, records the drag quadrant, and feeds both to
 * SolidPathBuilder's wedge builder, which fills the normal and effect paths; computeShape must run
 * before buildPaths.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import java.util.List;

public final class FourPyramidView extends SolidView {
    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildWedgePaths(corners, this.getQuadrantOfDrawing(), this.getMNormalPath(), this.getMEffectPath());
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        List<PointF> cornerPoints = this.getMCornerPointsTemp();
        cornerPoints.clear();
        this.setQuadrantOfDrawing(QuadrantHelper.Companion.calculate(new PointF(left, top), new PointF(right, bottom)));
        // Width and height keep their sign, so a drag upward or leftward mirrors the points.
        // Example: left 0, top 0, right 300 and bottom 600 give base y 500, apex (150,0),
        // rightBase (200,400) and bottomBase (100,600).
        float width = right - left;
        float height = bottom - top;
        float baseY = bottom - height / (float)6;
        PointF baseLeft = new PointF(left, baseY);
        PointF apex = new PointF(width / (float)2 + left, top);
        PointF baseRight = new PointF(right, baseY);
        float thirdWidth = width / (float)3;
        PointF rightBase = new PointF(right - thirdWidth, bottom - height / (float)3);
        PointF bottomBase = new PointF(left + thirdWidth, bottom);
        cornerPoints.add(baseLeft);
        cornerPoints.add(apex);
        cornerPoints.add(baseRight);
        cornerPoints.add(rightBase);
        cornerPoints.add(bottomBase);
    }

    public FourPyramidView(Context context) {
        this(context, null, 0);
    }

    public FourPyramidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FourPyramidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
