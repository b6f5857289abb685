/*
 * Keeps an image's bitmap, placement matrix and corner points as a reusable template.
 * toEditableShape builds from them a fresh ImageShape with id -1, its own copies of the corner
 * points and a new matrix.
 */
package com.soldevan.uboardandroid.shape.image;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

public final class ImageTemplate extends BaseShape {
    private final Bitmap imageBitmap;
    private final Matrix imageMatrix;
    private final List<TouchPointF> cornerPoints;

    @Override
    public AbstractShape toEditableShape() {
        List<TouchPointF> points = new ArrayList<>();
        for (TouchPointF pointF : cornerPoints) {
            // Each point is copied so the new shape can move its corners without changing this
            // template.
            points.add(new TouchPointF(pointF));
        }
        return new ImageShape(
                -1,
                getTimestamp(),
                Bitmap.createBitmap(imageBitmap),
                new Matrix(imageMatrix),
                points
        );
    }

    public ImageTemplate(
            long timestamp,
            Bitmap imageBitmap,
            Matrix imageMatrix,
            List<TouchPointF> cornerPointFs
    ) {
        super(timestamp);
        this.imageBitmap = imageBitmap;
        this.imageMatrix = imageMatrix;
        cornerPoints = cornerPointFs;
        // 第二个参数使用默认值
        getRectF().set(GeometryUtils.INSTANCE.boundingRect(cornerPoints, 0));
    }
}
