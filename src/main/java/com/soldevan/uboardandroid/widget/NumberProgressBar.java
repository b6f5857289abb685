/*
 * Draws three pieces along the vertical middle: a thick reached line from the left padding, the
 * percentage right after it, and a thin unreached line from past the text to the right padding.
 * The bar width leaves out the text and two gaps, so the text moves with the progress and at 100
 * ends exactly at the right padding. Height comes from the text size; width comes from the measure
 * spec.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with its percentage written after the reached part (the upload
 * progress dialog of the camera screen). Progress runs from 0 to 100.
 */
public class NumberProgressBar extends View {
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        reachedPaint.setColor(Color.parseColor("#087BF2"));
        reachedPaint.setStrokeWidth(3 * density);
        unreachedPaint.setColor(Color.parseColor("#CCCCCC"));
        unreachedPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.parseColor("#087BF2"));
        textPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 150 shows as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 the text is 24 px, which gives 36 px plus vertical padding.
        int height = (int) (textPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float gap = textPaint.getTextSize() / 3;
        float left = getPaddingLeft();
        // Example: width 400, no padding, text 40 wide and gap 8 give a bar of 344. At 50 percent
        // the reached line ends at 172, the text spans 180 to 220, and the unreached line runs
        // from 228 to 400.
        float barWidth = getWidth() - getPaddingRight() - left - textWidth - 2 * gap;
        float cy = getHeight() / 2f;
        float reachedEnd = left + barWidth * progress / 100f;
        // At 0 there is no reached line, and the text starts one gap past the left padding.
        if (progress > 0) {
            canvas.drawLine(left, cy, reachedEnd, cy, reachedPaint);
        }
        float textX = reachedEnd + gap;
        // Moving the baseline by half of ascent plus descent centres the text vertically on cy.
        canvas.drawText(text, textX, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textX + textWidth + gap;
        float right = getWidth() - getPaddingRight();
        // At 100 the start equals the right edge, so no unreached line is drawn.
        if (unreachedStart < right) {
            canvas.drawLine(unreachedStart, cy, right, cy, unreachedPaint);
        }
    }
}
