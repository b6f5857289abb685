/*
 * Gesture states, where NONE has no case number in EditorSwitchMaps.
 */
package com.soldevan.uboardandroid.editor;

public enum TouchMode {
    NONE,
    DRAG,
    ZOOM,
    ROTATE
}
