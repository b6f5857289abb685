package com.soldevan.uboardandroid.history;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DrawUpHelper {

    /**
     * Calls toTemplate on each shape, skipping null results. It then empties the current page's
     * redo list if that list is not already empty.
     */
    public static final void collectAndClearRedo(BoardState boardState, List<AbstractShape> list) {
        List arrayList = new ArrayList();
        Iterator<AbstractShape> it = list.iterator();
        while (it.hasNext()) {
            BaseShape template = it.next().toTemplate();
            if (template != null) {
                arrayList.add( template );
            }
        }
        if (boardState.getRedoModels().isEmpty()) return;

        boardState.getRedoModels().clear();
    }
}
