/*
 * Callbacks for a shape's pointer start, move and end events, and for drawing the shape onto a
 * canvas.
 */
package com.soldevan.uboardandroid.shape.base;

import android.graphics.Canvas;

public interface ShapeCallback {
	void onShapeEnd(PointerEvent event);

	void onShapeMove(PointerEvent event);

	void drawShape(Canvas canvas);

	void onShapeStart(PointerEvent event);
}
