/*
 * Declares a LineView subclass that adds no behaviour of its own; its three constructors chain to
 * the three-argument one with null attributes and style 0.
 */
package com.soldevan.uboardandroid.shape.solid;

import android.content.Context;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.line.LineView;

public final class LineSegmentView extends LineView {
    public LineSegmentView(Context context) {
        this(context, null, 0);
    }

    public LineSegmentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineSegmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
