/*
 * Draws multi-line text along a path by wrapping the content to the given width and giving each
 * line a vertical offset from the path, so the block is centered on it. Lines before the middle
 * index get negative offsets and lines after it get positive ones. An exact middle line is
 * centered using the font's ascent and descent.
 */
package com.soldevan.uboardandroid.editor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;

import com.soldevan.uboardandroid.utils.GeometryUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TextPathDrawer {

    /** Draws the text wrapped to the given width, with its lines stacked around the path. */
    public static final void drawTextsOnPath(final Canvas canvas, final TextPaint textPaint,
                                             final Path textPath, final int width, final String content) {
        Intrinsics.checkNotNullParameter(canvas, "$this$drawTextsOnPath");
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        Intrinsics.checkNotNullParameter(textPath, "textPath");
        Intrinsics.checkNotNullParameter(content, "text");
        final GeometryUtils geometryUtils = GeometryUtils.INSTANCE;
        final ArrayList<String> wrapText = geometryUtils.wrapText(textPaint, width, content);
        final Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        final float top = Math.abs(fontMetrics.top);
        final float ascent = Math.abs(fontMetrics.ascent);
        final float descent = fontMetrics.descent;
        final float bottom = fontMetrics.bottom;
        final int size = wrapText.size();
        // Each line counts as |top| + bottom tall from the font metrics.
        final float totalHeight = (top + bottom) * size;
        // Middle index: for 3 lines it is 1, for 2 lines it is 0.5, so an even count has no exact
        // middle line.
        final float middle = (size - 1) / 2.0f;
        for (int i = 0; i < size; ++i) {
            textPaint.measureText(wrapText.get(i));
            float offset;
            if (i < middle) {
                offset = -(totalHeight / 2 - i * (top + bottom) - top);
            } else if (i > middle) {
                offset = totalHeight / 2 - (size - i - 1) * (top + bottom) - bottom;
            } else {
                offset = (ascent - descent) / 2;
            }
            canvas.drawTextOnPath(wrapText.get(i), textPath, 0.0f, offset, textPaint);
        }
    }
}
