/*
 * Holds the drawing state that every board shape shares: an outline path and a text path, a stroke
 * paint, a fill paint and a text paint, a list of touch points, a list of control points, and a
 * text label with its wrap width and height. Subclasses implement the three pointer callbacks and
 * draw, and the AbstractShape entry points forward to them. Every getter returns the live object
 * rather than a copy, so a caller that changes a paint, path or list changes the shape itself.
 */
package com.soldevan.uboardandroid.board.shape.base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.PointerEvent;
import com.soldevan.uboardandroid.shape.base.TouchPointF;

import java.util.ArrayList;
import java.util.List;

/**
 * A board shape with an outline path, stroke and fill paints, its touch points, control handles and
 * a text label drawn along a text path.
 */
public abstract class BaseShape extends AbstractShape {
    private final Path path = new Path();
    private final Path textPath = new Path();
    /**
     * Set to STROKE style in the constructor. getPaint and getStrokePaint both return this one
     * object, so a change made through either one shows through the other.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * getPoints and getTouchPoints both return this same list.
     */
    private final List<TouchPointF> points = new ArrayList<>();
    private final List<TouchPointF> controlPoints = new ArrayList<>();
    private String text = "";
    /**
     * getTextWidth and getWidth both read this field, and getHeight reads textHeight. Both fields
     * stay 0 until their setters run.
     */
    private int textWidth;
    private int textHeight;

    public BaseShape() {
        paint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);
        // A color of 0 has alpha 0, so filling with this paint leaves the inside of the shape
        // see-through until a color is given.
        fillPaint.setColor(0);
    }

    public abstract void onPointerDown(PointerEvent event);

    public abstract void onPointerMove(PointerEvent event);

    public abstract void onPointerUp(PointerEvent event);

    public abstract void draw(Canvas canvas);

    // Pairs onShapeEnd with onPointerDown and onShapeStart with onPointerUp. No caller hands a board
    // shape to these: its strokes call onPointerDown and onPointerUp directly.
    @Override
    public void onShapeEnd(PointerEvent event) {
        onPointerDown(event);
    }

    @Override
    public void onShapeMove(PointerEvent event) {
        onPointerMove(event);
    }

    @Override
    public void onShapeStart(PointerEvent event) {
        onPointerUp(event);
    }

    @Override
    public void drawShape(Canvas canvas) {
        draw(canvas);
    }

    public final Path getPath() {
        return path;
    }

    public final Path getTextPath() {
        return textPath;
    }

    /** The stroke paint. */
    public final Paint getPaint() {
        return paint;
    }

    public final Paint getStrokePaint() {
        return paint;
    }

    public final Paint getFillPaint() {
        return fillPaint;
    }

    public final TextPaint getTextPaint() {
        return textPaint;
    }

    public final List<TouchPointF> getPoints() {
        return points;
    }

    public final List<TouchPointF> getTouchPoints() {
        return points;
    }

    public final List<TouchPointF> getControlPoints() {
        return controlPoints;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        // Stores the value as given, with no check for null.
        this.text = text;
    }

    /** The width the text wraps to. */
    public final int getTextWidth() {
        return textWidth;
    }

    public final int getWidth() {
        return textWidth;
    }

    public final int getHeight() {
        return textHeight;
    }

    public final void setTextWidth(int width) {
        this.textWidth = width;
    }

    public final void setTextHeight(int height) {
        this.textHeight = height;
    }
}
