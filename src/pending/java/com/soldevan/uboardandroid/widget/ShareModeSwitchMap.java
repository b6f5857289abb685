/*
 * Table indexed by SelectMode ordinal: MULTI_DEFAULT maps to 1, SELECT to 2, and every other
 * constant keeps 0, so a switch can branch on those small numbers.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.mode.SelectMode;

//枚举 ordinal 到 switch 分支的映射
public final class ShareModeSwitchMap {
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$mode$SelectMode = new int[SelectMode.values().length];

    static {
        $SwitchMap$com$soldevan$uboardandroid$mode$SelectMode[SelectMode.MULTI_DEFAULT.ordinal()] = 1;
        $SwitchMap$com$soldevan$uboardandroid$mode$SelectMode[SelectMode.SELECT.ordinal()] = 2;
    }
}
