/*
 * Stand-in for XCL-Charts (no registry serves it): an axis (data or category) with its paints,
 * range, steps and label formatter. The charts in org.xclcharts.a read it when they draw.
 */
package org.xclcharts.d.e0;

import android.graphics.Color;
import android.graphics.Paint;

public class a {
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickMarksPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public double max, min, steps;
    public boolean lineVisible = true;
    private org.xclcharts.b.c_2 formatter;

    public a() {
        axisPaint.setStrokeWidth(2f);
        tickMarksPaint.setStrokeWidth(2f);
        tickLabelPaint.setColor(Color.DKGRAY);
        tickLabelPaint.setTextSize(18f);
    }

    public Paint getAxisPaint() {
        return axisPaint;
    }

    public Paint getTickLabelPaint() {
        return tickLabelPaint;
    }

    public Paint getTickMarksPaint() {
        return tickMarksPaint;
    }

    /** setAxisMax */
    public void G(double v) {
        max = v;
    }

    /** setAxisMin */
    public void H(double v) {
        min = v;
    }

    /** setAxisSteps */
    public void I(double v) {
        steps = v;
    }

    /** setLabelFormatter */
    public void x(org.xclcharts.b.c_2 f) {
        formatter = f;
    }

    /** hideAxisLine */
    public void l() {
        lineVisible = false;
    }

    public String label(String text) {
        return formatter == null ? text : formatter.a(text);
    }
}
