/*
 * Each frame draws four dimming rectangles around a centred square of 65 percent of the shorter
 * side, eight corner strokes a tenth of the side long, and the sweep line at lineOffset. It then
 * advances lineOffset and asks for the next frame while the view is shown. Only onDraw drives the
 * animation, so it stops once the view is hidden and goes on when the view is drawn again.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The viewfinder of the QR scan screen: the area outside a centred square is dimmed, the square
 * gets corner marks, and a line sweeps down through it while the view is shown.
 */
public class ScannerView extends View {
    private final Paint maskPaint = new Paint();
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    /**
     * The sweep line's distance below the top of the square, in pixels; the modulo keeps it below
     * the side after each step.
     */
    private float lineOffset;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        maskPaint.setColor(Color.parseColor("#60000000"));
        cornerPaint.setColor(Color.parseColor("#087BF2"));
        cornerPaint.setStrokeWidth(4 * density);
        linePaint.setColor(Color.parseColor("#087BF2"));
        linePaint.setStrokeWidth(2 * density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Example: a 1080x1920 view gives a side of 702 and a square from (189, 609) to (891,
        // 1311).
        float side = Math.min(w, h) * 0.65f;
        frame.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        // The top and bottom strips span the full width, and the side strips only the square's
        // height, so no area is dimmed twice.
        canvas.drawRect(0, 0, w, frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, w, h, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, w, frame.bottom, maskPaint);
        // Each corner gets one horizontal and one vertical stroke, both starting at the corner
        // point.
        float c = side / 10;
        canvas.drawLine(frame.left, frame.top, frame.left + c, frame.top, cornerPaint);
        canvas.drawLine(frame.left, frame.top, frame.left, frame.top + c, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right - c, frame.top, cornerPaint);
        canvas.drawLine(frame.right, frame.top, frame.right, frame.top + c, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left + c, frame.bottom, cornerPaint);
        canvas.drawLine(frame.left, frame.bottom, frame.left, frame.bottom - c, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right - c, frame.bottom, cornerPaint);
        canvas.drawLine(frame.right, frame.bottom, frame.right, frame.bottom - c, cornerPaint);
        float y = frame.top + lineOffset;
        // The line is inset by half a corner mark at each end.
        canvas.drawLine(frame.left + c / 2, y, frame.right - c / 2, y, linePaint);
        // The line moves a hundredth of the square each frame and starts over at the top.
        lineOffset = (lineOffset + side / 100) % side;
        // The next frame is requested only while the view is shown, so a hidden scanner stops
        // redrawing.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
