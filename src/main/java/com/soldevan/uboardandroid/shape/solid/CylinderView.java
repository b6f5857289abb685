/*
 * Computes a cylinder's outline points from the drag rectangle and passes them to
 * SolidPathBuilder, which fills the normal and effect paths. computeShape must run before
 * buildPaths, because it sets the quadrant and refills the shared corner list that buildPaths
 * receives. That list holds four corners, then the samples of the top oval, then the samples of
 * the bottom oval.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import java.util.List;

public final class CylinderView extends SolidView {
    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildCylinderPaths(corners, this.getQuadrantOfDrawing(), this.getMNormalPath(), this.getMEffectPath());
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        List<PointF> cornerPoints = this.getMCornerPointsTemp();
        cornerPoints.clear();
        // Each end oval is a third of the box height, and the corners sit half an oval plus 2
        // units inside the box. Example: top 0 and bottom 300 give ovalHeight 100, inset 52,
        // innerTop 52 and innerBottom 248.
        float ovalHeight = Math.abs(bottom - top) / (float)3;
        float halfOvalHeight = ovalHeight / (float)2;
        float inset = (float)2 + halfOvalHeight;
        float innerTop = top + inset;
        float innerBottom = bottom - inset;
        // The quadrant is taken from the inset box; in quadrant 3 or higher the corners move
        // outward by the inset instead of inward.
        this.setQuadrantOfDrawing(QuadrantHelper.Companion.calculate(new PointF(left, innerTop), new PointF(right, innerBottom)));
        PointF topLeft = new PointF(left, this.getQuadrant() < 3 ? innerTop : top - inset);
        PointF topRight = new PointF(right, this.getQuadrant() >= 3 ? top - inset : innerTop);
        PointF bottomLeft = new PointF(left, this.getQuadrant() < 3 ? innerBottom : bottom + inset);
        PointF bottomRight = new PointF(right, this.getQuadrant() >= 3 ? bottom + inset : innerBottom);
        // These four corners stay at indices 0 to 3, ahead of the oval samples appended by
        // sampleOval.
        cornerPoints.add(topLeft);
        cornerPoints.add(bottomLeft);
        cornerPoints.add(topRight);
        cornerPoints.add(bottomRight);
        // The top oval is centred on the top corners; in the example its box spans y 2 to 102.
        this.getMOvalRectF().set(topLeft.x, topLeft.y - halfOvalHeight, topRight.x, topRight.y + halfOvalHeight);
        this.sampleOval(this.getMOvalRectF());
        this.getMOvalRectF().set(bottomLeft.x, bottomLeft.y - halfOvalHeight, bottomRight.x, bottomRight.y + halfOvalHeight);
        this.sampleOval(this.getMOvalRectF());
    }

    // Adds a point every 4 units along the oval outline to the corner points.
    private void sampleOval(RectF rect) {
        this.getMOvalTempPath().reset();
        this.getMOvalTempPath().addOval(rect, Path.Direction.CCW);
        this.getPathMeasure().setPath(this.getMOvalTempPath(), true);
        // The length is truncated and the loop stays below it, so a perimeter of 314.16 gives
        // samples at 0 to 312 (79 points) and the start point is not repeated.
        int length = (int)this.getPathMeasure().getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];

        for (int distance = 0; distance < length; distance += 4) {
            this.getPathMeasure().getPosTan((float)distance, pos, tan);
            PointF point = new PointF(pos[0], pos[1]);
            this.getMCornerPointsTemp().add(point);
        }

    }

    public CylinderView(Context context) {
        this(context, null, 0);
    }

    public CylinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CylinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
