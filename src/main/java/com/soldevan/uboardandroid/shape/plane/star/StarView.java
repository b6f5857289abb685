/*
 * Computes the ten vertices of a five-pointed star centred in the drag box and stores them in the
 * corner list inherited from ShapeView. The shorter constructors reach the superclass through the
 * masked constructor, which fills in the default arguments.
 */
package com.soldevan.uboardandroid.shape.plane.star;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StarView extends ShapeView {
    public StarView(Context context) {
        this(context, null, 0, 6, null);
    }

    public StarView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public StarView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        getMCornerPointsTemp().clear();
        RectF rectF = new RectF(left, top, right, bottom);
        // The outer points fall at -18, 54, 126, 198 and 270 degrees; with y growing downward, 270
        // puts one tip straight above the centre.
        double radians = Math.toRadians(-18.0d);
        // Only the width sets the size. A 100-wide box gives an outer radius of 50 and an inner
        // radius of 20 whatever its height, so the lowest tips reach about 40 below the centre.
        float outerRadius = rectF.width() / 2;
        float innerRadius = outerRadius / 2.5f;
        boolean isOuter = true;
        // 十个顶点，外半径与内半径交替，每次旋转 36°
        for (int index = 0; index <= 9; index++) {
            getMCornerPointsTemp().add(new TouchPointF((float) ((isOuter ? outerRadius : innerRadius) * Math.cos(radians)) + rectF.centerX(), (float) ((isOuter ? outerRadius : innerRadius) * Math.sin(radians)) + rectF.centerY(), 0L, 0.0f, 0.0f, false, 60, null));
            radians += 0.6283185307179586d;
            isOuter = !isOuter;
        }
    }

    /**
     * Bit 2 of mask swaps in a null attribute set and bit 4 a zero style, so mask 6 defaults both
     * and mask 4 keeps the caller's attribute set.
     */
    public StarView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
