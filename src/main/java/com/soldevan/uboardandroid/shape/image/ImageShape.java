/*
 * Board shape that paints a bitmap through a transform matrix, with bounds taken as the
 * axis-aligned box around its corner points. It is created selected and ignores pointer input.
 * toTemplate converts it to an ImageTemplate, copying the points and matrix so the two stay
 * independent.
 */
package com.soldevan.uboardandroid.shape.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageShape extends AbstractShape {
    private final Bitmap imageBitmap;
    private final Matrix imageMatrix;
    private final List<TouchPointF> cornerPoints;

    /**
     * The list is returned as is; after changing its points, call resetBounds so the bounds
     * follow.
     */
    public final List<TouchPointF> getCornerPoints() {
        return cornerPoints;
    }

    public ImageShape(
        int pointerId,
        long timestamp,
        Bitmap imageBitmap,
        Matrix imageMatrix,
        List<TouchPointF> cornerPointFs
    ) {
        super(pointerId, timestamp);
        this.imageBitmap = imageBitmap;
        this.imageMatrix = imageMatrix;
        cornerPoints = cornerPointFs;
        // A new image shape starts selected, so a shape made from a template is ready to move at
        // once.
        setSelected(true);
        resetBounds();
    }

    public final Matrix getImageMatrix() {
        return imageMatrix;
    }

    /**
     * The pointer callbacks do nothing: an image is placed whole rather than drawn stroke by
     * stroke.
     */
    @Override
    public void onShapeEnd(PointerEvent event) {
    }

    @Override
    public void onShapeMove(PointerEvent event) {
    }

    @Override
    public void drawShape(Canvas canvas) {
        // The matrix carries position, scale and rotation, and no paint is used.
        canvas.drawBitmap(imageBitmap, imageMatrix, null);
    }

    @Override
    public void onShapeStart(PointerEvent event) {
    }

    @Override
    public BaseShape toTemplate() {
        List<TouchPointF> points = new ArrayList<>();
        for (TouchPointF pointF : cornerPoints) {
            points.add(new TouchPointF(pointF));
        }

        return new ImageTemplate(
                getTimestamp(),
                Bitmap.createBitmap(imageBitmap),
                new Matrix(imageMatrix),
                points
        );
    }

    /**
     * Recomputes the bounds from the current corner points; it is needed whenever those points
     * change.
     */
    public final void resetBounds() {
        // 第二个参数使用默认值
        getBounds().set(GeometryUtils.INSTANCE.boundingRect(cornerPoints, 0));
    }
}
