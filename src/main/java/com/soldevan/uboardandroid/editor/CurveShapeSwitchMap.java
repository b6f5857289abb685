/*
 * Maps shape type ordinals to case numbers, where only CURVE_SHAPE gets 1 and every other type
 * reads 0.
 */
package com.soldevan.uboardandroid.editor;

import com.soldevan.uboardandroid.n.ShapeType;

/** Switch indices for the shape types. */
public final class CurveShapeSwitchMap {
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$model$ShapeType = new int[ShapeType.values().length];

    static {
        $SwitchMap$com$soldevan$uboardandroid$model$ShapeType[ShapeType.CURVE_SHAPE.ordinal()] = 1;
    }
}
