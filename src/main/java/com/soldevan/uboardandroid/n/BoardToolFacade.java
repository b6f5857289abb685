/*
 * Provides static entry points that forward page navigation to the PageManager singleton and
 * return its ToolState. Tool mode, board clearing and the text-edit listener go to the BoardState
 * singleton.
 */
package com.soldevan.uboardandroid.n;

import com.soldevan.uboardandroid.listener.NoArgListener;
import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.history.UnRedoHelper;

public final class BoardToolFacade {

    private BoardToolFacade() {}

    public static ToolState navigateTo(int index) {
        checkInit();
        return PageManager.Instance.getInstance().navigateTo(index);
    }

    public static ToolState goToPrevious() {
        checkInit();
        return PageManager.Instance.getInstance().goToPrevious();
    }

    public static ToolState goToNext() {
        checkInit();
        return PageManager.Instance.getInstance().goToNext();
    }

    /**
     * Clears the current elements through UnRedoHelper, applied to the shared BoardState.
     */
    public static void resetBoard() {
        checkInit();
        UnRedoHelper.clearCurrentElements(BoardState.Companion.getInstance());
    }

    public static void setOperationType(OperationType operationType) {
        checkInit();
        BoardState.Companion.getInstance().setToolMode(operationType);
    }

    /**
     * Stores the listener through BoardState's setDrawListener; unlike the other methods, this one
     * skips checkInit.
     */
    public static void setTextEditListener(NoArgListener textEditListener) {
        BoardState.Companion.getInstance().setDrawListener(textEditListener);
    }

    public static void checkInit() {}

    public static final BoardToolFacade INSTANCE = new BoardToolFacade();
}
