/*
 * Overlays an ImageView with a transparent bitmap that records finger strokes per page and reports
 * touch points to a listener. onSizeChanged allocates the bitmap and its canvas, so nothing can be
 * drawn until the view is laid out; onDraw then paints that bitmap over the image. In DRAW type,
 * touches become smoothed paths drawn into the bitmap and are saved under the current page in
 * graffitiMap on lift. DRAW and LASER touches go to the listener, and a lift in SHOW type asks it
 * to switch slides. setCurrentDraw clears the bitmap and replays one page's saved strokes.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.soldevan.uboardandroid.bean.GraffitiPath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("AppCompatCustomView")
public class WhiteBoardShowView extends ImageView {

    /**
     * Strokes use strokePaint while currentMode equals drawMode, which stays 1; any other value
     * passed to setMode draws with eraserPaint.
     */
    private int currentMode = 1;
    private int drawMode = 1;
    private Bitmap bitmap;
    private Canvas canvas;
    private Rect bounds;
    /**
     * These multiply coordinates before they go to the listener; nothing here changes them from
     * 1.0, so points are reported in view pixels.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    private float lastX, lastY;
    private int penColor;
    private Paint strokePaint;
    private Paint eraserPaint;
    private Path path;
    /**
     * Maps a page index to the strokes finished on that page, in drawing order; a list is created
     * on first use by touch-up or setCurrentDraw.
     */
    private ConcurrentHashMap<Integer, List<GraffitiPath>> graffitiMap = new ConcurrentHashMap<>();
    private int pageIndex = 0;
    private WhiteBoardType currentType = WhiteBoardType.SHOW;

    private OnWhiteBoardSlideListener slideListener;

    public WhiteBoardShowView(Context context) {
        this(context, null);
    }

    public WhiteBoardShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhiteBoardShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        setDrawingCacheEnabled(true);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        penColor = Color.RED;
        // 画笔
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setColor(penColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(7F);
        // 橡皮擦画笔
        eraserPaint = new Paint();
        eraserPaint.setAlpha(0);
        // Under DST_IN the destination keeps only as much alpha as the source has, so this
        // zero-alpha, 80px-wide stroke clears the pixels it covers.
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setDither(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(80F);
        path = new Path();

    }

    public WhiteBoardType getCurrentType() {
        return currentType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super so the strokes sit above the image, stretched into bounds; bitmap and
        // bounds both come from onSizeChanged.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Forces a 4:3 box when only one side is exact: a height of 600 gives a width of 800, and
        // a width of 1000 gives a height of 750, with integer division truncating (height 601
        // gives 801). When both sides or neither are exact, the specs pass through unchanged.
        if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            //确定宽度为4份,4:3  4/3
            int width = heightSpecSize * 4 / 3;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            //确定高度为3份,4:3 3/4
            int height = widthSpecSize * 3 / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh blank bitmap on every size change drops whatever was drawn; saved strokes
        // survive in graffitiMap and return on the next setCurrentDraw.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Leaves touches unconsumed while the view is disabled.
        if (!isEnabled()) {
            return false;
        }
        int actionMasked = event.getAction() & MotionEvent.ACTION_MASK;
        float newX = event.getX();
        float newY = event.getY();
        // Clamps the point into the view, e.g. x = -5 becomes 0, so strokes and reported points
        // stay inside the bitmap.
        if (newX < 0) {
            newX = 0;
        } else if (newX > getWidth()) {
            newX = getWidth();
        }
        if (newY < 0) {
            newY = 0;
        } else if (newY > getHeight()) {
            newY = getHeight();
        }
        // 多点触摸
        int pointerId = event.getPointerId(event.getActionIndex());
        // Only DOWN, MOVE and UP are handled; the POINTER_DOWN and POINTER_UP events of extra
        // fingers fall to default, while pointerId still tags each reported point.
        switch (actionMasked) {
            case MotionEvent.ACTION_DOWN:
                lastX = newX;
                lastY = newY;
                if (currentType == WhiteBoardType.DRAW) {
                    if (path == null) {
                        path = new Path();
                    }
                    path.moveTo(lastX, lastY);
                }
                if (currentType == WhiteBoardType.DRAW || currentType == WhiteBoardType.LASER) {
                    // 触摸的点
                    if (slideListener != null) {
                        slideListener.onDrawPoint(MotionEvent.ACTION_DOWN, pointerId, lastX * scaleX, lastY * scaleY);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentType == WhiteBoardType.DRAW || currentType == WhiteBoardType.LASER) {
                    // 触摸的点
                    if (slideListener != null) {
                        slideListener.onDrawPoint(MotionEvent.ACTION_MOVE, pointerId, newX * scaleX, newY * scaleY);
                    }
                }
                if (currentType == WhiteBoardType.DRAW) {
                    // Curves toward the previous point and ends at the midpoint to smooth the
                    // line: from (10,10) to (20,30), the segment ends at (15,20). The whole
                    // accumulated path is redrawn onto the bitmap on each move.
                    path.quadTo(lastX, lastY, (newX + lastX) / 2, (newY + lastY) / 2);
                    if (currentMode == drawMode) {
                        canvas.drawPath(path, strokePaint);
                    } else {
                        canvas.drawPath(path, eraserPaint);
                    }
                    invalidate();
                    lastX = newX;
                    lastY = newY;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentType == WhiteBoardType.DRAW || currentType == WhiteBoardType.LASER) {
                    // 触摸的点
                    if (slideListener != null) {
                        slideListener.onDrawPoint(MotionEvent.ACTION_UP, pointerId, newX * scaleX, newY * scaleY);
                    }
                }
                if (currentType == WhiteBoardType.DRAW) {
                    // 保存
                    GraffitiPath pathInfo = new GraffitiPath(penColor, new Path(path));
                    if (graffitiMap.get(pageIndex) == null) {
                        graffitiMap.put(pageIndex, new ArrayList<GraffitiPath>());
                    }
                    graffitiMap.get(pageIndex).add(pathInfo);
                    path.reset();
                } else if (currentType == WhiteBoardType.SHOW) {

                    // 切换课件
                    if (slideListener != null) {
                        // In SHOW type, any touch that ends, whether a tap or a drag, asks the
                        // listener to change slides.
                        slideListener.onSlide();
                    }
                }
                break;
            default:
                break;
        }
        // Consuming every event, including FOCUS-type touches that no branch handles, keeps later
        // MOVE and UP events coming to this view.
        return true;
    }

    /**
     * Switches to a page and redraws it: the bitmap is cleared, then each saved stroke is
     * replayed, with white ones drawn by eraserPaint and the rest by strokePaint in their own
     * colour, and penColor is then restored. Before layout, only pageIndex changes.
     */
    public void setCurrentDraw(int pageIndex) {
        this.pageIndex = pageIndex;
        if (canvas == null) {
            return;
        }
        // 清空画布
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (graffitiMap.get(pageIndex) == null) {
            graffitiMap.put(pageIndex, new ArrayList<GraffitiPath>());
        }
        // 作笔迹显示
        if (graffitiMap.get(pageIndex).size() > 0) {
            for (GraffitiPath pathInfo : graffitiMap.get(pageIndex)) {
                strokePaint.setColor(pathInfo.getMColor());
                if (pathInfo.getMColor() == Color.WHITE) {
                    canvas.drawPath(pathInfo.getMPath(), eraserPaint);
                } else {
                    canvas.drawPath(pathInfo.getMPath(), strokePaint);
                }
            }
            strokePaint.setColor(penColor);
        }
        invalidate();
    }

    public void setCurrentType(WhiteBoardType currentType) {
        this.currentType = currentType;
    }

    /**
     * Changes the page that new strokes are saved to without clearing or redrawing, so the bitmap
     * keeps the previous page's ink until setCurrentDraw runs.
     */
    public void setLoadPageInfo(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setMode(int mode) {
        this.currentMode = mode;
    }

    public void setOnWhiteBoardSlideListener(OnWhiteBoardSlideListener slideListener) {
        this.slideListener = slideListener;
    }

    /**
     * Updates both the paint for live strokes and the colour stored with newly saved ones.
     */
    public void setPenColor(int penColor) {
        this.penColor = penColor;
        strokePaint.setColor(penColor);
    }

    public enum WhiteBoardType {
        /**
         * 画笔模式
         */
        DRAW,
        /**
         * 图片查看模式
         */
        SHOW,
        /**
         * 激光笔
         */
        LASER,
        /**
         * 焦点
         */
        FOCUS,
    }

    /**
     * onDrawPoint receives DOWN, MOVE or UP as MotionEvent action constants, with coordinates
     * already clamped to the view and multiplied by scaleX and scaleY.
     */
    public interface OnWhiteBoardSlideListener {
        /**
         * 事件标记
         *
         * @param eventKey
         * @param pointerId
         * @param x
         * @param y
         */
        void onDrawPoint(int eventKey, int pointerId, float x, float y);

        /**
         * 课件切换
         */
        void onSlide();
    }
}
