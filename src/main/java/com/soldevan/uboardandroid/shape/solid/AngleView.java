/*
 * Draws an angle given by a start, centre and end point: the two arms, a short arc near the vertex
 * and a label with the angle in whole degrees. On each size change, onSizeChanged creates a new
 * bitmap and canvas. drawAngleArc then rebuilds the shared path and writes the label onto that
 * canvas. Finally the path is stroked and the bitmap becomes the background. This class draws only
 * from onSizeChanged, so the three points need to be set before the view is sized.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.BaseView;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;
import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import java.util.ArrayList;
import java.util.List;

public final class AngleView extends BaseView {

    /**
     * The centre is the vertex and the other two points end the arms. The setters store the
     * caller's object itself, so later edits to it show up in the next redraw.
     */
    private PointF startPoint = new PointF();
    private PointF endPoint = new PointF();
    private PointF centerPoint = new PointF();
    /**
     * Scratch objects, reset and reused on every redraw to measure the circle around the vertex.
     */
    private final PathMeasure pathMeasure = new PathMeasure();
    private final RectF mOvalRectF = new RectF();
    private final Path mOvalTempPath = new Path();

    /**
     * sampledPoints holds every point taken around that circle; pointsInSector keeps those inside
     * the start, centre and end triangle, in sampling order.
     */
    private final List<PointF> sampledPoints = new ArrayList<>();
    private final List<PointF> pointsInSector = new ArrayList<>();

    public AngleView(Context context) {
        this(context, null, 0, 6, null);
    }

    public AngleView(Context context, AttributeSet attr) {
        this(context, attr, 0, 4, null);
    }

    public AngleView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        getTPaint().setTextSize(30F);
    }

    public AngleView(Context context, AttributeSet attr, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (mask & 2) != 0 ? null : attr, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new bitmap is made for each size; createBitmap throws if w or h is 0.
        setMBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
        setMCanvas(new Canvas(getMBitmap()));
        drawAngleArc();
        // The label is already on the canvas here, so the arms and arc are stroked over it.
        getMCanvas().drawPath(getMPath(), getBPaint());
        setBackground(new BitmapDrawable(getMBitmap()));
    }

    // 设置角度弧的画法
    private void drawAngleArc() {
        getMPath().reset();
        getMPath().moveTo(startPoint.x, startPoint.y);
        getMPath().lineTo(centerPoint.x, centerPoint.y);
        getMPath().lineTo(endPoint.x, endPoint.y);

        // A circle of radius 25 has a circumference of about 157, so 157 points are taken one unit
        // apart along it.
        mOvalRectF.set(centerPoint.x - 25, centerPoint.y - 25, centerPoint.x + 25, centerPoint.y + 25);
        mOvalTempPath.reset();
        pointsInSector.clear();
        sampledPoints.clear();
        mOvalTempPath.addOval(mOvalRectF, Path.Direction.CCW); // 添加圆到path
        pathMeasure.setPath(mOvalTempPath, true);
        int mPathLength = (int) pathMeasure.getLength(); // 取path的长度
        float[] pos = new float[2];
        float[] tan = new float[2];

        IntProgression progression = RangesKt.step(RangesKt.until(0, mPathLength), 1);
        int first = progression.getFirst();
        int last = progression.getLast();
        int step = progression.getStep();
        // The range is empty when the length truncates to 0, which leaves no samples and hence no
        // arc or label.
        if (step >= 0 ? first <= last : first >= last) {
            while (true) {
                pathMeasure.getPosTan(first, pos, tan);
                PointF currentPoint = new PointF(pos[0], pos[1]);
                sampledPoints.add(currentPoint);
                if (first == last) {
                    break;
                }
                first += step;
            }
        }
        // 按是否落在三角形内筛选圆周点
        CollectionsKt.addAll(pointsInSector, SequencesKt.filter(CollectionsKt.asSequence(sampledPoints),
                point -> isPointInTriangle(getStartPoint(), getCenterPoint(), getEndPoint(), point)));
        // The first kept point begins a new subpath so that the arc is not joined to the end arm;
        // indexOf matches by coordinates.
        for (PointF point : pointsInSector) {
            if (pointsInSector.indexOf(point) != 0) {
                getMPath().lineTo(point.x, point.y);
            } else {
                getMPath().moveTo(point.x, point.y);
            }
        }
        float angleStart = GeometryUtils.INSTANCE.getAngleBetweenPoints(
                startPoint.x, startPoint.y, centerPoint.x, centerPoint.y
        );
        float angleEnd = GeometryUtils.INSTANCE.getAngleBetweenPoints(
                endPoint.x, endPoint.y, centerPoint.x, centerPoint.y
        );
        // The difference is folded into 0 to 180: arm angles of 350 and 10 give 340, which folds
        // to 20 and is labelled "20°".
        float angleDiff = Math.abs(angleEnd - angleStart) % 360;
        if (angleDiff > 180) {
            angleDiff = 360 - angleDiff;
        }
        String angle = String.valueOf(MathKt.roundToInt(angleDiff)) + "°";
        Rect textRect = new Rect();
        getTPaint().getTextBounds(angle, 0, angle.length(), textRect);
        // The label is anchored at the middle arc point. This requires at least one sampled point
        // inside the triangle; if the list is empty, no label is drawn.
        if (pointsInSector.isEmpty()) {
            return;
        }
        // The middle of the kept arc is used; by default the text sits 10 to its right and one
        // text height below it.
        PointF cursorPoint = pointsInSector.get(pointsInSector.size() / 2);
        int iconOffset = 10;
        float textY = cursorPoint.y + textRect.height();
        float textX = cursorPoint.x + iconOffset;

        // 处理文字显示位置
        if (cursorPoint.x < centerPoint.x) {
            textX = cursorPoint.x - textRect.width() - iconOffset;
        }
        if (cursorPoint.y < centerPoint.y) {
            textY = cursorPoint.y - textRect.height() / 2;
        }
        getMCanvas().drawText(angle, textX, textY, getTPaint());
    }

    /**
     * Returns half the absolute determinant: A(0,0), B(4,0) and C(0,3) give 12 / 2 = 6.
     */
    private double triangleArea(PointF A, PointF B, PointF C) {
        // 套用行列式面积求法
        return Math.abs((A.x * B.y + B.x * C.y + C.x * A.y - B.x * A.y - C.x * B.y - A.x * C.y) / 2.0);
    }

    /**
     * drawAngleArc calls this with the start, centre and end triangle, so arc points beyond the
     * start-to-end side are dropped as well.
     */
    public boolean isPointInTriangle(PointF A, PointF B, PointF C, PointF P) {
        // 若APB+APC+BPC的面积加总等于ABC的面积，就表示在三角形内
        double ABC = triangleArea(A, B, C);
        double PAB = triangleArea(A, B, P);
        double PAC = triangleArea(A, C, P);
        double PBC = triangleArea(B, C, P);
        // Sums within one unit of ABC count as inside, so small rounding errors still count as
        // inside. For example, an ABC of 100.0 and a sum of 99.9999 are accepted.
        return Math.abs(ABC - (PAB + PAC + PBC)) < 1;
    }

    public PointF getCenterPoint() {
        return centerPoint;
    }

    public PointF getEndPoint() {
        return endPoint;
    }

    public RectF getMOvalRectF() {
        return mOvalRectF;
    }

    public Path getMOvalTempPath() {
        return mOvalTempPath;
    }

    public PathMeasure getPathMeasure() {
        return pathMeasure;
    }

    public PointF getStartPoint() {
        return startPoint;
    }

    public void setCenterPoint(PointF centerPoint) {
        this.centerPoint = centerPoint;
    }

    public void setEndPoint(PointF endPoint) {
        this.endPoint = endPoint;
    }

    public void setStartPoint(PointF startPoint) {
        this.startPoint = startPoint;
    }
}
