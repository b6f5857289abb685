/*
 * Stand-in for XCL-Charts (no registry serves it): BarChart. Each category gets a slot; the series
 * stand side by side in it as bars from the axis minimum up to their values, labelled above.
 */
package org.xclcharts.a;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public class a extends AxesChart {
    private final org.xclcharts.d.f0.a bar = new org.xclcharts.d.f0.a();
    private List<b> data = new ArrayList<>();

    /** setDataSource */
    public void c1(List<b> data) {
        this.data = data;
    }

    /** setCategories */
    public void b1(List<String> categories) {
        this.categories = categories;
    }

    public org.xclcharts.d.f0.a getBar() {
        return bar;
    }

    @Override
    List<b> series() {
        return data;
    }

    @Override
    float x(RectF plot, int i, int count) {
        return plot.left + (i + 0.5f) * plot.width() / count;
    }

    @Override
    void drawData(Canvas canvas, RectF plot, int count) {
        float slot = plot.width() / count, w = slot * 0.8f / Math.max(1, data.size());
        for (int s = 0; s < data.size(); s++) {
            b d = data.get(s);
            Paint fill = fill(d.color), label = new Paint(bar.getItemLabelPaint());
            if (d.e() > 0) label.setTextSize(d.e());
            for (int i = 0; i < d.values.size(); i++) {
                double v = d.values.get(i);
                float left = plot.left + i * slot + slot * 0.1f + s * w, top = y(plot, v);
                canvas.drawRect(left, Math.min(top, plot.bottom), left + w, Math.max(top, plot.bottom), fill);
                if (bar.itemLabelVisible) canvas.drawText(itemLabel(v), left + w / 2, top - 4, label);
            }
        }
    }
}
