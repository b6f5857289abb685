/*
 * Builds a right triangle in ShapeView's corner list, with the right angle at the bottom-left of
 * the drag box. Whenever the view is resized, it pads the top by half the height and the right
 * side by half the width.
 */
package com.soldevan.uboardandroid.shape.plane.triangle;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RectangularTriangleView extends ShapeView {
    public RectangularTriangleView(Context context) {
        this(context, null, 0, 6, null);
    }

    public RectangularTriangleView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public RectangularTriangleView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        getMCornerPointsTemp().clear();
        // The points are top-left, bottom-right and bottom-left, so the legs run up the left edge
        // and along the bottom, and the hypotenuse joins the first two.
        getMCornerPointsTemp().addAll(CollectionsKt.listOf(new TouchPointF[]{new TouchPointF(left, top, 0L, 0.0f, 0.0f, false, 60, null), new TouchPointF(right, bottom, 0L, 0.0f, 0.0f, false, 60, null), new TouchPointF(left, bottom, 0L, 0.0f, 0.0f, false, 60, null)}));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A 200 by 100 view gets 50 on top and 100 on the right; integer division drops any odd
        // remainder.
        setPadding(0, h / 2, w / 2, 0);
    }

    public RectangularTriangleView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of mask replaces the attribute set with null and bit 4 the style with 0; mask 6
        // defaults both.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
