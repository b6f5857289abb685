/*
 * A PointF that also carries a timestamp, a scale, a rotation and a selected flag. A point built
 * without coordinates holds NaN for x and y, which isValid reports as invalid. The other short
 * constructors default to timestamp 0, scale 1, rotation 0 and not selected.
 */
package com.soldevan.uboardandroid.shape.base;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class TouchPointF extends PointF {
	private float rotation;
	private boolean selected;

	private long timestamp;
	private float scale;

	public TouchPointF(float x, float y, long timestamp, float scale, float rotation,
										 boolean selected) {
			super(x, y);
			this.timestamp = timestamp;
			this.scale = scale;
			this.rotation = rotation;
			this.selected = selected;
	}

	public TouchPointF(TouchPointF touchPointF) {
			this();
			// The null check runs after this() has already set the NaN defaults; all six values
			// are then copied field by field.
			Intrinsics.checkNotNullParameter(touchPointF, "touchPointF");
			x = touchPointF.x;
			y = touchPointF.y;
			timestamp = touchPointF.timestamp;
			scale = touchPointF.scale;
			rotation = touchPointF.rotation;
			selected = touchPointF.selected;
	}


	public TouchPointF() {
			this(Float.NaN, Float.NaN, 0, 1f, 0f, false);
	}

	/** The defaults form: mask bits 4, 8, 16 and 32 take timestamp 0, scale 1, rotation 0 and unselected. */
	public TouchPointF(float x, float y, long timestamp, float scale, float rotation, boolean selected, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this(x, y, (mask & 4) != 0 ? 0 : timestamp, (mask & 8) != 0 ? 1f : scale, (mask & 16) != 0 ? 0f : rotation, (mask & 32) == 0 && selected);
	}

	public TouchPointF(float x, float y) {
			this(x, y, 0, 1f, 0f, false);
	}

	public final boolean isValid() {
			// Both coordinates must be non-NaN; infinite values still count as valid.
			return !Float.isNaN(x) && !Float.isNaN(y);
	}
}
