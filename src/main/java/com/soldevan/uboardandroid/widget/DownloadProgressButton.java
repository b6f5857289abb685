package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download button of the file lists: a rounded bar filled up to the progress, with the
 * percentage on it. A tap starts the download, pauses it (when pausing is enabled) or resumes it,
 * and taps on a full bar report the finished state; a long press while downloading cancels.
 * The adapters listen in different words, so each event goes to all of its listener methods.
 */
public class DownloadProgressButton extends View {
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOWNLOADING = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FINISHED = 3;

    /** Every method has an empty default, so a listener overrides only the ones it uses. */
    public interface DownloadButtonListener {
        default void onDownloadClick() {}
        default void onDownload() {}
        default void onStart() {}
        default void onPause() {}
        default void onResumeClick() {}
        default void onResume() {}
        default void onCancelClick() {}
        default void onCancel() {}
        default void onFinishClick() {}
        default void onFinish() {}
    }

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private DownloadButtonListener listener;
    private boolean enablePause = true;
    private float progress;
    private int state = STATE_IDLE;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#DDE9F7"));
        fillPaint.setColor(Color.parseColor("#087BF2"));
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(v -> onTap());
        setOnLongClickListener(v -> {
            if (state != STATE_DOWNLOADING && state != STATE_PAUSED) {
                return false;
            }
            reset();
            if (listener != null) {
                listener.onCancelClick();
                listener.onCancel();
            }
            return true;
        });
    }

    private void onTap() {
        if (state == STATE_IDLE) {
            state = STATE_DOWNLOADING;
            invalidate();
            if (listener != null) {
                listener.onDownloadClick();
                listener.onDownload();
                listener.onStart();
            }
        } else if (state == STATE_DOWNLOADING && enablePause) {
            state = STATE_PAUSED;
            invalidate();
            if (listener != null) {
                listener.onPause();
            }
        } else if (state == STATE_PAUSED) {
            state = STATE_DOWNLOADING;
            invalidate();
            if (listener != null) {
                listener.onResumeClick();
                listener.onResume();
            }
        } else if (state == STATE_FINISHED && listener != null) {
            listener.onFinishClick();
            listener.onFinish();
        }
    }

    public void setOnDownLoadClickListener(DownloadButtonListener listener) {
        this.listener = listener;
    }

    public void setEnablePause(boolean enablePause) {
        this.enablePause = enablePause;
    }

    /** Progress in percent; 100 or more marks the download finished. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(100f, progress));
        if (this.progress >= 100f) {
            state = STATE_FINISHED;
        } else if (state == STATE_IDLE && this.progress > 0f) {
            state = STATE_DOWNLOADING;
        }
        invalidate();
    }

    /** Back to the idle state with no progress. */
    public void reset() {
        progress = 0f;
        state = STATE_IDLE;
        invalidate();
    }

    public int getState() {
        return state;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (64 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, r, r, bgPaint);
        if (progress > 0f) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(rect, r, r, fillPaint);
            canvas.restore();
        }
        String text = state == STATE_IDLE ? "\u2193" : (int) progress + "%";
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
