/*
 * Stand-in for XCL-Charts (no registry serves it): the box drawn behind a line point's value label,
 * with a border and a background that can be hidden.
 */
package org.xclcharts.d.h0;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class PlotLabel {
    private boolean border = true, background = true;

    /** hideBorder */
    public void d() {
        border = false;
    }

    /** hideBackground */
    public void c() {
        background = false;
    }

    /** Draws the label centred at x with its baseline at y, in a box of the line's colour. */
    public void draw(Canvas canvas, String text, float x, float y, Paint textPaint, int color) {
        float w = textPaint.measureText(text) / 2 + 4;
        RectF box = new RectF(x - w, y + textPaint.ascent() - 2, x + w, y + textPaint.descent() + 2);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (background) {
            p.setColor(Color.WHITE);
            canvas.drawRect(box, p);
        }
        if (border) {
            p.setColor(color);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(box, p);
        }
        canvas.drawText(text, x, y, textPaint);
    }
}
