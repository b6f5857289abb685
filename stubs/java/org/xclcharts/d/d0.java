/*
 * Stand-in for XCL-Charts (no registry serves it): XEnum.VerticalAlign, with the one constant the app uses,
 * which is also the only way the stand-in draws.
 */
package org.xclcharts.d;

public enum d0 {
    TOP
}
