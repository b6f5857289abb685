package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch layer over a shown picture. In FOCUS mode everything but a circle around the finger is
 * dimmed (a spotlight); in LASER mode a red dot follows the finger; NONE draws nothing. While the
 * finger is down the screen's operate panel is hidden, and it comes back when the finger lifts:
 * the listener is the hosting activity when it implements FocusAreaListener.
 */
public class FocusAreaView extends View {
    public enum FocusType { NONE, LASER, FOCUS }

    public interface FocusAreaListener {
        void showOperatePanel();

        void hideOperatePanel();
    }

    private final Paint maskPaint = new Paint();
    private final Paint laserPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private FocusType currentType = FocusType.NONE;
    private float touchX = -1;
    private float touchY = -1;

    public FocusAreaView(Context context) {
        this(context, null);
    }

    public FocusAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#B0000000"));
        laserPaint.setColor(Color.RED);
    }

    public FocusType getCurrentType() {
        return currentType;
    }

    public void setCurrentType(FocusType currentType) {
        this.currentType = currentType;
        touchX = -1;
        touchY = -1;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (currentType == FocusType.NONE) {
            return false;
        }
        FocusAreaListener listener = getContext() instanceof FocusAreaListener ? (FocusAreaListener) getContext() : null;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.hideOperatePanel();
                }
                // fall through: the spot starts where the finger lands
            case MotionEvent.ACTION_MOVE:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchX = -1;
                touchY = -1;
                if (listener != null) {
                    listener.showOperatePanel();
                }
                break;
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 6f;
        if (currentType == FocusType.FOCUS) {
            maskPath.reset();
            maskPath.setFillType(Path.FillType.EVEN_ODD);
            maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (touchX >= 0) {
                maskPath.addCircle(touchX, touchY, radius, Path.Direction.CW);
            }
            canvas.drawPath(maskPath, maskPaint);
        } else if (currentType == FocusType.LASER && touchX >= 0) {
            canvas.drawCircle(touchX, touchY, radius / 8, laserPaint);
        }
    }
}
