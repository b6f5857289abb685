package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

/**
 * Solid-shape view that renders a three-sided pyramid for the drawing canvas.
 * This class computes four corner points and stores the quadrant of drawing,
 * which the path builder uses when building the paths.
 *
 * The view implements [buildPaths] by delegating to
 * [SolidPathBuilder.buildTetrahedronPaths].
 */
public final class ThreePyramidView extends SolidView {
    public ThreePyramidView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ThreePyramidView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ThreePyramidView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public ThreePyramidView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void buildPaths(List<PointF> corners) {
        SolidPathBuilder.buildTetrahedronPaths(corners, getQuadrantOfDrawing(), getMNormalPath(), getMEffectPath());
    }

    @Override
    public void computeShape(float startX, float startY, float endX, float endY) {
        getMCornerPointsTemp().clear();
        // The quadrant is stored for buildPaths, which passes it to the tetrahedron builder along
        // with the corners.
        setQuadrantOfDrawing(QuadrantHelper.Companion.calculateQuadrant(new PointF(startX, startY), new PointF(endX, endY)));
        // Signed, so the points mirror when the drag runs left or up.
        float width = endX - startX;
        float height = endY - startY;
        // The order is both top ends, then an inner point, then the bottom tip. Example: (0,0) to
        // (100,200) gives (0,0), (100,0), (60,50), (50,200).
        getMCornerPointsTemp().add(new PointF(startX, startY));
        getMCornerPointsTemp().add(new PointF(endX, startY));
        getMCornerPointsTemp().add(new PointF(startX + ((width / 5) * 3), startY + (height / 4)));
        getMCornerPointsTemp().add(new PointF(startX + (width / 2), endY));
    }
}
