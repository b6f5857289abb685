/* Stand-in for XCL-Charts (no registry serves it): LineData, a line series with its PlotLine. */
package org.xclcharts.a;

import java.util.List;

public class d extends e_2 {
    public d(String key, List<Double> values, int color) {
        super(key, values, color);
    }

    public org.xclcharts.d.h0.d getPlotLine() {
        return plotLine;
    }
}
