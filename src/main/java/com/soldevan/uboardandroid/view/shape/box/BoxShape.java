package com.soldevan.uboardandroid.view.shape.box;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * A board child view holding a closed outline path, drawn with its stroke paint. The bounds follow
 * the path, and a brush selection marks it selected.
 */
public class BoxShape extends View {
    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public BoxShape(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public final Path getPath() {
        return path;
    }

    public final Paint getPaint() {
        return paint;
    }

    /** The path bounds, taken afresh on each call. */
    public final RectF getBounds() {
        path.computeBounds(bounds, true);
        return bounds;
    }

    public final void markSelected(boolean selected) {
        setSelected(selected);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
