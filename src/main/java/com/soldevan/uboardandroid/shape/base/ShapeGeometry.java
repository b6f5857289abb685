package com.soldevan.uboardandroid.shape.base;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.List;

public interface ShapeGeometry {
	/**
	 * Returns the rectangle of the shape.
	 *
	 * @return The rectangle of the shape.
	 */
	RectF getRectF();

	/**
	 * Sets the rectangle of the shape.
	 *
	 * @param rectF The rectangle of the shape.
	 */
	void setRectF(RectF rectF);

	/**
	 * Returns the corner points of the shape.
	 *
	 * @return The corner points of the shape.
	 */
	List<PointF> getCornerPoints();

	void setStrokeWidth(float width);

	/**
	 * Implementations here fall back to the view's laid-out size when both values are zero.
	 */
	void setSize(float width, float height);
}
