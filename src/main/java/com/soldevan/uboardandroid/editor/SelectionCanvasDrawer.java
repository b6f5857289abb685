/*
 * Paints one frame of the selection overlay through a single shared callback instance that keeps
 * no state of its own. The border and handles are drawn only while SelectionHelper reports
 * TouchMode.NONE, so they disappear during a drag, zoom or rotate. The border goes under the
 * selected shapes, and the handles and toolbar go over them.
 */
package com.soldevan.uboardandroid.editor;

import android.graphics.Canvas;
import android.view.View;

import com.soldevan.uboardandroid.shape.base.AbstractShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;
import java.util.List;

final class SelectionCanvasDrawer extends Lambda implements Function1 {
    public static final SelectionCanvasDrawer INSTANCE;
    
    /**
     * Function1 entry point. It casts the argument to a Canvas, draws, and returns Unit because
     * the Kotlin function type must return a value.
     */
    public Object invoke(Object canvas) {
        this.draw((Canvas) canvas);
        return Unit.INSTANCE;
    }
    
    public final void draw(Canvas canvas) {
        if (SelectionHelper.getTransformMode() == TouchMode.NONE) {
            SelectionHelper.drawBorder(canvas);
        }
        
        Iterator iterator = SelectionHelper.getSelectedElements().iterator();
        
        while (iterator.hasNext()) {
            AbstractShape element = (AbstractShape) iterator.next();
            element.drawShape(canvas);
        }
        
        for (View view : (List<View>) SelectionHelper.getViewsToTransform()) {
        }
        
        if (SelectionHelper.getTransformMode() == TouchMode.NONE) {
            SelectionHelper.drawHandles(canvas);
        }
    }
    
    static {
        INSTANCE = new SelectionCanvasDrawer();
    }
    
    SelectionCanvasDrawer() {
        super(1);
    }
}
