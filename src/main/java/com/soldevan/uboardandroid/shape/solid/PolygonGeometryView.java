/*
 * Draws the polygon held in the vertex list onto an offscreen bitmap and marks each vertex's
 * interior angle with a small arc and a label in degrees. When the view gets a size, onSizeChanged
 * creates the bitmap and canvas. buildPath then traces the outline into mPath, and drawAngle
 * appends arc pieces to that same path while writing each label straight onto the canvas. Finally
 * the whole path is stroked and the bitmap becomes the background. Each interior angle is picked
 * by a point-in-polygon test on a probe along its bisector.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.BaseView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PolygonGeometryView extends BaseView {
    /**
     * Vertices in drawing order. drawAngle reads each vertex's neighbours, so at least two
     * vertices are needed. Because indexOf matches by coordinates, a repeated point is treated as
     * its earliest copy.
     */
    private final List<PointF> pointFs = new ArrayList();
    /**
     * Scratch objects reused by every drawAngle call: ovalPoints holds every circle sample and
     * insidePoints those inside the polygon.
     */
    private final PathMeasure pathMeasure = new PathMeasure();
    private final RectF ovalRect = new RectF();
    private final Path ovalPath = new Path();
    private final List<PointF> ovalPoints = new ArrayList();
    private final List<PointF> insidePoints = new ArrayList();

    /**
     * Returns the live list itself, so callers set the vertices by filling it.
     */
    public final List<PointF> getPointFs() {
        return this.pointFs;
    }

    public final PathMeasure getPathMeasure() {
        return this.pathMeasure;
    }

    public final RectF getMOvalRectF() {
        return this.ovalRect;
    }

    public final Path getMOvalTempPath() {
        return this.ovalPath;
    }

    // Draws the arc of the angle at the given vertex and labels it with its size in degrees.
    private final void drawAngle(PointF pointC) {
        // The circle has radius 20 and is sampled every 1 unit, so a perimeter of about 125.7
        // gives 125 points.
        this.ovalRect.set(pointC.x - (float)20, pointC.y - (float)20, pointC.x + (float)20, pointC.y + (float)20);
        this.ovalPoints.clear();
        this.insidePoints.clear();
        this.ovalPath.reset();
        this.ovalPath.addOval(this.ovalRect, Path.Direction.CCW);
        this.pathMeasure.setPath(this.ovalPath, true);
        int length = (int)this.pathMeasure.getLength();
        float[] pos = new float[2];
        float[] tan = new float[2];

        for (int distance = 0; distance < length; distance++) {
            this.pathMeasure.getPosTan((float)distance, pos, tan);
            PointF point = new PointF(pos[0], pos[1]);
            this.ovalPoints.add(point);
        }

        // The label is placed at the middle element of insidePoints, or at the vertex if it is empty.
        for (PointF it : this.ovalPoints) {
            if (this.isInsidePolygon(it, this.getPointFs())) {
                this.insidePoints.add(it);
            }
        }

        // Only the parts of the circle inside the polygon are drawn; every gap starts a new sub-path.
        boolean first = true;
        for (PointF ovalPoint : this.ovalPoints) {
            if (!this.isInsidePolygon(ovalPoint, this.pointFs)) {
                first = true;
                continue;
            }

            if (first) {
                this.getMPath().moveTo(ovalPoint.x, ovalPoint.y);
                first = false;
            } else {
                this.getMPath().lineTo(ovalPoint.x, ovalPoint.y);
            }
        }

        // The two candidate sweeps between the neighbours add up to about 360. The one whose
        // bisector probe falls inside the polygon is reported. Vertex 0 takes the last vertex as
        // its previous neighbour, and the last vertex takes vertex 0 as its next.
        int index = this.pointFs.indexOf(pointC);
        int angle;
        if (index == 0) {
            if (this.isInsidePolygon(this.bisectorPoint(this.pointFs.get(0), this.pointFs.get(1), this.pointFs.get(this.pointFs.size() - 1)), this.pointFs)) {
                angle = this.angleAt(this.pointFs.get(0), this.pointFs.get(this.pointFs.size() - 1), this.pointFs.get(1));
            } else {
                angle = this.angleAt(this.pointFs.get(0), this.pointFs.get(1), this.pointFs.get(this.pointFs.size() - 1));
            }
        } else if (index == this.pointFs.size() - 1) {
            if (this.isInsidePolygon(this.bisectorPoint(this.pointFs.get(this.pointFs.size() - 1), this.pointFs.get(0), this.pointFs.get(this.pointFs.size() - 1 - 1)), this.pointFs)) {
                angle = this.angleAt(this.pointFs.get(this.pointFs.size() - 1), this.pointFs.get(this.pointFs.size() - 1 - 1), this.pointFs.get(0));
            } else {
                angle = this.angleAt(this.pointFs.get(this.pointFs.size() - 1), this.pointFs.get(0), this.pointFs.get(this.pointFs.size() - 1 - 1));
            }
        } else if (this.isInsidePolygon(this.bisectorPoint(this.pointFs.get(index), this.pointFs.get(index + 1), this.pointFs.get(index - 1)), this.pointFs)) {
            angle = this.angleAt(this.pointFs.get(index), this.pointFs.get(index - 1), this.pointFs.get(index + 1));
        } else {
            angle = this.angleAt(this.pointFs.get(index), this.pointFs.get(index + 1), this.pointFs.get(index - 1));
        }

        String text = angle + "\u00b0";
        // The label normally sits 10 units right of and one text height below the anchor. If the
        // anchor lies left of the vertex, the text ends at the anchor; if it lies above, the text
        // rises by half a text height. It goes to the canvas at once, before the path is stroked.
        PointF midpointC = this.insidePoints.isEmpty() ? pointC : this.insidePoints.get(this.insidePoints.size() / 2);
        Rect textRect = new Rect();
        this.getTPaint().getTextBounds(text, 0, text.length(), textRect);
        float x = midpointC.x + (float)10;
        float y = midpointC.y + (float)textRect.height();
        if (midpointC.x < pointC.x) {
            x = midpointC.x - (float)textRect.width();
        }

        if (midpointC.y < pointC.y) {
            y = midpointC.y - (float)(textRect.height() / 2);
        }

        this.getMCanvas().drawText(text, x, y, this.getTPaint());
    }

    // Ray-casting test; a point on a vertex or an edge counts as outside.
    private final boolean isInsidePolygon(PointF pointA, List<? extends PointF> pointFs) {
        // A ray cast from the point toward increasing y is tested against each edge, and an odd
        // crossing count means inside. Example: for the square (0,0),(10,0),(10,10),(0,10) and the
        // point (5,5), only the edge at y 10 lies below the point, so count is 1 and the point is
        // inside.
        int count = 0;
        int pointCount = pointFs.size();

        PointF pointD = pointFs.get(0);
        for (int index = 1; index <= pointCount; ++index) {
            if (pointA.equals(pointD)) {
                return false;
            }

            PointF pointE = pointFs.get(index % pointCount);
            if (!(pointA.x < Math.min(pointD.x, pointE.x)) && !(pointA.x > Math.max(pointD.x, pointE.x))) {
                if (pointA.x > Math.min(pointD.x, pointE.x) && pointA.x < Math.max(pointD.x, pointE.x)) {
                    if (pointA.y <= Math.max(pointD.y, pointE.y)) {
                        if (pointD.x == pointE.x && pointA.y >= Math.min(pointD.y, pointE.y)) {
                            return false;
                        }

                        // A horizontal edge below the point counts as one crossing; one at the
                        // point's height means the point lies on it.
                        if (pointD.y == pointE.y) {
                            if (pointD.y == pointA.y) {
                                return false;
                            }

                            ++count;
                        } else {
                            // xinters holds the edge's y at the point's x; a difference under the
                            // tolerance means the point lies on the edge.
                            float xinters = (pointA.x - pointD.x) * (pointE.y - pointD.y) / (pointE.x - pointD.x) + pointD.y;
                            if (Math.abs(pointA.y - xinters) < 0.0000000002) {
                                return false;
                            }

                            if (pointA.y < xinters) {
                                ++count;
                            }
                        }
                    }
                } else if (pointA.x == pointE.x && pointA.y <= pointE.y) {
                    PointF pointF = pointFs.get((index + 1) % pointCount);
                    if (!(pointA.x >= Math.min(pointD.x, pointF.x)) || !(pointA.x <= Math.max(pointD.x, pointF.x))) {
                        count += 2;
                    } else {
                        ++count;
                    }
                }
            }

            pointD = pointE;
        }

        boolean result;
        if (count % 2 != 0) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    private final void buildPath() {
        // The outline is rebuilt from scratch: moveTo the first vertex, lineTo the rest, and close
        // after the last. With a single vertex, only the moveTo runs. The angle pass runs
        // afterwards and appends its arcs to the same path.
        this.getMPath().reset();
        Iterator<PointF> iterator = this.pointFs.iterator();

        while(iterator.hasNext()) {
            PointF pointF = iterator.next();
            int index = this.pointFs.indexOf(pointF);
            if (index == 0) {
                this.getMPath().moveTo(pointF.x, pointF.y);
            } else if (index == this.pointFs.size() - 1) {
                this.getMPath().lineTo(pointF.x, pointF.y);
                this.getMPath().close();
            } else {
                this.getMPath().lineTo(pointF.x, pointF.y);
            }
        }

        iterator = this.pointFs.iterator();

        while(iterator.hasNext()) {
            PointF it = iterator.next();
            this.drawAngle(it);
        }

    }

    /**
     * Returns a point 2 units from the vertex on the bisector of the sweep from startPoint to
     * endPoint. The point starts straight up, then rotates by the sweep from up to startPoint plus
     * half the sweep to endPoint. Matrix rotation and atan2 both turn clockwise on screen, so the
     * angles line up.
     */
    public final PointF bisectorPoint(PointF centerPoint, PointF startPoint, PointF endPoint) {
        PointF pointD = new PointF(centerPoint.x, centerPoint.y - 2.0F);
        int angleABD = this.angleAt(centerPoint, startPoint, pointD);
        int angleABC = this.angleAt(centerPoint, endPoint, startPoint);
        Matrix matrix = new Matrix();
        matrix.postRotate((float)angleABD + (float)angleABC / 2.0F, centerPoint.x, centerPoint.y);
        float[] mapPoint = new float[]{pointD.x, pointD.y};
        float[] pointsOut = new float[2];
        matrix.mapPoints(pointsOut, mapPoint);
        pointD.x = pointsOut[0];
        pointD.y = pointsOut[1];
        return pointD;
    }

    public final int angleAt(PointF centerPoint, PointF endPoint, PointF startPoint) {
        // Returns the clockwise-on-screen sweep from startPoint's direction to endPoint's, rounded
        // into 0 to 360, where matching directions give 360. Example: with centre (0,0), start
        // (10,0) at 0 and end (0,10) at 90, the result is 90; swapping start and end gives -90 +
        // 360 = 270.
        double startDegrees = Math.atan2(startPoint.y - centerPoint.y, startPoint.x - centerPoint.x) * (double)180 / 3.141592653589793;
        double endDegrees = Math.atan2(endPoint.y - centerPoint.y, endPoint.x - centerPoint.x) * (double)180 / 3.141592653589793;
        // Directions at or below -90 degrees are shifted by a full turn before subtracting.
        double sweep = (endDegrees <= -90 ? endDegrees + 360 : endDegrees) - (startDegrees <= -90 ? startDegrees + 360 : startDegrees);
        return (int) Math.round(sweep <= 0 ? sweep + 360 : sweep);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new bitmap is created on every size change, and Bitmap.createBitmap rejects a zero
        // width or height. In this class, drawing into the bitmap happens only here.
        this.setMBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        this.setMCanvas(new Canvas(this.getMBitmap()));
        this.buildPath();
        this.getMCanvas().drawPath(this.getMPath(), this.getBPaint());
        this.setBackground(new BitmapDrawable(this.getMBitmap()));
    }

    public PolygonGeometryView(Context context) {
        this(context, null, 0);
    }

    public PolygonGeometryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PolygonGeometryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sets the text size used for the angle labels and for measuring their bounds.
        this.getTPaint().setTextSize(15.0F);
    }
}
