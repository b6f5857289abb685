/* Stand-in for XCL-Charts (no registry serves it): LnData, one series of a line chart. */
package org.xclcharts.a;

import android.graphics.Paint;

import java.util.List;

import org.xclcharts.d.h0.PlotLabel;

public class e_2 extends XChart.Series {
    final org.xclcharts.d.h0.d plotLine = new org.xclcharts.d.h0.d();
    private final PlotLabel labelOptions = new PlotLabel();
    boolean labelVisible;

    public e_2(String key, List<Double> values, int color) {
        super(key, values, color);
        plotLine.getLinePaint().setColor(color);
    }

    /** getDotLabelPaint */
    public Paint a() {
        return plotLine.getDotLabelPaint();
    }

    /** setLabelVisible */
    public void i(boolean visible) {
        labelVisible = visible;
    }

    /** getLabelOptions */
    public PlotLabel b() {
        return labelOptions;
    }
}
