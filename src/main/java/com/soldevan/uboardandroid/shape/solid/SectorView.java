/*
 * Extends the oval shape with a small marked circle and a "360°" label at the drag center.
 * computeShape lets OvalView compute first, then overwrites the shared oval rectangle with a 4 px
 * square around the center and samples that circle's outline into the sector point list. drawShape
 * appends those samples to the path as a closed subpath, and drawOverlay places the label from the
 * same rectangle. computeShape must run before the other two for the points and rectangle to match
 * the current drag.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.plane.oval.OvalView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import java.util.List;

public final class SectorView extends OvalView {
    private TextPaint textPaint;
    private final Rect rect = new Rect();

    /**
     * Same default mask as the other shape views: bit 2 drops attrs and bit 4 drops defStyleAttr.
     */
    public SectorView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public SectorView(Context context) {
        this(context, null, 0, 6, null);
    }

    public SectorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public SectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        textPaint.setTextSize(15.0f);
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        super.computeShape(left, top, right, bottom);
        List<TouchPointF> mSectorPointsTemp = getMSectorPointsTemp();
        mSectorPointsTemp.clear();
        RectF mOvalRectF = getMOvalRectF();
        float centerX = (left + right) / 2;
        float centerY = (top + bottom) / 2;
        // Replaces the rectangle that super.computeShape used with a 4 × 4 square. For a drag from
        // (0, 0) to (100, 50) it spans x 48 to 52 and y 23 to 27.
        mOvalRectF.set(centerX - 2, centerY - 2, centerX + 2, centerY + 2);
        Path mOvalTempPath = getMOvalTempPath();
        mOvalTempPath.reset();
        mOvalTempPath.addOval(getMOvalRectF(), Path.Direction.CCW);
        getPathMeasure().setPath(getMOvalTempPath(), true);
        // The small circle's outline is about 12.57 px, so (int) length is 12 and the samples fall
        // at 0 to 11, twelve points.
        float length = getPathMeasure().getLength();
        float[] position = {0.0f, 0.0f};
        float[] tangent = {0.0f, 0.0f};
        // Samples a point every 1 px along the outline of the small circle.
        IntProgression progression = RangesKt.step(RangesKt.until(0, (int) length), 1);
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // An outline under 1 px yields no sector points.
        if ((step <= 0 || first > last) && (step >= 0 || last > first)) {
            return;
        }
        while (true) {
            getPathMeasure().getPosTan(first, position, tangent);
            mSectorPointsTemp.add(new TouchPointF(position[0], position[1], 0L, 0.0f, 0.0f, false, 60, null));
            if (first == last) {
                return;
            }
            first += step;
        }
    }

    @Override
    public void drawOverlay(Canvas canvas) {
        super.drawOverlay(canvas);
        this.textPaint.getTextBounds("360°", 0, 4, this.rect);
        // Centers the text horizontally on the circle and puts its baseline one text height above
        // the center, so the label sits just above the mark.
        canvas.drawText("360°", getMOvalRectF().centerX() - (this.rect.width() / 2), getMOvalRectF().centerY() - this.rect.height(), this.textPaint);
    }

    @Override
    public void drawShape(int canvasHeight, int canvasWidth, int paintLeft, int paintTop) {
        super.drawShape(canvasHeight, canvasWidth, paintLeft, paintTop);
        // Nothing here resets mPath, so the circle is added after whatever the parent drew: the
        // first sample moves, and the last one closes.
        for (TouchPointF touchPointF : getMSectorPointsTemp()) {
            int index = getMSectorPointsTemp().indexOf(touchPointF);
            if (index == 0) {
                getMPath().moveTo(touchPointF.x, touchPointF.y);
            } else if (index == CollectionsKt.getLastIndex(getMSectorPointsTemp())) {
                getMPath().lineTo(touchPointF.x, touchPointF.y);
                getMPath().close();
            } else {
                getMPath().lineTo(touchPointF.x, touchPointF.y);
            }
        }
    }

    public final Rect getRect() {
        return this.rect;
    }

    public final TextPaint getTPaint() {
        return this.textPaint;
    }

    public final void setTPaint(TextPaint textPaint) {
        this.textPaint = textPaint;
    }
}
