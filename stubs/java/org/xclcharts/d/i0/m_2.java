/*
 * Stand-in for XCL-Charts (no registry serves it): PlotLegend. It draws one centred row of colour
 * keys across the top of the chart (the only type and alignment the app asks for), optionally in a
 * box with a border and a background.
 */
package org.xclcharts.d.i0;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

import org.xclcharts.d.d0;
import org.xclcharts.d.p;
import org.xclcharts.d.v;

public class m_2 {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean visible = true, box, border = true, background = true;

    public m_2() {
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(18f);
    }

    public Paint getPaint() {
        return paint;
    }

    /** setHorizontalAlign */
    public void i(p align) {
    }

    /** setType */
    public void j(v type) {
    }

    /** setVerticalAlign */
    public void k(d0 align) {
    }

    /** show */
    public void l() {
        visible = true;
    }

    /** showBox */
    public void o() {
        box = true;
    }

    /** hideBorder */
    public void f() {
        border = false;
    }

    /** hideBackground */
    public void e() {
        background = false;
    }

    /** Draws the keys from the top of a chart of the given width; returns the height used. */
    public float draw(Canvas canvas, List<String> keys, List<Integer> colors, float width) {
        if (!visible || keys.isEmpty()) {
            return 0f;
        }
        float size = paint.getTextSize(), gap = size / 2, rowWidth = 0;
        for (String key : keys) {
            rowWidth += size + gap + paint.measureText(key) + size;
        }
        float x = (width - rowWidth + size) / 2, top = gap, bottom = top + size * 1.4f;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        RectF frame = new RectF(x - gap, top - gap / 2, x + rowWidth - size + gap, bottom + gap / 2);
        if (box && background) {
            p.setColor(Color.WHITE);
            canvas.drawRect(frame, p);
        }
        if (box && border) {
            p.setColor(Color.GRAY);
            p.setStyle(Paint.Style.STROKE);
            canvas.drawRect(frame, p);
            p.setStyle(Paint.Style.FILL);
        }
        float mid = (top + bottom) / 2;
        for (int i = 0; i < keys.size(); i++) {
            p.setColor(colors.get(i));
            canvas.drawRect(x, mid - size / 2, x + size, mid + size / 2, p);
            x += size + gap;
            canvas.drawText(keys.get(i), x, mid - (paint.ascent() + paint.descent()) / 2, paint);
            x += paint.measureText(keys.get(i)) + size;
        }
        return bottom + gap;
    }
}
