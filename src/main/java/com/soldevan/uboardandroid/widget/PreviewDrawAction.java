/*
 * Builds the per-frame drawing step used when a preview is made: it paints the board background,
 * then copies the visible board elements into the preview canvas. An instance is a Kotlin
 * one-argument function, so the holder-drawing helper in PreviewTask can call invoke with the
 * surface canvas. Elements come from BoardState's child views, and the ShowView held by the task
 * decides whether drawn strokes are included.
 */
package com.soldevan.uboardandroid.widget;

import android.graphics.Canvas;
import android.view.View;

import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.shape.line.base.DrawnPathShape;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

final class PreviewDrawAction extends Lambda implements Function1 {
    final PreviewTask task;
    final Canvas previewCanvas;

    /**
     * The background goes onto both the canvas passed in and the preview canvas, but elements go
     * only onto the preview canvas.
     */
    public final void drawPreview(Canvas canvas) {
        ShowView.drawBackgroundOn(task.showView, canvas);
        ShowView.drawBackgroundOn(task.showView, previewCanvas);
        if (!BoardState.INSTANCE.getChildViews().isEmpty()) {
            Iterator iterator = SequencesKt.filter(CollectionsKt.asSequence(BoardState.INSTANCE.getChildViews()), new Function1<View, Boolean>() {

                @Override
                public Boolean invoke(View element) {
                    return isVisible(element);
                }

                public final boolean isVisible(View element) {
                    // When stroke visibility is off, only DrawnPathShape children are dropped;
                    // every other child view is always kept.
                    return ShowView.isElementsVisible(task.showView) || !((Object) element instanceof DrawnPathShape);
                }
            }).iterator();
            do {
                if (!iterator.hasNext()) {
                    break;
                }
                View element = (View) iterator.next();
                drawElementOn(element, previewCanvas);
            }
            while (true);
        }
    }

    /**
     * View.draw paints in the view's own coordinates, so the canvas is shifted by the view's x and
     * y first; restoreToCount removes that shift before the next element.
     */
    private static void drawElementOn(View element, Canvas target) {
        int saveCount = target.save();
        target.translate(element.getX(), element.getY());
        element.draw(target);
        target.restoreToCount(saveCount);
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Canvas, or the cast throws ClassCastException.
        drawPreview((Canvas) obj);
        return Unit.INSTANCE;
    }

    PreviewDrawAction(PreviewTask task, Canvas previewCanvas) {
        // Lambda needs the arity, which is one here.
        super(1);
        this.task = task;
        this.previewCanvas = previewCanvas;
    }
}
