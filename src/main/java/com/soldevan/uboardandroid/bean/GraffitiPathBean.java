/*
 * Stores one drawn stroke as a copy of its Path, together with its colour, stroke width, and the
 * rotation angle and pivot in effect when it was drawn. getPath re-expresses the stroke for a
 * different rotation by rotating a copy around the saved pivot. toPath is the factory that fills
 * every field.
 */
package com.soldevan.uboardandroid.bean;

import android.graphics.Matrix;
import android.graphics.Path;

public class GraffitiPathBean {
    public int mColor;
    private Matrix mMatrix = new Matrix();
    private Path mPath;
    private float mPivotX;
    private float mPivotY;
    private int mRotateDegree = 0;
    float mStrokeWidth;

    Matrix getMatrix() {
        Matrix matrix = this.mMatrix;
        if (matrix == null) {
            return null;
        }
        return matrix;
    }

    public Path getPath(int rotateDegree) {
        // Only the difference from the recorded angle is applied. Asking for the recorded angle
        // returns the stored Path itself rather than a copy, so a caller that mutates it changes
        // this bean.
        int degree = rotateDegree - this.mRotateDegree;
        if (degree == 0) {
            return this.mPath;
        }
        Path path = new Path(this.mPath);
        Matrix matrix = new Matrix();
        float pivotX = this.mPivotX;
        float pivotY = this.mPivotY;
        matrix.setRotate((float) degree, pivotX, pivotY);
        // For quarter turns, the rotated path is also shifted by (pivotY - pivotX, pivotX -
        // pivotY): a pivot of (300, 500) turned 90 degrees is translated by (200, -200). Other
        // differences, such as 180, get no shift.
        if (Math.abs(degree) == 90 || Math.abs(degree) == 270) {
            float offset = pivotY - pivotX;
            matrix.postTranslate(offset, -offset);
        }
        path.transform(matrix);
        return path;
    }

    public static GraffitiPathBean toPath(int color, float strokeWidth, Path path, int rotateDegree, float pivotX, float pivotY) {
        GraffitiPathBean graffitiPathBean = new GraffitiPathBean();
        graffitiPathBean.mStrokeWidth = strokeWidth;
        // Copies the incoming Path, so later edits by the caller do not alter the stored stroke.
        graffitiPathBean.mPath = new Path(path);
        graffitiPathBean.mRotateDegree = rotateDegree;
        graffitiPathBean.mPivotX = pivotX;
        graffitiPathBean.mPivotY = pivotY;
        graffitiPathBean.mColor = color;
        return graffitiPathBean;
    }
}
