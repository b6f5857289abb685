/*
 * Result type of BoardToolFacade navigation, built from page index, page count and a flag.
 */
package com.soldevan.uboardandroid.n;

public final class ToolState {
    public ToolState(int pageIndex, int pageCount, boolean accepted) {
    }
}
