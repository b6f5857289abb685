/*
 * Computes where a view's four corners lie in its parent's coordinates once the view's rotation is
 * applied, in the order top-left, top-right, bottom-right, bottom-left. It also derives an
 * axis-aligned bounding box from those corners.
 */
package com.soldevan.uboardandroid.utils;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewCorners {
    public static final ViewCorners instance = new ViewCorners();
    /**
     * Both names refer to the same single object.
     */
    public static final ViewCorners INSTANCE = instance;

    private ViewCorners() {
    }

    public final List<PointF> getCorners(View v) {
        return getCornersForSize(v, v.getWidth(), v.getHeight());
    }

    /**
     * Works like getCornersForSize but takes float sizes, for a size other than the view's current
     * one.
     */
    public final List<PointF> getRotatedCorners(View v, float newWidth, float newHeight) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(v.getX(), v.getY()));
        pts.add(new PointF(v.getX() + newWidth, v.getY()));
        pts.add(new PointF(v.getX() + newWidth, v.getY() + newHeight));
        pts.add(new PointF(v.getX(), v.getY() + newHeight));
        PointF center = GeometryUtils.INSTANCE.midPoint(pts.get(0), pts.get(2));
        Matrix rotateMat = new Matrix();
        rotateMat.postRotate(v.getRotation(), center.x, center.y);
        for (PointF p : pts) {
            float[] mappedPoint = new float[2];
            rotateMat.mapPoints(mappedPoint, new float[]{p.x, p.y});
            p.x = mappedPoint[0];
            p.y = mappedPoint[1];
        }
        return pts;
    }

    /**
     * Corners start from getX and getY, which include translation. They are rotated by getRotation
     * about the rectangle's centre, not the view's pivot. Example: a view at (10,20), 100 by 50
     * and rotated 90 degrees, has its centre at (60,45), and its top-left corner maps to (85,-5).
     */
    public final List<PointF> getCornersForSize(View v, int width, int height) {
        ArrayList<PointF> pts = new ArrayList<>();
        pts.add(new PointF(v.getX(), v.getY()));
        pts.add(new PointF(v.getX() + width, v.getY()));
        pts.add(new PointF(v.getX() + width, v.getY() + height));
        pts.add(new PointF(v.getX(), v.getY() + height));
        PointF center = GeometryUtils.INSTANCE.midPoint(pts.get(0), pts.get(2));
        Matrix rotateMat = new Matrix();
        rotateMat.postRotate(v.getRotation(), center.x, center.y);
        for (PointF p : pts) {
            float[] mappedPoint = new float[2];
            rotateMat.mapPoints(mappedPoint, new float[]{p.x, p.y});
            p.x = mappedPoint[0];
            p.y = mappedPoint[1];
        }
        return pts;
    }

    public final RectF getBounds(View v) {
        List<PointF> cornerPoints = getCorners(v);
        // The bounding Rect has integer edges, so the returned RectF holds whole numbers.
        Rect r = GeometryUtils.INSTANCE.boundingRect(cornerPoints, 0);
        return new RectF(r);
    }
}
