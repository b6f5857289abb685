/*
 * Draws a duration as three text pieces, hours, minutes and seconds, side by side in the middle of
 * the view. setTime splits a millisecond count into the three int fields and invalidates. onDraw
 * then renders each piece with one shared Paint and Rect, sized from the view's width.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class TimeView extends View {

    private Paint paint;
    /**
     * These start-up values are replaced by init's setTime(0), so a new view shows 00:00:00.
     */
    private int hours = 0;
    private int minutes = 12;
    private int seconds = 34;
    private int color = Color.BLACK;
    /**
     * Raw millisecond value last passed to setTime; the three fields above are derived from it.
     */
    private long time;
    /**
     * Scratch bounds reused by each draw method to measure the string it is about to draw.
     */
    Rect textBounds;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void drawHours(Canvas canvas) {
        String hour = String.valueOf(hours);
        // Hours are not taken modulo 24, so 100 hours gives "100:"; only values below 10 get a
        // leading zero.
        if (hours < 10) {
            hour = "0" + hour + ":";
        } else {
            hour = hour + ":";
        }
        //画“小时“
        paint.setColor(color);
        // Integer arithmetic runs before conversion, so a 500 px wide view gives 55, not 55.5.
        float fontHeight = getWidth() * 1 / 9;
        paint.setTextSize(fontHeight);
        paint.getTextBounds(hour, 0, hour.length(), textBounds);
        int textW = textBounds.width();
        int textH = textBounds.height();
        // Shifted left of centre by a sixth of the width; a baseline at half height plus half the
        // text height centres the digits vertically.
        canvas.drawText(hour, getWidth() / 2 - textW / 2 - getWidth() / 6, getHeight() / 2 + textH / 2, paint);
    }

    private void drawMinutes(Canvas canvas) {
        //画“分钟“
        String minute = String.valueOf(minutes);
        if (minutes < 10) {
            minute = "0" + minute + ":";
        } else {
            minute = minute + ":";
        }
        paint.setColor(color);
        float fontHeight = getWidth() * 1 / 9;
        paint.setTextSize(fontHeight);
        paint.getTextBounds(minute, 0, minute.length(), textBounds);
        int textW = textBounds.width();
        int textH = textBounds.height();
        // The minutes piece is centred horizontally, and the other two pieces are placed relative
        // to it.
        canvas.drawText(minute, getWidth() / 2 - textW / 2, getHeight() / 2 + textH / 2, paint);
    }

    private void drawSeconds(Canvas canvas) {
        //画“秒”
        String second = String.valueOf(seconds);
        if (seconds < 10) {
            second = "0" + second;
        }
        paint.setColor(color);
        float fontHeight = getWidth() * 1 / 9;
        paint.setTextSize(fontHeight);
        paint.getTextBounds(second, 0, second.length(), textBounds);
        int textW = textBounds.width();
        int textH = textBounds.height();
        // Starts right of centre by half its own width plus width / 22; this piece has no trailing
        // colon.
        canvas.drawText(second, getWidth() / 2 + textW / 2 + getWidth() / 22, getHeight() / 2 + textH / 2, paint);
    }

    public void init(Context context, AttributeSet attrs) {
        paint = new Paint();
        paint.setAntiAlias(true);
        textBounds = new Rect();
        setTime(0);
    }

    public long getTime() {
        return time;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHours(canvas);
        drawMinutes(canvas);
        drawSeconds(canvas);
    }

    public void setTime(long time) {
        this.time = time;
        // Example: 3725000 ms is 3725 s, giving hours 1, minutes 2 and seconds 5, drawn as
        // 01:02:05.
        hours = (int) (time / 1000 / 3600);
        minutes = (int) (time / 1000 / 60 % 60);
        seconds = (int) (time / 1000 % 60);
        // Requests a redraw so the new fields reach onDraw.
        invalidate();
    }


}
