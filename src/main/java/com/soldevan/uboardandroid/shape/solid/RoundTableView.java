/*
 * Turns a drag from (startX, startY) to (endX, endY) into a round table. computeShape derives four
 * corner points, sets a top and a bottom oval rectangle from them, samples each oval outline into
 * topPointFs and bottomPointFs, and then buildFillPoints turns those samples into the two fill
 * paths. buildPaths later draws line pairs through the given corners and passes both sample lists,
 * with the quadrant of drawing, to SolidPathBuilder.buildOvalPrismPaths. It therefore reflects
 * whatever the last computeShape call left in the lists, which the view owns and refills in place.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.SolidView;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.List;

/**
 * A solid-shape view that models a round table as an elliptic cylinder.
 * It samples points from the top and bottom ellipses and builds the side
 * and fill paths from them using [SolidPathBuilder.buildOvalPrismPaths].
 */
public final class RoundTableView extends SolidView {
    private final List<PointF> topPointFs = new ArrayList<>();
    private final List<PointF> bottomPointFs = new ArrayList<>();
    private final List<PointF> tempPointFs = new ArrayList<>();
    private final List<PointF> fillPointFs = new ArrayList<>();

    public RoundTableView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        // Bit 2 of defaultsMask swaps attrs for null and bit 4 swaps defStyleAttr for 0. The
        // two-argument constructor passes 4, and the one-argument one passes 6 to set both bits.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public RoundTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public RoundTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RoundTableView(Context context) {
        this(context, null, 0, 6, null);
    }

    private final void buildFillPoints() {
        // In quadrants 1 and 2 the top oval is filled whole, and the fill outline runs from the
        // bottom oval's left midpoint through the later half of its samples to its right midpoint.
        // Quadrants 3 and 4 swap the roles of the two ovals, and any other quadrant builds
        // nothing.
        switch (getQuadrant()) {
            case 1:
            case 2:
                this.fillPointFs.add(new PointF(getMOvalBottomRectF().left, getMOvalBottomRectF().centerY()));
                for (PointF point : this.bottomPointFs) {
                    // Keeps the samples whose index exceeds size / 2; with 100 samples that is
                    // indices 51 to 99.
                    if (this.bottomPointFs.indexOf(point) > this.bottomPointFs.size() / 2) {
                        this.fillPointFs.add(point);
                    }
                }
                this.fillPointFs.add(new PointF(getMOvalBottomRectF().right, getMOvalBottomRectF().centerY()));
                buildPath(getMTopFillPath(), this.topPointFs);
                buildPath(getMFillPath(), this.fillPointFs);
                return;
            case 3:
            case 4:
                this.fillPointFs.add(new PointF(getMOvalRectF().left, getMOvalRectF().centerY()));
                for (PointF point : this.topPointFs) {
                    if (this.topPointFs.indexOf(point) > this.topPointFs.size() / 2) {
                        this.fillPointFs.add(point);
                    }
                }
                this.fillPointFs.add(new PointF(getMOvalRectF().right, getMOvalRectF().centerY()));
                buildPath(getMTopFillPath(), this.fillPointFs);
                buildPath(getMFillPath(), this.bottomPointFs);
                return;
            default:
                return;
        }
    }

    private final void drawPaths(List<PointF> topPointFs, List<PointF> bottomPointFs) {
        SolidPathBuilder.buildOvalPrismPaths(topPointFs, bottomPointFs, getQuadrantOfDrawing(), getMNormalPath(), getMEffectPath());
    }

    // Samples a point every 4 px along the outline of the oval.
    private final void sampleOval(RectF rectF, List<PointF> outList) {
        getMOvalTempPath().reset();
        getMOvalTempPath().addOval(rectF, Path.Direction.CCW);
        getPathMeasure().setPath(getMOvalTempPath(), true);
        float length = getPathMeasure().getLength();
        float[] position = {0.0f, 0.0f};
        float[] tangent = {0.0f, 0.0f};
        // For a 40.7 px outline, (int) length is 40 and the progression is 0, 4, …, 36, giving ten
        // samples. last is the final value actually reached, so the equality test in the loop ends
        // it.
        IntProgression progression = RangesKt.step(RangesKt.until(0, (int) length), 4);
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // The progression is empty when the outline is shorter than 1 px; the list is then left
        // unchanged.
        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
            return;
        }
        while (true) {
            getPathMeasure().getPosTan(first, position, tangent);
            outList.add(new PointF(position[0], position[1]));
            if (first == last) {
                return;
            }
            first += step;
        }
    }

    /**
     * Index 0 resets the path and moves to that point, the last index adds a line and closes the
     * path, and every other point adds a line. An empty list leaves the path as it was, and a
     * one-point list only moves, because index 0 is tested first.
     */
    private final void buildPath(Path path, List<PointF> list) {
        for (PointF pointF : list) {
            int index = list.indexOf(pointF);
            if (index == 0) {
                path.reset();
                path.moveTo(pointF.x, pointF.y);
            } else if (index == CollectionsKt.getLastIndex(list)) {
                path.lineTo(pointF.x, pointF.y);
                path.close();
            } else {
                path.lineTo(pointF.x, pointF.y);
            }
        }
    }

    @Override
    public void buildPaths(List<PointF> corners) {
        // Both builders write into the same normal and effect paths, the line pairs first and the
        // oval prism second.
        SolidPathBuilder.buildLinePairPaths(corners, getMNormalPath(), getMEffectPath());
        drawPaths(this.topPointFs, this.bottomPointFs);
    }

    @Override
    public void computeShape(float startX, float startY, float endX, float endY) {
        this.topPointFs.clear();
        this.bottomPointFs.clear();
        getMCornerPointsTemp().clear();
        // Worked example with startY 0 and endY 90: ovalHeight is 30, halfOvalHeight is 15 and
        // offset is 18. In quadrants 1 and 2 the top corners then sit at y 18 and the bottom
        // corners at y 72.
        float height = Math.abs(endY - startY);
        float ovalHeight = height / 3;
        float halfOvalHeight = ovalHeight / 2;
        float offset = halfOvalHeight + 3;
        setQuadrantOfDrawing(QuadrantHelper.Companion.calculateQuadrant(new PointF(startX, startY), new PointF(endX, endY)));
        // A quarter of the width is cut from each side of the top, so a drag from x 0 to 100 gives
        // a top spanning 25 to 75. The bottom spans 3 to 97 for quadrants below 3, and otherwise
        // widens by 5 px on each side.
        float inset = (endX - startX) / 4;
        PointF topLeft = new PointF(startX + inset, getQuadrant() < 3 ? startY + offset : startY - offset);
        PointF topRight = new PointF(endX - inset, getQuadrant() < 3 ? startY + offset : startY - offset);
        PointF bottomLeft = new PointF(getQuadrant() < 3 ? startX + 3 : startX - 5, getQuadrant() < 3 ? endY - offset : endY + offset);
        PointF bottomRight = new PointF(getQuadrant() < 3 ? endX - 3 : endX + 5, getQuadrant() < 3 ? endY - offset : endY + offset);
        getMCornerPointsTemp().add(topLeft);
        getMCornerPointsTemp().add(bottomLeft);
        getMCornerPointsTemp().add(topRight);
        getMCornerPointsTemp().add(bottomRight);
        // The top oval is 2 × ovalHeight / 3 tall (20 px for ovalHeight 30), flatter than the
        // bottom oval at ovalHeight (30 px).
        float topHalfHeight = ovalHeight / 3;
        getMOvalRectF().set(topLeft.x, topLeft.y - topHalfHeight, topRight.x, topRight.y + topHalfHeight);
        this.tempPointFs.clear();
        sampleOval(getMOvalRectF(), this.tempPointFs);
        this.topPointFs.addAll(this.tempPointFs);
        getMOvalBottomRectF().set(bottomLeft.x, bottomLeft.y - halfOvalHeight, bottomRight.x, bottomRight.y + halfOvalHeight);
        this.tempPointFs.clear();
        sampleOval(getMOvalBottomRectF(), this.tempPointFs);
        this.bottomPointFs.addAll(this.tempPointFs);
        // Cleared here because buildFillPoints only appends.
        this.fillPointFs.clear();
        buildFillPoints();
    }

    /**
     * The getters hand out the live lists, so callers see them change on the next computeShape.
     */
    public final List<PointF> getBottomPointFs() {
        return this.bottomPointFs;
    }

    public final List<PointF> getFillPointFs() {
        return this.fillPointFs;
    }

    public final List<PointF> getTempPointFs() {
        return this.tempPointFs;
    }

    public final List<PointF> getTopPointFs() {
        return this.topPointFs;
    }
}
