/*
 * Stand-in for XCL-Charts (no registry serves it): PieChart. The slices follow one another
 * clockwise from the initial angle, each as large as its share of the total, with its label inside.
 */
package org.xclcharts.a;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.d.a0;

public class f_2 extends XChart {
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float initialAngle;
    private List<g_2> data = new ArrayList<>();

    public f_2() {
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(18f);
        labelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** setInitialAngle */
    public void c0(float angle) {
        initialAngle = angle;
    }

    /** setLabelStyle: labels are drawn inside the slices. */
    public void d0(a0 style) {
    }

    /** getLabelPaint */
    public Paint U() {
        return labelPaint;
    }

    /** setDataSource */
    public void m0(List<g_2> data) {
        this.data = data;
    }

    @Override
    List<g_2> series() {
        return data;
    }

    @Override
    void draw(Canvas canvas, RectF plot) {
        double total = 0;
        for (g_2 g : data) total += g.values.get(0);
        if (total <= 0) return;
        float r = Math.min(plot.width(), plot.height()) / 2, cx = plot.centerX(), cy = plot.centerY();
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = initialAngle;
        for (g_2 g : data) {
            float sweep = (float) (g.values.get(0) / total * 360);
            canvas.drawArc(oval, angle, sweep, true, fill(g.color));
            Paint label = new Paint(labelPaint);
            if (g.h() > 0) label.setTextSize(g.h());
            double mid = Math.toRadians(angle + sweep / 2);
            canvas.drawText(g.label, cx + 0.6f * r * (float) Math.cos(mid), cy + 0.6f * r * (float) Math.sin(mid) - (label.ascent() + label.descent()) / 2, label);
            angle += sweep;
        }
    }
}
