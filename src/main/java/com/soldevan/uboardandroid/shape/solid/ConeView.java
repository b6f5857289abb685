/*
 * Lays out a cone for a drag in the corner list: the apex, the two base ends, then points sampled
 * around the base oval. computeShape also stores the drawing quadrant. buildPaths passes the
 * corners and that quadrant to SolidPathBuilder.buildPrismPaths to fill the normal and effect
 * paths, so computeShape must run first for the same drag.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.List;

public final class ConeView extends SolidView {
    public ConeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ConeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public ConeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildPrismPaths(corners, getQuadrantOfDrawing(), getMNormalPath(), getMEffectPath());
    }

    @Override
    public void computeShape(float startX, float startY, float endX, float endY) {
        getMCornerPointsTemp().clear();
        // Stored here for buildPaths; getQuadrant() below also decides which side of the oval the
        // base ends go.
        setQuadrantOfDrawing(QuadrantHelper.QuadrantCalculator.calculate(new PointF(startX, startY), new PointF(endX, endY)));
        float abs = Math.abs(endY - startY);
        float ovalHeight = abs / 3;
        // A drag from (0,0) to (200,300) gives an ovalHeight of 100 and an apex at (100,0); when
        // getQuadrant() is below 3, the base ends sit at y 300 - 50 - 3 = 247.
        PointF apex = new PointF((startX + endX) / 2.0f, startY);
        PointF baseLeft = new PointF(startX, getQuadrant() < 3 ? (endY - (ovalHeight / 2.0f)) - 3f : endY + (ovalHeight / 2.0f) + 3f);
        PointF baseRight = new PointF(endX, getQuadrant() < 3 ? (endY - (ovalHeight / 2.0f)) - 3f : endY + (ovalHeight / 2.0f) + 3f);
        getMCornerPointsTemp().add(apex);
        getMCornerPointsTemp().add(baseLeft);
        getMCornerPointsTemp().add(baseRight);
        // The same drag gives an oval from y 202 to 298, centred at 250, so the base ends sit 3
        // above its middle.
        getMOvalRectF().set(startX, Math.abs(endY - ovalHeight + 2), endX, Math.abs(endY - 2));
        getMOvalTempPath().reset();
        getMOvalTempPath().addOval(getMOvalRectF(), Path.Direction.CCW);
        getPathMeasure().setPath(getMOvalTempPath(), true);
        int length = (int) getPathMeasure().getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];
        // 沿底面椭圆每隔 4 个单位取一个点
        IntProgression progression = RangesKt.step(RangesKt.until(0, length), 4);
        // Indices 0 to 2 hold the apex and base ends; oval samples are appended from index 3
        // onward, one every 4 units of perimeter.
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // An oval whose length truncates to 0 gives an empty range and returns with only the three
        // fixed points.
        if (step >= 0) {
            if (first > last) {
                return;
            }
        } else if (first < last) {
            return;
        }
        while (true) {
            getPathMeasure().getPosTan(first, pos, tan);
            getMCornerPointsTemp().add(new PointF(pos[0], pos[1]));
            if (first == last) {
                return;
            }
            first += step;
        }
    }

    public ConeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
