/*
 * Thirteen handle kinds, whose ordinals index the arrays in EditorSwitchMaps.
 */
package com.soldevan.uboardandroid.editor;

enum ControlHandle {
    LEFT_TOP,
    RIGHT_TOP,
    LEFT_BOTTOM,
    RIGHT_BOTTOM,
    ROTATE,
    RECT,
    BOTTOM_LAYER,
    TOP_LAYER,
    COPY,
    CUT,
    DELETE,
    COLOR,
    OUTSIDE
}
