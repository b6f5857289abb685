/*
 * Builds a five-point pentagon by placing vertices on the ellipse inscribed in the bounding box,
 * with radii of half the width and half the height. The shared corner list is cleared and then
 * refilled in angle order.
 */
package com.soldevan.uboardandroid.shape.plane.pentagon;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.ShapeView;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

public final class PentagonView extends ShapeView {
    @Override
    public void computeShape(float left, float top, float right, float bottom) {
        RectF rectF = new RectF();
        rectF.set(left, top, right, bottom);
        float radiusX = rectF.width() / 2;
        float radiusY = rectF.height() / 2;

        getMCornerPointsTemp().clear();
        double degree = 18;
        for (int i = 0; i <= 4; i++) {
            // The angles are 54, 126, 198, 270 and 342 degrees. Because screen y grows downward,
            // 270 degrees gives the top apex at (centre x, top). The lower pair at 54 and 126
            // degrees sits only about 0.81 of radiusY below the centre, so the shape never reaches
            // the bottom edge.
            double angle = (36 + degree + 72 * i) * Math.PI / 180;
            float pX = (float) (radiusX * Math.cos(angle) + rectF.width() / 2) + left;
            float pY = (float) (radiusY * Math.sin(angle) + rectF.height() / 2) + top;
            getMCornerPointsTemp().add(new TouchPointF(pX, pY));
        }
    }

    public PentagonView(Context context) {
        this(context, null, 0);
    }

    public PentagonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PentagonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
