/*
 * Two identical lookup tables keyed by Paint.Align ordinal: LEFT gives 1, RIGHT gives 2, and
 * CENTER stays 0. Sizing each table from values().length makes every ordinal a valid index.
 */
package com.soldevan.uboardandroid.widget;

import android.graphics.Paint;

//对齐方式 ordinal 到 switch 分支的映射
public final class AlignSwitchMap {
    public static final int[] $SwitchMap$android$graphics$Paint$Align = new int[Paint.Align.values().length];
    /**
     * Filled in the static block with the same values as the table above.
     */
    public static final int[] $SwitchMap$android$graphics$Paint$Align$;

    static {
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.LEFT.ordinal()] = 1;
        $SwitchMap$android$graphics$Paint$Align[Paint.Align.RIGHT.ordinal()] = 2;
        $SwitchMap$android$graphics$Paint$Align$ = new int[Paint.Align.values().length];
        $SwitchMap$android$graphics$Paint$Align$[Paint.Align.LEFT.ordinal()] = 1;
        $SwitchMap$android$graphics$Paint$Align$[Paint.Align.RIGHT.ordinal()] = 2;
    }
}
