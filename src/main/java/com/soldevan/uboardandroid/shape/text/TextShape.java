/*
 * Keeps a text shape as fixed data. The constructor sets its bounding rectangle once, from the
 * corner points, and each call to toEditableShape hands out a new shape of its own.
 */
package com.soldevan.uboardandroid.shape.text;

import android.text.TextPaint;

import com.soldevan.uboardandroid.shape.base.AbstractShape;
import com.soldevan.uboardandroid.shape.base.BaseShape;
import com.soldevan.uboardandroid.shape.base.TouchPointF;
import com.soldevan.uboardandroid.utils.GeometryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The saved template of a TextShape2: its paint, corners and text. toEditableShape rebuilds a
 * TextShape2 from copies of them.
 */
public final class TextShape extends BaseShape {
    private final TextPaint textPaint;
    private final List<TouchPointF> cornerPoints;
    private final String text;

    @Override
    public AbstractShape toEditableShape() {
        List<TouchPointF> points = new ArrayList<>();
        // Each point is copied, not only the list, so moving a corner of the editable shape leaves
        // cornerPoints unchanged.
        for (TouchPointF pointF : cornerPoints) {
            points.add(new TouchPointF(pointF));
        }
        return new TextShape2(-1, getTimestamp(), new TextPaint(textPaint), points, text);
    }

    public TextShape(TextPaint textPaint, List<TouchPointF> cornerPointFs, String text, long timestamp) {
        super(timestamp);
        this.textPaint = textPaint;
        this.cornerPoints = cornerPointFs;
        this.text = text;
        // The rectangle is computed from the list as passed in, since the constructor keeps the
        // caller's list itself.
        getRectF().set(GeometryUtils.INSTANCE.boundingRect(cornerPoints, 0));
    }
}
