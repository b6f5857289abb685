/*
 * Builds a four-corner trapezoid in ShapeView's corner list, with the top edge pulled in by a
 * quarter of the width at each end. Whenever the view is resized, it sets padding from the new
 * size.
 */
package com.soldevan.uboardandroid.shape.plane.trapezoid;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TrapezoidView extends ShapeView {
    public TrapezoidView(Context context) {
        this(context, null, 0, 6, null);
    }

    public TrapezoidView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public TrapezoidView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        // A 200-wide box gives an inset of 50, so the top edge runs from left+50 to right-50 while
        // the bottom edge spans the full width.
        float inset = (right - left) / 4;
        getMCornerPointsTemp().clear();
        // Corners go top-left, top-right, bottom-right, bottom-left, one pass around the outline.
        getMCornerPointsTemp().add(new TouchPointF(left + inset, top, 0L, 0.0f, 0.0f, false, 60, null));
        getMCornerPointsTemp().add(new TouchPointF(right - inset, top, 0L, 0.0f, 0.0f, false, 60, null));
        getMCornerPointsTemp().add(new TouchPointF(right, bottom, 0L, 0.0f, 0.0f, false, 60, null));
        getMCornerPointsTemp().add(new TouchPointF(left, bottom, 0L, 0.0f, 0.0f, false, 60, null));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division truncates: a 201 by 101 view gets 50 on each side, 50 on top and none
        // at the bottom.
        int horizontalPadding = w / 4;
        setPadding(horizontalPadding, h / 2, horizontalPadding, 0);
    }

    public TrapezoidView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 the style with 0; mask 6
        // defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
