/*
 * Edits the current page's history through BoardState. One helper empties the page's elements and
 * both history lists, then asks the ShowView to redraw; the other records a change as an UndoModel
 * or a RedoModel.
 */
package com.soldevan.uboardandroid.history;

import android.view.View;

import com.soldevan.uboardandroid.bean.RedoModel;
import com.soldevan.uboardandroid.bean.UndoModel;

import java.util.ArrayList;
import java.util.List;

public final class UnRedoHelper {

    public static final void clearCurrentElements(BoardState boardState) {
        boardState.getUndoModels().clear();
        boardState.getRedoModels().clear();
        boardState.getChildViews().clear();
        // The redraw comes after the clears so the view paints the now empty page.
        boardState.getShowView().redraw();
    }

    public static final void addUnRedoModel(BoardState boardState, HistoryAction historyAction, List<? extends View> deletedElements, List<? extends View> addedElements) {
        switch (historyAction) {
            case UNDO:
                UndoModel undoModel = new UndoModel();
                // The lists are crossed over: the model's deleted list receives the added elements
                // and its added list receives the deleted ones, so it stores the inverse of the
                // change.
                undoModel.getDeletedElements().addAll( addedElements );
                undoModel.getAddedElements().addAll( deletedElements );
                boardState.getUndoModels().add( undoModel );
                break;
            case REDO:
                RedoModel redoModel = new RedoModel();
                redoModel.getDeletedElements().addAll( addedElements );
                redoModel.getAddedElements().addAll( deletedElements );
                boardState.getRedoModels().add( redoModel );
                break;
            default:
                break;
        }
    }

    /**
     * Bit 2 of mask swaps deletedElements for a new empty list and bit 4 does the same for
     * addedElements; mask 6 records a model with both lists empty.
     */
    public static void addUnRedoModel$default(BoardState boardState, HistoryAction historyAction, List deletedElements, List addedElements, int mask, Object marker) {
        addUnRedoModel( boardState, historyAction,
                (mask & 2) != 0 ? new ArrayList<View>() : deletedElements,
                (mask & 4) != 0 ? new ArrayList<View>() : addedElements );
    }
}
