/* Stand-in for XCL-Charts (no registry serves it): BarData, one series of a bar chart. */
package org.xclcharts.a;

import java.util.List;

public class b extends XChart.Series {
    private float labelTextSize;

    public b(String key, List<Double> values, int color) {
        super(key, values, color);
    }

    /** Text size of this series' value labels; 0 keeps the bar's item label paint size. */
    public float e() {
        return labelTextSize;
    }

    public void i(float size) {
        labelTextSize = size;
    }
}
