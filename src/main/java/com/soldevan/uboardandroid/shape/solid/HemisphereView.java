/*
 * Builds a hemisphere from the drag rectangle using two sampled ovals. A flat base oval is sampled
 * into the shared corner list, and a taller oval is sampled into arcPoints, whose first half
 * becomes the front outline. computeShape fills both lists and sets the quadrant. buildPaths then
 * has SolidPathBuilder draw the arc paths from the corners and adds the front outline to the
 * normal path.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import java.util.ArrayList;
import java.util.List;

public final class HemisphereView extends SolidView {
    /**
     * Both lists are cleared and refilled by each computeShape call; buildPaths reads frontPoints
     * directly rather than taking it from its corners argument.
     */
    private final List<PointF> arcPoints = new ArrayList();
    private final List<PointF> frontPoints = new ArrayList();

    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildArcPaths(corners, this.getQuadrantOfDrawing(), this.getMEffectPath(), this.getMNormalPath());
        this.buildNormalPath(this.frontPoints);
    }

    private void buildNormalPath(List<PointF> points) {
        SolidPathBuilder.buildPolygonPath(points, this.getMNormalPath());
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        List<PointF> cornerPoints = this.getMCornerPointsTemp();
        cornerPoints.clear();
        this.setQuadrantOfDrawing(QuadrantHelper.Companion.calculate(new PointF(left, top), new PointF(right, bottom)));
        // The base oval fills the bottom third of the box, pulled in by 1 unit at top and bottom.
        // Example: top 0 and bottom 300 give ovalHeight 100 and a base box from y 201 to 299.
        float ovalHeight = Math.abs(bottom - top) / (float)3;
        this.getMOvalRectF().set(left, Math.abs(bottom - ovalHeight + (float)1), right, Math.abs(bottom - (float)1));
        this.getMOvalTempPath().reset();
        this.getMOvalTempPath().addOval(this.getMOvalRectF(), Path.Direction.CCW);
        this.getPathMeasure().setPath(this.getMOvalTempPath(), true);
        int length = (int)this.getPathMeasure().getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];

        for (int distance = 0; distance < length; distance += 4) {
            this.getPathMeasure().getPosTan((float)distance, pos, tan);
            PointF point = new PointF(pos[0], pos[1]);
            this.getMCornerPointsTemp().add(point);
        }

        this.frontPoints.clear();
        this.arcPoints.clear();
        float top2 = 0.0f;
        if (this.getQuadrant() < 3) {
            top2 =  top + 1.0f;
        } else {
            top2 = top - 1.0f;
        }
        float bottom2 = 0.0f;
        if (this.getQuadrant() < 3) {
            bottom2 = bottom -  (ovalHeight/(float)2);
        } else {
            bottom2= bottom +  (ovalHeight/(float)2);
        }
        // Doubling about top places the tall oval's centre near the base oval's centre. Example in
        // a quadrant below 3: bottom2 = 300 - 50 = 250, then (249) * 2 - 0 = 498, so the box spans
        // y 1 to 498 with centre 249.5.
        bottom2 = (bottom2- (float)1) * (float)2 - top;
        this.getMOvalRectF().set(left, top2 , right, bottom2);
        this.getMOvalTempPath().reset();
        this.getMOvalTempPath().addOval(this.getMOvalRectF(), Path.Direction.CCW);
        this.getPathMeasure().setPath(this.getMOvalTempPath(), true);
        int arcLength = (int)this.getPathMeasure().getLength();
        float[] arcPos = new float[2];
        float[] arcTan = new float[2];

        for (int distance = 0; distance < arcLength; distance += 4) {
            this.getPathMeasure().getPosTan((float)distance, arcPos, arcTan);
            PointF arcPoint = new PointF(arcPos[0], arcPos[1]);
            this.arcPoints.add(arcPoint);
        }

        // The front outline is the first half of the sampled arc points.
        for (PointF it : this.arcPoints) {
            // The bound (size - 1) / 2 uses integer division, so 10 samples keep indices 0 to 4;
            // indexOf returns the earliest equal point.
            if (this.arcPoints.indexOf(it) <= (this.arcPoints.size() - 1) / 2) {
                this.frontPoints.add(it);
            }
        }
    }

    public HemisphereView(Context context) {
        this(context, null, 0);
    }

    public HemisphereView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HemisphereView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
