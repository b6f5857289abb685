/*
 * Builds a three-corner isosceles triangle in ShapeView's corner list, with its apex centred on
 * the top edge and its base along the bottom. Whenever the view is resized, it sets padding from
 * the new size.
 */
package com.soldevan.uboardandroid.shape.plane.triangle;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IsoscelesTriangleView extends ShapeView {
    public IsoscelesTriangleView(Context context) {
        this(context, null, 0, 6, null);
    }

    public IsoscelesTriangleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public IsoscelesTriangleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        getMCornerPointsTemp().clear();
        // The apex sits halfway across: a box from 10 to 110 puts it at x 60 on the top edge.
        getMCornerPointsTemp().add(new TouchPointF(left + ((right - left) / 2.0f), top, 0L, 0.0f, 0.0f, false, 60, null));
        // The base runs right to left along the bottom, closing the outline back toward the apex.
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

    public IsoscelesTriangleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 the style with 0; mask 6
        // defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
