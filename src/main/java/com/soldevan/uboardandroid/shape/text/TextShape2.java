/*
 * Text element laid out along a straight baseline inside a four-corner box. updateBounds derives
 * everything drawShape needs from the four points: the bounding box, a path from the midpoint of
 * edge 0–3 to the midpoint of edge 1–2, and that path's length as diagonal, which TextPathDrawer
 * receives along with the text and paint. resize rebuilds the corners at a new size, reapplies the
 * angle it measured beforehand, keeps corner 0 in place and then calls updateBounds. toTemplate
 * produces a TextShape from new point and paint objects, and the pointer callbacks are empty.
 */
package com.soldevan.uboardandroid.shape.text;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextPaint;

import com.soldevan.uboardandroid.editor.TextPathDrawer;
import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

public final class TextShape2 extends AbstractShape {

    private final Path path;

    private int diagonal;

    private final List<TouchPointF> points;

    private String text;

    private final TextPaint textPaint;


    /**
     * points must hold at least four entries, since updateBounds reads indices 0 to 3; the list
     * itself is kept, so later edits to it move the shape after the next updateBounds.
     */
    public TextShape2(int pointerId, long time, TextPaint textPaint, List<TouchPointF> points, String text) {
        super( pointerId, time );
        this.textPaint = textPaint;
        this.points = points;
        this.text = text;
        this.path = new Path();
        setSelected( true );
        updateBounds();
    }

    @Override
    public TextShape toTemplate() {
        List<TouchPointF> points1 = new ArrayList<>();
        for (TouchPointF point : points) points1.add( new TouchPointF( point ) );
        return new TextShape( new TextPaint( getTextPaint() ), points1, this.text, getTimestamp() );
    }

    @Override
    public void drawShape(Canvas canvas) {
        TextPathDrawer.drawTextsOnPath( canvas, this.textPaint, this.path, this.diagonal, this.text );
    }

    public final List<TouchPointF> getPoints() {
        return this.points;
    }

    public final String getText() {
        return this.text;
    }

    public final TextPaint getTextPaint() {
        return this.textPaint;
    }

    @Override
    public void onShapeEnd(PointerEvent event) {
    }

    @Override
    public void onShapeMove(PointerEvent event) {
    }

    @Override
    public void onShapeStart(PointerEvent event) {
    }

    // Rebuilds the corners at the new size, keeping the rotation and the position of the first corner.
    public final void resize(int width, int height) {
        // Midpoint of corners 0 and 3; the angle GeometryUtils gives from the bounds centre to
        // this point is reapplied as the rotation of the rebuilt box.
        PointF midLeft = GeometryUtils.INSTANCE.midTouchPoint(this.points.get( 0 ), this.points.get( 3 ));
        float left = getBounds().left;
        float top = getBounds().top;
        float startX = this.points.get( 0 ).x;
        float startY = this.points.get( 0 ).y;
        float angleBetweenPoints = GeometryUtils.INSTANCE.getAngleBetweenPoints( getBounds().centerX(), getBounds().centerY(), midLeft.x, midLeft.y );
        float newWidth = width;
        float newHeight = height;
        this.points.clear();
        List<TouchPointF> list = this.points;
        // Corners are rebuilt axis-aligned at the old bounds' top-left, in the order top-left,
        // top-right, bottom-right, bottom-left; bounds left 100, top 50 and resize(200, 80) give
        // (100,50), (300,50), (300,130), (100,130).
        list.add( new TouchPointF( left, top, 0, 0.0f, 0.0f, false, 60, null ) );
        list.add( new TouchPointF( left + newWidth, top, 0, 0.0f, 0.0f, false, 60, null ) );
        list.add( new TouchPointF( left + newWidth, top + newHeight, 0, 0.0f, 0.0f, false, 60, null ) );
        list.add( new TouchPointF( left, top + newHeight, 0, 0.0f, 0.0f, false, 60, null ) );
        PointF center = GeometryUtils.INSTANCE.midTouchPoint(this.points.get( 0 ), this.points.get( 2 ));
        Matrix matrix = new Matrix();
        matrix.postRotate( angleBetweenPoints, center.x, center.y );
        // This offset is taken from corner 0 before rotation, so after this pass corner 0 can
        // still sit away from (startX, startY).
        matrix.postTranslate( startX - this.points.get( 0 ).x, startY - this.points.get( 0 ).y );
        for (PointF point : this.points) {
            float[] mapped = {0.0f, 0.0f};
            matrix.mapPoints( mapped, new float[]{point.x, point.y} );
            point.x = mapped[0];
            point.y = mapped[1];
        }
        // A second pass measures where corner 0 landed and shifts all corners by the remaining
        // offset, putting corner 0 exactly back at its old position.
        matrix.reset();
        matrix.postTranslate( startX - this.points.get( 0 ).x, startY - this.points.get( 0 ).y );
        for (PointF point2 : this.points) {
            float[] mapped = {(float) 0, (float) 0};
            matrix.mapPoints( mapped, new float[]{point2.x, point2.y} );
            point2.x = mapped[0];
            point2.y = mapped[1];
        }
        updateBounds();
    }

    public final void setText(String str) {
        this.text = str;
    }

    public final void updateBounds() {
        getBounds().set( GeometryUtils.boundingRect$default( GeometryUtils.INSTANCE, this.points, 0, 2, null ) );
        TouchPointF start = GeometryUtils.INSTANCE.midTouchPoint(this.points.get( 0 ), this.points.get( 3 ));
        TouchPointF end = GeometryUtils.INSTANCE.midTouchPoint(this.points.get( 1 ), this.points.get( 2 ));
        // Truncated to int; for the corners above, the baseline runs from (100,90) to (300,90), so
        // diagonal is 200.
        this.diagonal = (int) GeometryUtils.INSTANCE.touchPointDistance( start, end );
        // The path is reset first so the previous baseline is dropped rather than added to.
        this.path.reset();
        this.path.moveTo( start.x, start.y );
        this.path.lineTo( end.x, end.y );
    }
}
