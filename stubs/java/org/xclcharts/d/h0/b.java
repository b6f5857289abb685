/* Stand-in for XCL-Charts (no registry serves it): PlotDot, the dot drawn at each line point. */
package org.xclcharts.d.h0;

public class b {
    private float radius = 5f;

    /** getDotRadius */
    public float a() {
        return radius;
    }

    /** setDotRadius */
    public void e(float r) {
        radius = r;
    }
}
