/*
 * Pairs two lists of View objects, added and deleted. The lists are final and created here, and
 * the getters return them for callers to fill.
 */
package com.soldevan.uboardandroid.bean;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class RedoModel {
    private final List<View> addedElements = new ArrayList<>();
    private final List<View> deletedElements = new ArrayList<>();

    public final List<View> getAddedElements() {
        return this.addedElements;
    }

    public final List<View> getDeletedElements() {
        return this.deletedElements;
    }
}
