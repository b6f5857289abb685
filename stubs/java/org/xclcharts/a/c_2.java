/*
 * Stand-in for XCL-Charts (no registry serves it): LineChart. Each series is a line through its
 * values at the category positions, with a dot and, if asked, a value label above each point.
 */
package org.xclcharts.a;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class c_2 extends AxesChart {
    private final org.xclcharts.d.a.b clip = new org.xclcharts.d.a.b();
    private List<d> data = new ArrayList<>();
    private boolean fromAxis = true;
    private float labelGap = 10f;

    /** setCategories */
    public void U0(List<String> categories) {
        this.categories = categories;
    }

    /** setDataSource */
    public void V0(List<d> data) {
        this.data = data;
    }

    /** Whether the first category sits on the data axis (true) or in the middle of its slot. */
    public void J0(boolean fromAxis) {
        this.fromAxis = fromAxis;
    }

    public org.xclcharts.d.a.b getClipExt() {
        return clip;
    }

    /** Gap between a dot and its value label. */
    public void W0(float gap) {
        labelGap = gap;
    }

    @Override
    List<d> series() {
        return data;
    }

    @Override
    float x(RectF plot, int i, int count) {
        return fromAxis && count > 1 ? plot.left + i * plot.width() / (count - 1) : plot.left + (i + 0.5f) * plot.width() / count;
    }

    @Override
    void drawData(Canvas canvas, RectF plot, int count) {
        canvas.save();
        canvas.clipRect(0, plot.top - clip.top, width, height);
        for (d line : data) {
            Path path = new Path();
            for (int i = 0; i < line.values.size(); i++) {
                float px = x(plot, i, count), py = y(plot, line.values.get(i));
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            canvas.drawPath(path, line.getPlotLine().getLinePaint());
            float r = line.getPlotLine().getPlotDot().a();
            for (int i = 0; i < line.values.size(); i++) {
                double v = line.values.get(i);
                float px = x(plot, i, count), py = y(plot, v);
                canvas.drawCircle(px, py, r, fill(line.color));
                if (line.labelVisible) line.b().draw(canvas, itemLabel(v), px, py - r - labelGap, line.a(), line.color);
            }
        }
        canvas.restore();
    }
}
