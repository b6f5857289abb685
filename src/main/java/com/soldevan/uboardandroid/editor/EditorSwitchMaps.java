/*
 * Holds four lookup arrays that turn ControlHandle and TouchMode ordinals into dense case numbers
 * starting at 1, so code can switch on those enums through an int index. The static block fills
 * them in order: first the full handle table, then the corner-only handle table, then two
 * touch-mode tables with identical contents. Entries that are never assigned stay 0, which marks
 * an enum constant with no case.
 */
package com.soldevan.uboardandroid.editor;

/** Switch indices for the control handles and touch modes. */
public final class EditorSwitchMaps {
    /**
     * Numbers all thirteen handles, with ROTATE first as 1 and OUTSIDE last as 13, so no entry is
     * left at 0.
     */
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle = new int[ControlHandle.values().length];
    /**
     * These three final arrays have no initializer, so each gets its single assignment inside the
     * static block.
     */
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$;
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode;
    public static final int[] $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode$;

    static {
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.ROTATE.ordinal()] = 1;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.LEFT_TOP.ordinal()] = 2;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.RIGHT_TOP.ordinal()] = 3;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.LEFT_BOTTOM.ordinal()] = 4;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.RIGHT_BOTTOM.ordinal()] = 5;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.RECT.ordinal()] = 6;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.BOTTOM_LAYER.ordinal()] = 7;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.TOP_LAYER.ordinal()] = 8;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.COPY.ordinal()] = 9;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.CUT.ordinal()] = 10;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.DELETE.ordinal()] = 11;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.COLOR.ordinal()] = 12;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle[ControlHandle.OUTSIDE.ordinal()] = 13;
        // Corner-only table: LEFT_TOP through RIGHT_BOTTOM map to 1 through 4, while ROTATE, RECT
        // and the action handles stay 0.
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$ = new int[ControlHandle.values().length];
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$[ControlHandle.LEFT_TOP.ordinal()] = 1;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$[ControlHandle.RIGHT_TOP.ordinal()] = 2;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$[ControlHandle.LEFT_BOTTOM.ordinal()] = 3;
        $SwitchMap$com$soldevan$uboardandroid$editor$ControlHandle$[ControlHandle.RIGHT_BOTTOM.ordinal()] = 4;
        // TouchMode has four constants but only three are numbered, so NONE keeps 0. For example,
        // ZOOM has ordinal 2 and stores 1, and DRAG has ordinal 1 and stores 2.
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode = new int[TouchMode.values().length];
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode[TouchMode.ZOOM.ordinal()] = 1;
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode[TouchMode.DRAG.ordinal()] = 2;
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode[TouchMode.ROTATE.ordinal()] = 3;
        // Same contents as the table above, kept as a separate array.
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode$ = new int[TouchMode.values().length];
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode$[TouchMode.ZOOM.ordinal()] = 1;
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode$[TouchMode.DRAG.ordinal()] = 2;
        $SwitchMap$com$soldevan$uboardandroid$editor$TouchMode$[TouchMode.ROTATE.ordinal()] = 3;
    }
}
