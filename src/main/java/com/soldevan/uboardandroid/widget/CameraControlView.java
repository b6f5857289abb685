package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The shutter button of the camera screen. Its action follows the mode picked in the mode strip
 * (setCurrentOperateType): in mode 0 (the live presenter) a tap starts or stops the live picture
 * to the PC; in the other modes a tap takes a photo, and a long press records a video until the
 * finger lifts, which then is uploaded. Leaving mode 0 while live stops the live picture.
 */
public class CameraControlView extends View {

    public interface OperateListener {
        void onRecordFinish(boolean upload);

        void onLiveStart();

        void onLiveStop();

        void onTakePhoto();

        void onRecordStart();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OperateListener listener;
    private int operateType = 1;
    private boolean living;
    private boolean recording;

    public CameraControlView(Context context) {
        this(context, null);
    }

    public CameraControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setOnClickListener(v -> onTap());
        setOnLongClickListener(v -> {
            if (operateType == 0 || listener == null) {
                return false;
            }
            recording = true;
            invalidate();
            listener.onRecordStart();
            return true;
        });
    }

    public void setOnCameraOperateListener(OperateListener listener) {
        this.listener = listener;
    }

    public void setCurrentOperateType(int operateType) {
        if (living && operateType != 0) {
            living = false;
            if (listener != null) {
                listener.onLiveStop();
            }
        }
        this.operateType = operateType;
        invalidate();
    }

    private void onTap() {
        if (listener == null) {
            return;
        }
        if (operateType == 0) {
            living = !living;
            if (living) {
                listener.onLiveStart();
            } else {
                listener.onLiveStop();
            }
            invalidate();
        } else {
            listener.onTakePhoto();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        int action = event.getActionMasked();
        if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            recording = false;
            invalidate();
            if (listener != null) {
                listener.onRecordFinish(action == MotionEvent.ACTION_UP);
            }
        }
        return handled;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (72 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        canvas.drawCircle(cx, cy, r, ringPaint);
        // White for a photo, red while live or recording.
        innerPaint.setColor(living || recording ? Color.RED : Color.WHITE);
        canvas.drawCircle(cx, cy, r * 0.8f, innerPaint);
    }
}
