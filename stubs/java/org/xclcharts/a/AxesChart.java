/*
 * Stand-in for XCL-Charts (no registry serves it): what the bar and line charts share: the data
 * axis (vertical, from its minimum to its maximum in its steps), the category axis along the
 * bottom, the horizontal grid and the item label formatter.
 */
package org.xclcharts.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.d.i0.i_2;

public abstract class AxesChart extends XChart {
    private final org.xclcharts.d.e0.a dataAxis = new org.xclcharts.d.e0.a();
    private final org.xclcharts.d.e0.a categoryAxis = new org.xclcharts.d.e0.a();
    private final i_2 grid = new i_2();
    private org.xclcharts.b.b itemFormatter;
    List<String> categories = new ArrayList<>();
    private double min, max;

    public org.xclcharts.d.e0.a getDataAxis() {
        return dataAxis;
    }

    public org.xclcharts.d.e0.a getCategoryAxis() {
        return categoryAxis;
    }

    /** getPlotGrid */
    public i_2 n() {
        return grid;
    }

    /** setItemLabelFormatter */
    public void M0(org.xclcharts.b.b formatter) {
        itemFormatter = formatter;
    }

    String itemLabel(double v) {
        return itemFormatter == null ? String.valueOf(v) : itemFormatter.a(v);
    }

    float y(RectF plot, double v) {
        return (float) (plot.bottom - (v - min) / (max - min) * plot.height());
    }

    /** x of category i of count. */
    abstract float x(RectF plot, int i, int count);

    abstract void drawData(Canvas canvas, RectF plot, int count);

    @Override
    void draw(Canvas canvas, RectF plot) {
        // Without an axis maximum above the minimum, the largest value is the top of the axis.
        min = dataAxis.min;
        max = dataAxis.max;
        int count = categories.size();
        for (Series s : series()) {
            count = Math.max(count, s.values.size());
            for (double v : s.values) {
                if (dataAxis.max <= min) max = Math.max(max, v);
            }
        }
        if (max <= min) max = min + 1;
        List<Double> ticks = new ArrayList<>();
        if (dataAxis.steps > 0) {
            for (double v = min; v <= max + dataAxis.steps / 1000; v += dataAxis.steps) ticks.add(v);
        } else {
            ticks.add(min);
            ticks.add(max);
        }
        Paint label = dataAxis.getTickLabelPaint();
        for (double v : ticks) {
            float ty = y(plot, v);
            if (grid.horizontalVisible) canvas.drawLine(plot.left, ty, plot.right, ty, grid.getHorizontalLinePaint());
            canvas.drawLine(plot.left - 6, ty, plot.left, ty, dataAxis.getTickMarksPaint());
            String t = dataAxis.label(Double.toString(v));
            canvas.drawText(t, plot.left - 8 - label.measureText(t), ty - (label.ascent() + label.descent()) / 2, label);
        }
        if (dataAxis.lineVisible) canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, dataAxis.getAxisPaint());
        if (categoryAxis.lineVisible) canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, categoryAxis.getAxisPaint());
        label = categoryAxis.getTickLabelPaint();
        for (int i = 0; i < categories.size(); i++) {
            float cx = x(plot, i, count);
            canvas.drawLine(cx, plot.bottom, cx, plot.bottom + 6, categoryAxis.getTickMarksPaint());
            String t = categoryAxis.label(categories.get(i));
            canvas.drawText(t, cx - label.measureText(t) / 2, plot.bottom + 8 - label.ascent(), label);
        }
        if (count > 0) drawData(canvas, plot, count);
    }
}
