/*
 * Draws a thin horizontal bar whose filled width follows a progress value from 0 to 100. show()
 * resets the value to 0 and makes the view visible. setWebProgress clamps each new value and
 * requests a redraw, and hide() removes the view from layout. onMeasure sets the height to 3 dp
 * unless the parent constrains it, and onDraw fills from the left edge across that percentage of
 * the width.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The thin loading bar above the web page: show() before loading, setWebProgress(0..100) from the
 * page's progress callback, hide() when the page has finished.
 */
public class WebProgress extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#087BF2"));
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setWebProgress(int progress) {
        // Clamps to 0..100 so the bar never draws past either edge: 130 becomes 100 and -5 becomes
        // 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void show() {
        progress = 0;
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Converts 3 dp to pixels and truncates the result: at density 2.625 the product is 7.875,
        // so the bar is 7 px tall.
        int height = (int) (3 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The float division keeps fractional widths: at 50 percent of a 301 px view, the bar ends
        // at 150.5.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
