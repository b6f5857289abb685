/*
 * Shows a vertical wheel of strings, with the selected one large and opaque in the middle and its
 * neighbours smaller and fainter. Dragging adds to scrollOffset, and each time the offset passes
 * half an item height the list rotates one place. This keeps the selected index fixed while the
 * contents shift. On release, a java.util.Timer task fires every 10 ms and posts to the Handler,
 * which eases scrollOffset back to zero, stores the centre string and tells the listener. setData
 * must supply a non-empty list before the first draw.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TimerCountDownView extends View {

    private Timer timer;
    private int viewWidth, viewHeight;
    /**
     * Placeholders; onMeasure replaces both with a quarter and an eighth of the view height.
     */
    private float maxTextSize = 80;
    private float minTextSize = 40;
    private float maxAlpha = 255;
    private float minAlpha = 120;
    private float lastTouchY;
    private float scrollOffset = 0;
    /**
     * Index of the drawn centre item; rotating the list instead of moving this index keeps the
     * wheel endless.
     */
    private int selectedIndex;
    private boolean paused = false;
    private Paint paint;
    /**
     * Empty until setData; drawing with an empty list throws on items.get.
     */
    private List<String> items = new ArrayList<>();
    private String currentItem = "0";
    private OnTimeChangeListener listener;
    private CountDownScrollTask scrollTask;

    public TimerCountDownView(Context context) {
        this(context, null);
    }

    public TimerCountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerCountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void onActionDown(MotionEvent event) {
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        lastTouchY = event.getY();
    }

    private void onActionMove(MotionEvent event) {
        scrollOffset = scrollOffset + (event.getY() - lastTouchY);
        // The threshold is half of one item height (minTextSize * 2.8). Example: minTextSize 50
        // gives item height 140, so an offset of 75 rotates once and becomes -65.
        if (scrollOffset > minTextSize * 2.8f / 2.0f) {
            rollUp();
            scrollOffset = scrollOffset - minTextSize * 2.8f;
        } else if (scrollOffset < minTextSize * -2.8f / 2.0f) {
            rollDown();
            scrollOffset = scrollOffset + minTextSize * 2.8f;
        }
        lastTouchY = event.getY();
        invalidate();
    }

    private void onActionUp() {
        // A release with no leftover offset starts no settle task, so currentItem and the listener
        // are not updated by that gesture.
        if (Math.abs(scrollOffset) < 0.0001) {
            scrollOffset = 0;
            return;
        }
        if (scrollTask != null) {
            scrollTask.cancel();
            scrollTask = null;
        }
        // Any running settle task is cancelled first, so only one task posts ticks at a time.
        scrollTask = new CountDownScrollTask(handler);
        timer.schedule(scrollTask, 0, 10);
    }

    private void drawItems(Canvas canvas) {
        float scale = computeScale(viewHeight / 4f, scrollOffset);
        paint.setTextSize((maxTextSize - minTextSize) * scale + minTextSize);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + scrollOffset);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of the top and bottom font metrics centres the glyphs
        // vertically on y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex), x, baseline, paint);
        for (int i = 1; selectedIndex - i >= 0; i++) {
            drawItem(canvas, i, -1);
        }
        for (int i = 1; selectedIndex + i < items.size(); i++) {
            drawItem(canvas, i, 1);
        }
    }

    /**
     * @param canvas    Canvas to draw items
     * @param rowNumber Distance of the item from the selected item
     * @param next      Get next items or previous items
     *                  <ul>
     *                  <li>
     *                  1 means next items
     *                  </li>
     *                  <li>
     *                  -1 means previous items
     *                  </li>
     *                  </ul>
     */
    private void drawItem(Canvas canvas, int rowNumber, int next) {
        float itemHeight = minTextSize * 2.8f;
        // For previous rows (next = -1) the offset enters with the opposite sign, so after y
        // multiplies by next, rows in both directions move with the drag.
        float translateY = itemHeight * rowNumber + scrollOffset * next;
        // Example: height 400 gives i 100 and item height 140, so a neighbour at offset 0 has 1 -
        // 1.4² below zero, giving scale 0, size 50 and alpha 120.
        float scale = computeScale(viewHeight / 4f, translateY);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        // While paused, the neighbours get alpha 0, leaving only the centre item visible.
        if (paused) {
            paint.setAlpha(0);
        } else {
            paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));
        }
        float y = (float) (viewHeight / 2.0 + next * translateY);
        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(items.get(selectedIndex + next * rowNumber), (float) (viewWidth / 2.0), baseline, paint);
    }

    private void init() {
        timer = new Timer();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(0xffffffff);
        // items is still empty here, so this gives 0; setData recomputes it.
        selectedIndex = items.size() / 2;
    }

    private void rollDown() {
        // rollDown moves the first string to the end, and rollUp moves the last string to the
        // front; both need a non-empty list.
        String item = items.get(0);
        items.remove(0);
        items.add(item);
    }

    private void rollUp() {
        String item = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, item);
    }

    private float computeScale(float i, float x) {
        // Parabolic falloff clamped at 0: x = i / 2 gives 0.75, and x >= i gives 0.
        float result = (float) (1.0 - Math.pow(x / i, 2));
        return result < 0 ? 0 : result;
    }

    public String getCurCountTime() {
        return currentItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawItems(canvas);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreated here because onDetachedFromWindow cancels the timer, and a cancelled
        // java.util.Timer cannot schedule again.
        if (timer == null) {
            timer = new Timer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        scrollTask = null;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        maxTextSize = viewHeight / 4f;
        minTextSize = maxTextSize / 2f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Touches inside the 35 by 35 pixel top-left corner, and all touches while paused, go to
        // View's default handling instead of the wheel.
        if (x < 35 && x > 0 && y < 35 && y > 0) {
            return super.onTouchEvent(event);
        }
        if (paused) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onActionUp();
                break;
        }
        return true;
    }

    public void setCurTime(String time) {
        // time must be in the list, because indexOf returns -1 otherwise and items.get then
        // throws. The chosen index need not be the middle one.
        selectedIndex = items.indexOf(time);
        currentItem = items.get(selectedIndex);
        invalidate();
    }

    public void setData(List<String> items) {
        // The caller's list itself is kept and later rotated in place by dragging; the centre
        // starts at size / 2, e.g. index 2 of 5.
        this.items = items;
        selectedIndex = this.items.size() / 2;
        invalidate();
    }

    public interface OnTimeChangeListener {
        void onTimeChanged(String time);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }

    class CountDownScrollTask extends TimerTask {

        Handler handler;

        public CountDownScrollTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer thread and only posts a message, so scrollOffset is changed on the
            // Handler's thread.
            handler.sendMessage(handler.obtainMessage());
        }
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Each tick moves the offset 2 px toward zero: 7 goes to 5, 3 and 1, then snaps to 0,
            // cancels the task and reports the centre string.
            if (Math.abs(scrollOffset) < 2) {
                scrollOffset = 0;
                if (scrollTask != null) {
                    scrollTask.cancel();
                    scrollTask = null;
                    currentItem = items.get(selectedIndex);
                    if (listener != null) {
                        listener.onTimeChanged(currentItem);
                    }
                }
            } else {
                scrollOffset = scrollOffset - scrollOffset / Math.abs(scrollOffset) * 2;
            }
            invalidate();
        }
    };

    public void setOrStartCountDown(boolean paused) {
        // true makes the neighbours invisible and stops touch scrolling; false restores both.
        this.paused = paused;
        invalidate();
    }


}
