/*
 * Lays out the eight corners of a cube for a drag in the corner list, as two offset faces whose
 * placement depends on the drawing quadrant. computeShape stores that quadrant, and buildPaths
 * passes it with the corners to SolidPathBuilder.buildCubePaths, which relies on the fixed index
 * order set here. computeShape must therefore run before buildPaths for the same drag.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class CubeView extends SolidView {
    public CubeView(Context context) {
        this(context, null, 0, 6, null);
    }

    public CubeView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public CubeView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void buildPaths(List<PointF> corners) {
        // The list's index order, 0 to 3 for one face and 4 to 7 for the other, is what the
        // builder receives.
        SolidPathBuilder.buildCubePaths(corners, getQuadrantOfDrawing(), getMNormalPath(), getMEffectPath());
    }

    @Override
    public void computeShape(float startX, float startY, float endX, float endY) {
        getMCornerPointsTemp().clear();
        RectF rectF = new RectF(startX, startY, endX, endY);
        // The offset between faces is four fifths of the width across and a sixth of the height
        // down; a drag from (0,0) to (100,120) gives 80 and 20.
        float width = (rectF.width() / 5) * 4;
        float abs = Math.abs(rectF.height()) / 6;
        // Used only as an x and y offset pair, not as a screen point.
        TouchPointF touchPointF = new TouchPointF(width, abs, 0L, 0.0f, 0.0f, false, 60, null);
        setQuadrantOfDrawing(QuadrantHelper.QuadrantCalculator.calculate(new TouchPointF(startX, startY, 0L, 0.0f, 0.0f, false, 60, null), new TouchPointF(endX, endY, 0L, 0.0f, 0.0f, false, 60, null)));
        QuadrantHelper.Quadrant quadrantOfDrawing = getQuadrantOfDrawing();
        switch (quadrantOfDrawing) {
            case FirstQuadrant:
            case SecondQuadrant:
                // For a drag from (0,0) to (100,120), indices 0 to 3 form a face spanning x 0 to
                // 80 and y 20 to 120.
                getMCornerPointsTemp().add(0, new TouchPointF(startX, startY + touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(1, new TouchPointF(startX + touchPointF.x, endY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(2, new TouchPointF(startX + touchPointF.x, startY + touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(3, new TouchPointF(startX, endY, 0L, 0.0f, 0.0f, false, 60, null));
                // Indices 4 to 7 form the second face, shifted 20 right and 20 up: x 20 to 100, y
                // 0 to 100.
                getMCornerPointsTemp().add(4, new TouchPointF(endX - touchPointF.x, startY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(5, new TouchPointF(endX, startY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(6, new TouchPointF(endX, endY - touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(7, new TouchPointF(endX - touchPointF.x, endY - touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                break;
            case ThirdQuadrant:
            case FourthQuadrant:
                // For a drag from (0,120) to (100,0) taking this branch, indices 0 to 3 again span
                // x 0 to 80 and y 20 to 120, because the height offset is taken as an absolute
                // value.
                getMCornerPointsTemp().add(0, new TouchPointF(startX, startY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(1, new TouchPointF(startX + touchPointF.x, endY + touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(2, new TouchPointF(startX + touchPointF.x, startY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(3, new TouchPointF(startX, endY + touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                // Indices 4 to 7 then span x 20 to 100 and y 0 to 100, the same box as the other
                // branch.
                getMCornerPointsTemp().add(4, new TouchPointF(endX - touchPointF.x, startY - touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(5, new TouchPointF(endX, startY - touchPointF.y, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(6, new TouchPointF(endX, endY, 0L, 0.0f, 0.0f, false, 60, null));
                getMCornerPointsTemp().add(7, new TouchPointF(endX - touchPointF.x, endY, 0L, 0.0f, 0.0f, false, 60, null));
                break;
            default:
                // Any other quadrant value leaves the corner list empty.
                return;
        }
    }

    public CubeView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 the style with 0; mask 6
        // defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
