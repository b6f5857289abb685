/*
 * Stand-in for XCL-Charts (no registry serves it): XEnum.HorizontalAlign, with the one constant the app uses,
 * which is also the only way the stand-in draws.
 */
package org.xclcharts.d;

public enum p {
    CENTER
}
