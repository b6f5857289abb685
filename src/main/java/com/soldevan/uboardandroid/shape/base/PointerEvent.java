/*
 * Value object holding a touch point's x, y and pressure, with field-by-field equality, a matching
 * hash code and a readable string form.
 */
package com.soldevan.uboardandroid.shape.base;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PointerEvent {
    private final float x;
    private final float y;
    private float pressure;

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public PointerEvent(float x, float y, float pressure) {
        this.x = x;
        this.y = y;
        this.pressure = pressure;
    }

    /** The default pressure of the two-argument form is 3. */
    public PointerEvent(float x, float y) {
        this(x, y, 3.0f);
    }

    /**
     * Only bit 4 of mask matters: when it is set, pressure is replaced by the same default of 3.
     */
    public PointerEvent(float x, float y, float pressure, int mask, DefaultConstructorMarker marker) {
        this(x, y, (mask & 4) != 0 ? 3.0f : pressure);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof PointerEvent)) {
                return false;
            }
            PointerEvent other = (PointerEvent) obj;
            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which the
            // floatToIntBits hash below agrees with.
            if (Float.compare(this.x, other.x) != 0) {
                return false;
            }
            if (Float.compare(this.y, other.y) != 0) {
                return false;
            }
            if (Float.compare(this.pressure, other.pressure) != 0) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: (0, 0, 3) hashes to floatToIntBits(3.0f), 1077936128, since both zero
        // coordinates contribute 0.
        return (((Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y)) * 31) + Float.floatToIntBits(this.pressure);
    }

    @Override
    public String toString() {
        return "PointerEvent(x=" + this.x + ", y=" + this.y + ", pressure=" + this.pressure + ")";
    }
}
