/* Stand-in for XCL-Charts (no registry serves it): IFormatterDoubleCallBack, formats item values. */
package org.xclcharts.b;

public interface b {
    String a(Double value);
}
