/*
 * Renders an eighth-size thumbnail of the current page into PageManager's bitmap. It also gives
 * the ShowView surface a background pass, through a PreviewDrawAction run by GeometryUtils on the
 * view's holder. ShowView.redraw posts it with a delay.
 */
package com.soldevan.uboardandroid.widget;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.utils.CanvasEraser;
import com.soldevan.uboardandroid.utils.GeometryUtils;

final class PreviewTask
        implements Runnable {

    final ShowView showView;

    @Override
    public final void run() {
        Canvas previewCanvas = new Canvas(PageManager.Companion.getInstance().getBitmap());
        // The bitmap is reused between runs, so it is cleared before drawing.
        CanvasEraser.instance.clearCanvas(previewCanvas);
        previewCanvas.save();
        // 缩略图为原尺寸的1/8
        previewCanvas.scale(0.125F, 0.125F);
        GeometryUtils geometryUtils = GeometryUtils.INSTANCE;
        SurfaceHolder holder = showView.getHolder();
        GeometryUtils.drawOnHolder$default(geometryUtils, holder, null, new PreviewDrawAction(this, previewCanvas), 2, null);
        // Undoes the scale set after save above.
        previewCanvas.restore();
    }

    PreviewTask(ShowView showView) {
        this.showView = showView;
    }
}
