/*
 * Lets the user draw strokes or tap and swipe, and reports touches to a listener. DRAW-mode
 * strokes are painted onto an offscreen bitmap whose canvas is made in onSizeChanged, and onDraw
 * stretches that bitmap over the view. Each finished stroke is kept with its color under the
 * current drawIndex in pathMap, so setCurrentDraw and undo can wipe the bitmap and replay one
 * page's strokes. DRAW and LASER modes forward scaled coordinates to the listener; SHOW mode
 * reports taps and horizontal swipes. Drawing methods rely on the canvas from onSizeChanged or
 * setMCanvas.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.soldevan.uboardandroid.bean.GraffitiPath;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnnotationView extends AppCompatImageView {
    /**
     * Offscreen layer every stroke is painted onto; replaced by a blank bitmap on each size
     * change.
     */
    public Bitmap bitmap;
    public Canvas canvas;
    /**
     * Destination for drawing the bitmap, set to the full view size in onSizeChanged.
     */
    public Rect rect;
    private Paint paint;
    private Path currPath;
    private Paint eraserPaint;
    private AnnotationView.DrawMode mode;
    /**
     * X where the gesture went down, compared with the up X to tell a tap from a swipe in SHOW
     * mode.
     */
    private float downX;
    /**
     * Previous touch point, used as the curve control point on the next move.
     */
    private float lastX;
    private float lastY;
    /**
     * Multipliers for coordinates sent to the listener; both start at 0, so every forwarded
     * coordinate is 0 until setScaleFactor is called.
     */
    private float scaleX;
    private float scaleY;
    private AnnotationView.OnAnnotationSlideListener slideListener;
    /**
     * Key of the page whose strokes are shown and recorded; starts at 0.
     */
    private int drawIndex;
    /**
     * Finished strokes per page index in drawing order, so the last entry is the one undo removes.
     */
    private final ConcurrentHashMap<Integer, List<GraffitiPath>> pathMap;
    private AnnotationView.AnnotationType currentType;
    /**
     * Color for new strokes, restored on the paint after any replay, since replay recolors the
     * paint per stored stroke.
     */
    private int penColor;

    /**
     * Empties every page's list but keeps the keys, then wipes the bitmap, so a later undo finds
     * nothing to remove.
     */
    public final void clearAll() {
        Iterator<Map.Entry<Integer, List<GraffitiPath>>> iterator = this.pathMap.entrySet().iterator();
        while(iterator.hasNext()) {

            iterator.next().getValue().clear();
        }

        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        this.invalidate();
    }

    public final boolean isDrawing() {
        return this.currentType == AnnotationType.DRAW;
    }

    public final AnnotationView.AnnotationType getCurrentType() {
        return this.currentType;
    }

    public final Bitmap getMBitmap() {
        return this.bitmap;
    }

    public final Canvas getMCanvas() {
        return this.canvas;
    }

    public final Path getMCurrPath() {
        return this.currPath;
    }

    public final AnnotationView.AnnotationType getMCurrentType() {
        return this.currentType;
    }

    public final Paint getMEraserPaint() {
        return this.eraserPaint;
    }

    public final Paint getMPaint() {
        return this.paint;
    }

    public final Rect getRect() {
        return this.rect;
    }

    public final boolean isLaser() {
        return this.currentType == AnnotationType.LASER;
    }

    public final boolean isShow() {
        return this.currentType == AnnotationType.SHOW;
    }

    public final void setScaleFactor(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public final void undo() {
        // Nothing happens when the current page has no list or an empty one. Otherwise the last
        // stroke is dropped, the bitmap cleared and the rest repainted in order, because pixels
        // already on the bitmap can't be taken off one stroke at a time.
        if (this.pathMap.get(this.drawIndex) != null) {
            if (this.pathMap.get(this.drawIndex).size() > 0) {
                List<GraffitiPath> paths = this.pathMap.get(this.drawIndex);
                paths.remove(this.pathMap.get(this.drawIndex).size() - 1);
                this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);

                Iterator<GraffitiPath> iterator = this.pathMap.get(this.drawIndex).iterator();

                while(iterator.hasNext()) {
                    GraffitiPath p = iterator.next();
                    this.paint.setColor(p.getMColor());
                    // Paths stored with color -1 are redrawn with the eraser paint.
                    if (p.getMColor() == -1) {
                        this.canvas.drawPath(p.getMPath(), this.eraserPaint);
                    } else {
                        this.canvas.drawPath(p.getMPath(), this.paint);
                    }
                }

                this.paint.setColor(this.penColor);
                this.invalidate();
            }
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null source rectangle draws the whole bitmap, scaled into rect.
        canvas.drawBitmap(this.bitmap, (Rect)null, this.rect, (Paint)null);
    }

    // Keeps a 4:3 aspect ratio when only one dimension is exact.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;
        // 1073741824 is MeasureSpec.EXACTLY. An exact height of 600 with a loose width gives width
        // 600 * 4 / 3 = 800; integer division truncates, so 601 gives 801.
        if (widthMode != 1073741824 && heightMode == 1073741824) {
            width = heightSize * 4 / 3;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, 1073741824);
        }

        // An exact width of 800 with a loose height gives 800 * 3 / 4 = 600. When both or neither
        // are exact the specs pass through unchanged.
        if (widthMode == 1073741824 && heightMode != 1073741824) {
            height = widthSize * 3 / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, 1073741824);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old pixels are dropped on every resize until setCurrentDraw repaints the stored
        // strokes.
        Bitmap newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        this.bitmap = newBitmap;
        this.rect = new Rect(0, 0, w, h);
        this.canvas = new Canvas(this.bitmap);
        this.canvas.drawColor(0);
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while disabled lets the touch go to views underneath.
        if (!this.isEnabled()) {
            return false;
        } else {
            int action = event.getActionMasked();
            float x = event.getX();
            float y = event.getY();
            // Clamping keeps strokes and reported points inside the view: with width 800, x of -5
            // becomes 0 and 820 becomes 800.
            if (x < (float)0) {
                x = 0.0F;
            } else if (x > (float)this.getWidth()) {
                x = (float)this.getWidth();
            }

            if (y < (float)0) {
                y = 0.0F;
            } else if (y > (float)this.getHeight()) {
                y = (float)this.getHeight();
            }

            switch(action) {
                // Actions 0, 1 and 2 are MotionEvent down, up and move; any other action just
                // returns true.
                case 0:
                    // Only the down reports the real pointer id; up and move send 0.
                    int pointerId = event.getPointerId(event.getActionIndex());
                    this.downX = x;
                    this.lastX = x;
                    this.lastY = y;
                    if (this.currentType == AnnotationType.DRAW) {
                        this.currPath.moveTo(x, y);
                    }

                    if (this.currentType == AnnotationType.DRAW || this.currentType == AnnotationType.LASER) {
                        OnAnnotationSlideListener listener = this.slideListener;
                        if (listener != null) {
                            listener.onDrawEvent(0, pointerId, x * this.scaleX, y * this.scaleY);
                        }
                    }

                    // Returning true on down claims the gesture so the following move and up
                    // events reach this view.
                    return true;
                case 1:
                    if (this.currentType == AnnotationType.DRAW || this.currentType == AnnotationType.LASER) {
                        OnAnnotationSlideListener listener = this.slideListener;
                        if (listener != null) {
                            listener.onDrawEvent(1, 0, x * this.scaleX, y * this.scaleY);
                        }
                    }

                    if (this.currentType == AnnotationType.DRAW) {
                        // A copy of the path is stored with the pen color, so resetting currPath
                        // for the next stroke doesn't empty the saved shape.
                        GraffitiPath gPath = new GraffitiPath(this.penColor, new Path(this.currPath));
                        if (this.pathMap.get(this.drawIndex) == null) {
                            this.pathMap.put(this.drawIndex, new ArrayList<>());
                        }

                        List<GraffitiPath> list = this.pathMap.get(this.drawIndex);
                        if (list != null) {
                            list.add(gPath);
                        }

                        this.currPath.reset();
                    } else if (this.currentType == AnnotationType.SHOW) {
                        // In show mode a tap or a horizontal swipe is reported to the listener.
                        if (x - this.downX == (float)0) {
                            OnAnnotationSlideListener listener = this.slideListener;
                            if (listener != null) {
                                listener.onTap();
                            }
                        } else if (x - this.downX > (float)50) {
                            OnAnnotationSlideListener listener = this.slideListener;
                            if (listener != null) {
                                listener.onSlide(SlideDirection.PREVIOUS);
                            }
                        } else if (x - this.downX < (float)-50) {
                            OnAnnotationSlideListener listener = this.slideListener;
                            if (listener != null) {
                                listener.onSlide(SlideDirection.NEXT);
                            }
                        }
                    }
                    break;
                case 2:
                    if (this.currentType == AnnotationType.DRAW || this.currentType == AnnotationType.LASER) {
                        OnAnnotationSlideListener listener = this.slideListener;
                        if (listener != null) {
                            listener.onDrawEvent(2, 0, x * this.scaleX, y * this.scaleY);
                        }
                    }

                    if (this.currentType == AnnotationType.DRAW) {
                        // The previous point becomes the control point and the midpoint to the new
                        // point the end, smoothing the line: last (100,100) and new (110,120) end
                        // the curve at (105,110).
                        this.currPath.quadTo(this.lastX, this.lastY, (x + this.lastX) / (float)2, (y + this.lastY) / (float)2);
                        if (this.mode == DrawMode.Pen) {
                            // The whole path so far is redrawn onto the bitmap on each move, with
                            // the eraser paint whenever the mode isn't Pen.
                            this.canvas.drawPath(this.currPath, this.paint);
                        } else {
                            this.canvas.drawPath(this.currPath, this.eraserPaint);
                        }

                        this.invalidate();
                        this.lastX = x;
                        this.lastY = y;
                    }
            }

            return true;
        }
    }

    /**
     * Switches page: wipes the bitmap, gives a first-seen page an empty list, and repaints that
     * page's strokes, so each page keeps its own drawing.
     */
    public final void setCurrentDraw(int index) {
        this.drawIndex = index;
        this.canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (this.pathMap.get(index) == null) {
            this.pathMap.put(index, new ArrayList<>());
        }

        List<GraffitiPath> paths = this.pathMap.get(index);

        if (paths.size() > 0) {
            Iterator<GraffitiPath> iterator = this.pathMap.get(index).iterator();

            while(iterator.hasNext()) {
                GraffitiPath p = iterator.next();
                this.paint.setColor(p.getMColor());
                if (p.getMColor() == -1) {
                    this.canvas.drawPath(p.getMPath(), this.eraserPaint);
                } else {
                    this.canvas.drawPath(p.getMPath(), this.paint);
                }
            }

            this.paint.setColor(this.penColor);
        }
        this.invalidate();
    }

    public final void setCurrentType(AnnotationView.AnnotationType mAnnotationType) {
        this.currentType = mAnnotationType;
    }

    public final void setMBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public final void setMCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    public final void setMCurrPath(Path path) {
        this.currPath = path;
    }

    public final void setMCurrentType(AnnotationView.AnnotationType type) {
        this.currentType = type;
    }

    public final void setMEraserPaint(Paint eraserPaint) {
        this.eraserPaint = eraserPaint;
    }

    public final void setMPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setMode(AnnotationView.DrawMode mode) {
        this.mode = mode;
    }

    public final void setOnAnnotationSlideListener(AnnotationView.OnAnnotationSlideListener slide) {
        this.slideListener = slide;
    }

    public final void setPenColor(int color) {
        // Both the stored color and the paint change, so new strokes use it and replays restore
        // it.
        this.penColor = color;
        this.paint.setColor(color);
    }

    public final void setRect(Rect rect) {
        this.rect = rect;
    }

    public AnnotationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mode = DrawMode.Pen;
        this.pathMap = new ConcurrentHashMap<>();
        this.currentType = AnnotationType.SHOW;
        this.setDrawingCacheEnabled(true);
        this.setLayerType(LAYER_TYPE_SOFTWARE, (Paint)null);
        // -65536 is 0xFFFF0000, opaque red.
        this.penColor = -65536;
        Paint penPaint = new Paint();
        penPaint.setAntiAlias(true);
        penPaint.setDither(true);
        penPaint.setColor(this.penColor);
        penPaint.setStyle(Paint.Style.STROKE);
        penPaint.setStrokeJoin(Paint.Join.ROUND);
        penPaint.setStrokeCap(Paint.Cap.ROUND);
        penPaint.setStrokeWidth(7.0F);
        this.paint = penPaint;
        Paint eraser = new Paint();
        // Alpha 0 with DST_IN scales the destination by the source alpha, so eraser strokes turn
        // the pixels under them transparent.
        eraser.setAlpha(0);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraser.setAntiAlias(true);
        eraser.setDither(true);
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(80.0F);
        this.eraserPaint = eraser;
        this.currPath = new Path();
    }

    // Falls back to default attrs and style for the arguments flagged in the mask.
    public AnnotationView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public AnnotationView(Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and style fall back to null and 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public AnnotationView(Context context, AttributeSet attrs) {
        // Mask 4 sets only bit 4, so the given attrs are kept and the style falls back to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public interface OnAnnotationSlideListener {
        void onTap();

        void onSlide(AnnotationView.SlideDirection direction);

        /**
         * action is 0, 1 or 2 as in onTouchEvent; x and y are already multiplied by the scale
         * factors.
         */
        void onDrawEvent(int action, int pointerId, float x, float y);
    }

    public static enum AnnotationType {
        DRAW,
        SHOW,
        LASER,
        /**
         * FOCUS has no branch in onTouchEvent, so touches in that mode are consumed without
         * drawing or reporting.
         */
        FOCUS;

    }

    public static enum SlideDirection {
        /**
         * onTouchEvent sends NEXT for a leftward swipe and PREVIOUS for a rightward one.
         */
        NEXT,
        PREVIOUS;

    }

    public static enum DrawMode {
        Pen,
        Eraser;

    }
}
