/*
 * Per-page container for the page's element views, its undo and redo lists, a background colour
 * and a reduced-size thumbnail bitmap. The three lists start empty and the getters return the
 * fields themselves, so callers fill and clear them in place.
 */
package com.soldevan.uboardandroid.history;

import android.graphics.Bitmap;
import android.view.View;

import com.soldevan.uboardandroid.bean.RedoModel;
import com.soldevan.uboardandroid.bean.UndoModel;

import java.util.ArrayList;
import java.util.List;

public final class ElementSnapshot {
    private final List<View> elements;
    private String label;

    private int backgroundColor;
    private Bitmap snapshot;
    private final List<UndoModel> undoModels;
    private final List<RedoModel> redoModels;

    public ElementSnapshot() {
        this.elements = new ArrayList<>();
        this.undoModels = new ArrayList<>();
        this.redoModels = new ArrayList<>();
        // -1 is opaque white (0xFFFFFFFF, the value of Color.WHITE) until a slide's ColorBrush sets
        // the colour.
        this.backgroundColor = -1;
        // The thumbnail is one eighth of the screen in each dimension, using integer division; a
        // 1080×1920 screen gives a 135×240 bitmap.
        Bitmap createBitmap = Bitmap.createBitmap( BoardState.companion.getScreenWidth() / 8, BoardState.companion.getScreenHeight() / 8, Bitmap.Config.ARGB_8888 );
        this.snapshot = createBitmap;
    }

    public final int getBackgroundColor() {
        return this.backgroundColor;
    }

    public final String getLabel() {
        return this.label;
    }

    public final List<View> getElements() {
        return this.elements;
    }

    public final Bitmap getSnapshot() {
        return this.snapshot;
    }

    public final List<RedoModel> getRedoModels() {
        return this.redoModels;
    }

    public final List<UndoModel> getUndoModels() {
        return this.undoModels;
    }

    public final void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

}
