/* Stand-in for XCL-Charts (no registry serves it): ClipExt, how far drawing may pass the plot top. */
package org.xclcharts.d.a;

public class b {
    public float top;

    /** setExtTop */
    public void f(float v) {
        top = v;
    }
}
