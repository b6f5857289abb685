/* Stand-in for XCL-Charts (no registry serves it): PieData, one slice with its key and label. */
package org.xclcharts.a;

import java.util.Collections;

public class g_2 extends XChart.Series {
    final String label;
    private float labelTextSize;

    public g_2(String key, String label, double percentage, int color) {
        super(key, Collections.singletonList(percentage), color);
        this.label = label;
    }

    /** Text size of this slice's label; 0 keeps the chart's label paint size. */
    public float h() {
        return labelTextSize;
    }

    public void n(float size) {
        labelTextSize = size;
    }
}
