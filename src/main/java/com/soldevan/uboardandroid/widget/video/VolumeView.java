package com.soldevan.uboardandroid.widget.video;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.widget.video.callback.VolumeListener;

/**
 * Vertical bar volume control; touching it sets the level and reports it to the listener.
 */
public final class VolumeView extends View {
    private VolumeListener listener;
    private int level;
    /**
     * Fixed at 20; the listener always receives it as totalVol.
     */
    private final int barCount = 20; // Number of volume bars

    private int barHeight = 3;

    private int width;
    private int height;
    private int barWidth = 30;
    private int barSpacing = 5;
    private int padding = 10;

    private final Paint paint = new Paint();

    public VolumeView(Context context) {
        super(context);
    }

    public VolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VolumeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With the defaults, width is 30 + 2*10 = 50 and height is 3*20 + 5*19 + 2*10 = 175.
        width = barWidth + padding * 2;
        height = barHeight * barCount + barSpacing * (barCount - 1) + padding * 2;

        // Unlit bars from the top, then lit bars for the current level
        paint.setColor(getResources().getColor(R.color.d_unlit));
        // Bar i runs from y = padding + (i-1)*8 to 3 px lower. Level 5 leaves bars 1 to 15 unlit,
        // counting from the top.
        for (int i = 1; i <= (barCount - level); i++) {
            canvas.drawRect(
                    (float) (width - barWidth) / 2,
                    padding + (i - 1) * (barHeight + barSpacing),
                    (float) (width + barWidth) / 2,
                    padding + (i - 1) * (barHeight + barSpacing) + barHeight,
                    paint
            );
        }

        paint.setColor(getResources().getColor(R.color.lt_lit));
        // The bottom `level` bars are lit. Level 0 skips this loop and level 20 skips the first.
        for (int i = barCount - level + 1; i <= barCount; i++) {
            canvas.drawRect(
                    (float) (width - barWidth) / 2,
                    padding + (i - 1) * (barHeight + barSpacing),
                    (float) (width + barWidth) / 2,
                    padding + (i - 1) * (barHeight + barSpacing) + barHeight,
                    paint
            );
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate the width and height of the view
        width = barWidth + padding * 2;
        height = barHeight * barCount + barSpacing * (barCount - 1) + padding * 2;

        // Report the fixed size regardless of the measure specs
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handle touch events
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Check if the touch event is within the bounds of the view
                boolean inX = (event.getX() > 0) & (event.getX() < barWidth + padding * 2);
                boolean inY = ((event.getY() > padding) & (event.getY() < barHeight * barCount + barSpacing * (barCount - 1) + padding * 2));
                if ((inX & inY)) {
                    // Calculate the new level
                    level = (int) ((event.getY() - padding) / (barHeight + barSpacing));
                    if (level > barCount) {
                        level = barCount; // Ensure the level is not invalid
                    }

                    // Flips the row into a level counted from the bottom: row 0 is 20, row 20 is
                    // 0.
                    level = barCount - level; // Calculate the actual volume level
                    VolumeListener volumeListener = this.listener;
                    if (volumeListener != null) {
                        volumeListener.onVolumeChanged(level, barCount);
                    }
                }
                break;
        }
        // Redraws after every event, including ones that did not change the level.
        invalidate();
        // Always consumes the event, so the view keeps receiving MOVE and UP after DOWN.
        return true;
    }

}
