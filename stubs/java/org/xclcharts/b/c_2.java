/* Stand-in for XCL-Charts (no registry serves it): IFormatterTextCallBack, formats axis labels. */
package org.xclcharts.b;

public interface c_2 {
    String a(String text);
}
