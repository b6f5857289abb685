/*
 * Names the two history directions, undo and redo, for history records.
 */
package com.soldevan.uboardandroid.history;

public enum HistoryAction {
    UNDO,
    REDO;

}
