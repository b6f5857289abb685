/*
 * Enumerates the six measuring tools, from RULER to COMPASSES.
 */
package com.soldevan.uboardandroid.n;

public enum MeasureTool {
    RULER,
    PROTACTOR,
    ISORIGHTTRIANGLE,
    RIGHTTRIANGLE,
    GEOTRIANGLE,
    COMPASSES
}
