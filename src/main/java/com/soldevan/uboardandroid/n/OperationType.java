/*
 * Enumerates the six board modes passed to BoardToolFacade.setOperationType.
 */
package com.soldevan.uboardandroid.n;

public enum OperationType {
    MULTI_DEFAULT,
    ROAMING,
    POINTER_ERASER,
    OBJECT_ERASER,
    SELECT,
    TEACHINGTOOL
}
