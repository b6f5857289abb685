/*
 * Enumerates the two line shape kinds, LINE_SHAPE and DOTTED_LINE_SHAPE.
 */
package com.soldevan.uboardandroid.n;

public enum LineType {
    LINE_SHAPE,
    DOTTED_LINE_SHAPE
}
