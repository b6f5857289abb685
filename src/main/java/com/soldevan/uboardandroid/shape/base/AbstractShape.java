/*
 * Base state for a drawn shape: start and end points, a bounds rectangle, a selection flag, and
 * the pointer id and timestamp of the touch that created it. Subclasses move the points through
 * the protected setters. checkMinimumSize writes the end point and keeps a minimum extent around
 * an origin. The static forms choose defaults through mask bits: bit 16 forces the both-axes flag
 * off, and bit 32 swaps in the shape's own minimum of 5. Passing them a non-null handler throws
 * instead.
 */
package com.soldevan.uboardandroid.shape.base;

import android.graphics.RectF;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractShape implements ShapeCallback {
    /**
     * Allocated once and returned as-is by getBounds, so every caller shares and can mutate the
     * same rectangle.
     */
    private final RectF bounds;
    private float endX;
    private float endY;
    /**
     * Fixed at 5 by the constructor; only the static defaults form reads it.
     */
    private final float minimumSize;
    private boolean selected;
    private float startX;
    private float startY;
    private long timestamp;
    private int pointerId;

    /** The name the line shapes call the defaults form by. */
    public static void checkMinimumSize$default(AbstractShape shape, float originX, float originY, float targetX, float targetY, boolean both, float minSize, int mask, Object handler) {
        checkMinimumSize(shape, originX, originY, targetX, targetY, both, minSize, mask, handler);
    }

    /**
     * Example: mask 48 with both true and minSize 9 ends up calling checkMinimumSize(..., false,
     * 5).
     */
    public static void checkMinimumSize(AbstractShape shape, float originX, float originY, float targetX, float targetY, boolean both, float minSize, int mask, Object handler) {
        if (handler == null) {
            shape.checkMinimumSize(originX, originY, targetX, targetY, (mask & 16) != 0 ? false : both, (mask & 32) != 0 ? shape.minimumSize : minSize);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: checkMinimumSize");
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public BaseShape toTemplate() {
        return null;
    }

    protected final float getEndX() {
        return this.endX;
    }

    protected final float getEndY() {
        return this.endY;
    }

    protected final float getStartX() {
        return this.startX;
    }

    protected final float getStartY() {
        return this.startY;
    }

    public final int getPointerId() {
        return this.pointerId;
    }

    public final RectF getBounds() {
        return this.bounds;
    }

    public final boolean isSelected() {
        return this.selected;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    protected final void setEndX(float f) {
        this.endX = f;
    }

    protected final void setEndY(float f) {
        this.endY = f;
    }

    protected final void setStartX(float f) {
        this.startX = f;
    }

    protected final void setStartY(float f) {
        this.startY = f;
    }

    public AbstractShape(int pointerId, long timestamp) {
        this.pointerId = pointerId;
        this.timestamp = timestamp;
        this.bounds = new RectF();
        this.minimumSize = 5.0f;
    }

    /**
     * Bit 1 of mask resets pointerId to 0, and bit 2 replaces timestamp with the current time. The
     * no-argument constructor passes 3, so it sets both.
     */
    public AbstractShape(int pointerId, long timestamp, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : pointerId, (mask & 2) != 0 ? System.currentTimeMillis() : timestamp);
    }

    public AbstractShape() {
        this(0, 0L, 3, null);
    }

    /**
     * Stores the end point and, when the shape is smaller than {@code minSize} on both axes,
     * pushes the end point away from the origin so the shape reaches the minimum size.
     */
    public final void checkMinimumSize(float originX, float originY, float targetX, float targetY, boolean both, float minSize) {
        this.endX = targetX;
        this.endY = targetY;
        // These are signed differences, so dragging up or left gives negatives; the early return
        // below fires only when a difference is at least minSize in the positive direction.
        float dy = targetY - originY;
        float dx = targetX - originX;
        if (dy >= minSize || dx >= minSize) {
            return;
        }
        // Example with origin (0,0), target (-2,3), minSize 5 and both true: neither delta reaches
        // 5, so endX becomes -5 and endY becomes 5; a zero delta counts as non-positive and goes
        // to the negative side.
        if (both) {
            if (Math.abs(dx) < minSize) {
                this.endX = dx <= ((float) 0) ? originX - minSize : originX + minSize;
            }
            if (Math.abs(dy) < minSize) {
                this.endY = dy <= ((float) 0) ? originY - minSize : originY + minSize;
            }
        } else if (dy >= dx) {
            if (Math.abs(dx) < minSize) {
                this.endX = dx <= ((float) 0) ? originX - minSize : originX + minSize;
            }
        } else if (Math.abs(dy) < minSize) {
            this.endY = dy <= ((float) 0) ? originY - minSize : originY + minSize;
        }
    }
}
