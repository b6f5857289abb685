/*
 * Builds a sphere outline from a drag rectangle. computeShape stores the rectangle's center and a
 * radius taken from its height. buildPaths, which must come after it, rebuilds both paths from
 * those two values: the normal path gets the full circle and the lower half of a flattened equator
 * ellipse, and the effect path gets the upper half.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.Calculation;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * A solid-shape view that models a sphere as a circle with an equator ellipse
 * split into a front and a back half.
 *
 * The class stores the computed center point and radius used when constructing
 * the drawing paths for a sphere.
 */
public final class SphereView extends SolidView {
    private final PointF centerPoint;
    private float radius;

    public SphereView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SphereView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SphereView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SphereView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.centerPoint = new PointF(0.0f, 0.0f);
    }

    @Override
    public void buildPaths(List<PointF> corners) {
        // Both paths are reset, so repeated calls replace the paths rather than add to them.
        getMNormalPath().reset();
        getMEffectPath().reset();
        float centerX = this.centerPoint.x;
        float centerY = this.centerPoint.y;
        // For radius 48 the equator box is 96 px wide and 32 px tall.
        float equatorHalfHeight = this.radius / 3;
        RectF rectF = new RectF(centerX - this.radius, centerY - equatorHalfHeight, centerX + this.radius, centerY + equatorHalfHeight);
        getMNormalPath().addCircle(centerX, centerY, this.radius, Path.Direction.CCW);
        // Android arcs start at 3 o'clock and sweep clockwise on screen, so 0 to 180 is the lower
        // half and 180 to 360 is the upper half.
        getMNormalPath().addArc(rectF, 0.0f, 180.0f);
        getMEffectPath().addArc(rectF, 180.0f, 180.0f);
    }

    @Override
    public void computeShape(float startX, float startY, float endX, float endY) {
        // Both points share endX, so only the vertical span counts; a distance of 100 gives a
        // radius of 48.
        this.radius = (Calculation.calculateDistance(endX, startY, endX, endY) / 2) - 2;
        this.centerPoint.set((startX + endX) / 2, (startY + endY) / 2);
    }

    public final PointF getCenterPoint() {
        return this.centerPoint;
    }

    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }
}
