/*
 * Stand-in for XCL-Charts (org.xclcharts, a vendor jar that no registry serves): what the bar, line
 * and pie charts share under the shrunk names the app calls: the chart range, the padding, the
 * legend and render (z), which draws the legend along the top and the plot below it on the Canvas
 * it is given.
 */
package org.xclcharts.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

import org.xclcharts.d.i0.m_2;

public abstract class XChart {
    float width, height;
    private float padLeft, padTop, padRight, padBottom;
    private final m_2 legend = new m_2();

    /** setChartRange */
    public void E(float w, float h) {
        width = w;
        height = h;
    }

    /** setPadding */
    public void G(float left, float top, float right, float bottom) {
        padLeft = left;
        padTop = top;
        padRight = right;
        padBottom = bottom;
    }

    public m_2 getPlotLegend() {
        return legend;
    }

    /** render */
    public void z(Canvas canvas) {
        List<String> keys = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (Series s : series()) {
            keys.add(s.key);
            colors.add(s.color);
        }
        float legendHeight = legend.draw(canvas, keys, colors, width);
        draw(canvas, new RectF(padLeft, Math.max(padTop, legendHeight), width - padRight, height - padBottom));
    }

    abstract List<? extends Series> series();

    abstract void draw(Canvas canvas, RectF plot);

    static Paint fill(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        return p;
    }

    /** One data series: its legend key, its values and its colour. */
    public abstract static class Series {
        final String key;
        final List<Double> values;
        final int color;

        Series(String key, List<Double> values, int color) {
            this.key = key;
            this.values = values;
            this.color = color;
        }
    }
}
