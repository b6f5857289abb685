/*
 * Wipes a whole canvas to transparent by painting it with the CLEAR transfer mode, which zeroes
 * every pixel inside the current clip.
 */
package com.soldevan.uboardandroid.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class CanvasEraser {
    public static final CanvasEraser instance = new CanvasEraser();

    private CanvasEraser() {
    }

    private static PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public final void clearCanvas(Canvas c){
        Paint p = new Paint();
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // The filter stays on the canvas afterwards, forcing anti-aliasing and bitmap filtering on
        // later draws.
        c.setDrawFilter(drawFilter);
        c.drawPaint(p);
    }
}
