package com.soldevan.uboardandroid.shape.base;

import android.graphics.RectF;

public abstract class BaseShape {
	private final long timestamp;

	private RectF rectF;

	public BaseShape(long timestamp) {
			this.timestamp = timestamp;
			this.rectF = new RectF();
	}

	/**
	 * The timestamp defaults to the creation time in milliseconds.
	 */
	public BaseShape() {
			this(System.currentTimeMillis());
	}

	/** The defaults form: mask bit 1 takes the creation time. */
	public BaseShape(long timestamp, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
			this((mask & 1) != 0 ? System.currentTimeMillis() : timestamp);
	}

	/**
	 * There is no editable shape by default.
	 */
	public AbstractShape toEditableShape() {
			return null;
	}

	public final long getTimestamp() {
			return timestamp;
	}

	public final RectF getRectF() {
			return rectF;
	}

	public final void setVisible(boolean visible) {
	}
}
