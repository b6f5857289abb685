/*
 * Builds a closed freehand outline from touch points and draws it with fill, stroke and optional
 * text. Points become a path either directly through buildPath or by replaying them through
 * dispatchPoints, whose down, move and up handlers each rebuild the path from the points field and
 * track start and end coordinates. updateShape then takes bounds from the path, widens them by the
 * stroke width, creates control points once and lays a text baseline across the middle of the
 * bounds.
 */
package com.soldevan.uboardandroid.shape.freehand;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.text.TextUtils;

import com.soldevan.uboardandroid.editor.TextPathDrawer;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.utils.GeometryUtils;
import com.soldevan.uboardandroid.board.shape.base.BaseShape;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FreehandShape extends BaseShape {
    /**
     * Taken from getPoints() when the object is built; the pointer handlers rebuild the path from
     * this field rather than calling getPoints() again.
     */
    private List<TouchPointF> points = getPoints();

    // Traces the points into a closed path.
    private final void buildPath(List<TouchPointF> points) {
        // Positions come from the iteration order, so repeated points keep their own place. An
        // empty list leaves the path untouched, and a single point only moves to it and never closes.
        Iterator<TouchPointF> iterator = points.iterator();
        int position = 0;

        while(iterator.hasNext()) {
            PointF point = iterator.next();
            int index = position++;
            if (index == 0) {
                this.getPath().reset();
                this.getPath().moveTo(point.x, point.y);
            } else if (index == CollectionsKt.getLastIndex(points)) {
                this.getPath().lineTo(point.x, point.y);
                // close() adds a segment from the last point back to the first, so any outline of
                // two or more points ends joined to its start.
                this.getPath().close();
            } else {
                this.getPath().lineTo(point.x, point.y);
            }
        }

    }

    /**
     * Copies the argument before clearing getPoints(), so its contents survive even when the
     * argument is that same list, as it can be when onPointerUp passes the points field.
     */
    private final void replacePoints(List<TouchPointF> points) {
        List<TouchPointF> copy = new ArrayList<>(points);
        this.getPoints().clear();
        this.getPoints().addAll(copy);
    }

    public final void updateShape() {
        // Three or more points build the path directly; otherwise the points are replayed as
        // pointer events, so two points give a down then an up and one point only a down.
        if (this.getPoints().size() > 2) {
            this.buildPath(this.getPoints());
        } else {
            this.dispatchPoints(this.getPoints());
        }

        // Bounds grow by the stroke width so the full stroke thickness lies inside them.
        this.getPath().computeBounds(this.getBounds(), true);
        GeometryUtils.INSTANCE.inflate(this.getBounds(), this.getStrokePaint().getStrokeWidth());
        this.setSelected(true);
        // Control points are added only when the list is empty, so later calls keep the first set
        // even if the bounds change.
        if (this.getControlPoints().isEmpty()) {
            // Middles of the left, right, top and bottom edges, then the top-left corner.
            this.getControlPoints().add(new TouchPointF(this.getBounds().left, this.getBounds().top + this.getBounds().height() / (float)2, 0L, 0.0F, 0.0F, false, 60, null));
            this.getControlPoints().add(new TouchPointF(this.getBounds().right, this.getBounds().top + this.getBounds().height() / (float)2, 0L, 0.0F, 0.0F, false, 60, null));
            this.getControlPoints().add(new TouchPointF(this.getBounds().left + this.getBounds().width() / (float)2, this.getBounds().top, 0L, 0.0F, 0.0F, false, 60, null));
            this.getControlPoints().add(new TouchPointF(this.getBounds().left + this.getBounds().width() / (float)2, this.getBounds().bottom, 0L, 0.0F, 0.0F, false, 60, null));
            this.getControlPoints().add(new TouchPointF(this.getBounds().left, this.getBounds().top, 0L, 0.0F, 0.0F, false, 60, null));
        }

        // With bounds left 10, top 20, right 110, bottom 80, points 0 and 1 sit at (10,50) and
        // (110,50), giving text width 100; points 2 and 3 at (60,20) and (60,80) give text height
        // 60.
        this.setTextWidth((int)GeometryUtils.INSTANCE.touchPointDistance(this.getControlPoints().get(0), this.getControlPoints().get(1)));
        this.setTextHeight((int)GeometryUtils.INSTANCE.touchPointDistance(this.getControlPoints().get(2), this.getControlPoints().get(3)));
        // The text path is one line from the left-middle to the right-middle control point, which
        // draw uses as the baseline.
        this.getTextPath().reset();
        this.getTextPath().moveTo(this.getControlPoints().get(0).x, this.getControlPoints().get(0).y);
        this.getTextPath().lineTo(this.getControlPoints().get(1).x, this.getControlPoints().get(1).y);
    }

    // Replays the points as a down, move and up sequence.
    public final void dispatchPoints(List<TouchPointF> mPoints) {
        // This follows the same position rule as buildPath. The first point becomes a down, the
        // last an up and the rest moves, so a single point yields only a down.
        Iterator<TouchPointF> iterator = mPoints.iterator();
        int position = 0;

        while(iterator.hasNext()) {
            PointF point = iterator.next();
            int index = position++;
            if (index == 0) {
                this.onPointerDown(new PointerEvent(point.x, point.y, 0.0F, 4, null));
            } else if (index == CollectionsKt.getLastIndex(mPoints)) {
                this.onPointerUp(new PointerEvent(point.x, point.y, 0.0F, 4, null));
            } else {
                this.onPointerMove(new PointerEvent(point.x, point.y, 0.0F, 4, null));
            }
        }

    }

    @Override
    public void onPointerUp(PointerEvent event) {
        AbstractShape.checkMinimumSize(this, this.getStartX(), this.getStartY(), this.getEndX(), this.getEndY(), true, 0.0F, 32, null);
        this.setEndX(event.getX());
        this.setEndY(event.getY());
        this.onRangeChanged(this.getStartX(), this.getStartY(), this.getEndX(), this.getEndY());
        this.buildPath(this.points);
        this.replacePoints(this.points);
        this.setSelected(true);
    }

    @Override
    public void onPointerMove(PointerEvent event) {
        // The range hook receives the previous end coordinates, because the end is updated only
        // after it and buildPath.
        this.onRangeChanged(this.getStartX(), this.getStartY(), this.getEndX(), this.getEndY());
        this.buildPath(this.points);
        this.setEndX(event.getX());
        this.setEndY(event.getY());
    }

    @Override
    public void draw(Canvas canvas) {
        // Fill is painted first so the stroke outline stays visible on top.
        canvas.drawPath(this.getPath(), this.getFillPaint());
        canvas.drawPath(this.getPath(), this.getStrokePaint());
        if (!TextUtils.isEmpty(this.getText())) {
            TextPathDrawer.drawTextsOnPath(canvas, this.getTextPaint(), this.getTextPath(), this.getTextWidth(), this.getText());
        }

    }

    @Override
    public void onPointerDown(PointerEvent event) {
        // Start and end both take the down point, so a following move or up starts from here.
        this.onRangeChanged(event.getX(), event.getY(), event.getX(), event.getY());
        this.buildPath(this.points);
        this.setStartX(event.getX());
        this.setStartY(event.getY());
        this.setEndX(event.getX());
        this.setEndY(event.getY());
    }

    public void onRangeChanged(float startX, float startY, float endX, float endY) {
    }
}
