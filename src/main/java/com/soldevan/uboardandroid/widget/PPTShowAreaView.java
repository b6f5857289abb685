/*
 * An ImageView that paints slide annotations onto an offscreen bitmap and turns touches into slide
 * gestures or pen events for a listener. Local touches (onTouchEvent) and external pen events
 * (dispatchEvent) both extend the same Path on the same Canvas. On release, each stroke is copied
 * into the list for currentPage. onSizeChanged must run before any drawing, because it creates the
 * bitmap and canvas that dispatchEvent, undo and onDraw use. setCurrentDraw switches page and
 * replays that page's saved strokes, and undo drops the last stroke and replays the rest.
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
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.soldevan.uboardandroid.bean.GraffitiPath;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint("AppCompatCustomView")
public class PPTShowAreaView extends ImageView {
    private Paint paint;
    private Path path;
    /**
     * Saved strokes per page number; each entry keeps a copy of the path and the pen color at
     * release so the page can be repainted later.
     */
    private ConcurrentHashMap<Integer, List<GraffitiPath>> pathsByPage = new ConcurrentHashMap<>();
    private int currentPage = 0;
    /**
     * Draws into bitmap; stays null until the view first gets a size in onSizeChanged.
     */
    private Canvas canvas;
    /**
     * Previous point of the local touch stroke, used as the control point of the next curve
     * segment; lastIntX/lastIntY play the same role for external events so the two sources keep
     * separate curves.
     */
    private float lastX;
    private float lastY;
    private int lastIntX;
    private int lastIntY;
    /**
     * X at ACTION_DOWN, compared with the X at ACTION_UP to tell a tap from a swipe in SHOW mode.
     */
    private float downX;
    private int penColor;
    private Bitmap bitmap;
    private Rect bounds;
    private SlideListener slideListener;
    /**
     * Factors applied to coordinates sent to the listener; the default 1 passes view pixels
     * unchanged.
     */
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;
    /**
     * Starts in SHOW, so touches are page-turn gestures until the mode is changed.
     */
    private PresentMode currentType = PresentMode.SHOW;

    public PPTShowAreaView(Context context) {
        this(context, null);
    }

    public PPTShowAreaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PPTShowAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        setDrawingCacheEnabled(true);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        penColor = Color.RED;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(7);
        path = new Path();
    }

    /**
     * 外部画笔事件，flag：2 按下，1 移动，4 抬起
     */
    public void dispatchEvent(int flag, int px, int py) {
        switch (flag) {
            case 2:
                if (currentType == PresentMode.DRAW) {
                    paint.setColor(penColor);
                    lastIntX = px;
                    lastIntY = py;
                    if (path == null) {
                        path = new Path();
                    }
                    path.moveTo(px, py);
                }
                break;
            case 1:
                if (currentType == PresentMode.DRAW) {
                    // Integer midpoint smoothing: the previous point is the control point and the
                    // midpoint is the end, e.g. last 100 and new 105 end the segment at 102.
                    path.quadTo(lastIntX, lastIntY, (px + lastIntX) / 2, (py + lastIntY) / 2);
                    // The whole path so far is stroked onto the bitmap again on every move, not
                    // just the new segment.
                    canvas.drawPath(path, paint);
                    invalidate();
                    lastIntX = px;
                    lastIntY = py;
                }
                break;
            case 4:
                if (currentType == PresentMode.DRAW) {
                    // The path is copied because this.path is reset just below and reused for the
                    // next stroke.
                    GraffitiPath graffitiPath = new GraffitiPath(penColor, new Path(path));
                    // The first stroke on a page creates that page's list.
                    if (pathsByPage.get(currentPage) == null) {
                        pathsByPage.put(currentPage, new ArrayList<GraffitiPath>());
                    }
                    pathsByPage.get(currentPage).add(graffitiPath);
                    this.path.reset();
                }
                break;
        }
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * 撤销
     */
    public void undo() {
        // Nothing happens for a page with no list or an empty list.
        if (pathsByPage.get(currentPage) == null || pathsByPage.get(currentPage).size() <= 0) {
            return;
        }
        int size = pathsByPage.get(currentPage).size();
        pathsByPage.get(currentPage).remove(size - 1);
        // Clear the bitmap to transparent, then redraw the remaining strokes in order, each in its
        // own color; the next press sets the paint back to penColor.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        for (GraffitiPath graffitiPath : pathsByPage.get(currentPage)) {
            paint.setColor(graffitiPath.getMColor());
            canvas.drawPath(graffitiPath.getMPath(), paint);
        }
        invalidate();
    }

    /**
     * 获取当前操作类型
     */
    public PresentMode getCurrentType() {
        return currentType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The annotation bitmap is stretched to bounds over the image that super.onDraw painted.
        canvas.drawBitmap(bitmap, null, bounds, null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Keeps a 4:3 shape: with only the height exact, width = height * 4 / 3 (600 gives 800);
        // with only the width exact, height = width * 3 / 4 (800 gives 600); otherwise the specs
        // pass through unchanged.
        if (widthSpecMode != MeasureSpec.EXACTLY && heightSpecMode == MeasureSpec.EXACTLY) {
            widthSpecSize = heightSpecSize * 4 / 3;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(widthSpecSize, MeasureSpec.EXACTLY);
        } else if (widthSpecMode == MeasureSpec.EXACTLY && heightSpecMode != MeasureSpec.EXACTLY) {
            heightSpecSize = widthSpecSize * 3 / 4;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSpecSize, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fresh, empty bitmap on every size change; saved strokes stay in pathsByPage and return
        // only when setCurrentDraw or undo replays them.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bounds = new Rect(0, 0, w, h);
        canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        float x = event.getX();
        float y = event.getY();
        // Clamp the point to the view so strokes and forwarded coordinates stay inside it even
        // when the finger leaves the view.
        if (x < 0) {
            x = 0;
        } else if (x > getWidth()) {
            x = getWidth();
        }
        if (y < 0) {
            y = 0;
        } else if (y > getHeight()) {
            y = getHeight();
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                lastX = x;
                lastY = y;
                if (currentType == PresentMode.DRAW) {
                    paint.setColor(penColor);
                    if (this.path == null) {
                        this.path = new Path();
                    }
                    this.path.moveTo(x, y);
                }
                if (currentType == PresentMode.DRAW || currentType == PresentMode.LASER) {
                    if (slideListener != null) {
                        // The flags 2, 1 and 4 match the down, move and up codes of dispatchEvent,
                        // so a listener can relay them to another view.
                        slideListener.onDrawEvent(2, x * scaleX, y * scaleY);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentType == PresentMode.DRAW || currentType == PresentMode.LASER) {
                    if (slideListener != null) {
                        slideListener.onDrawEvent(1, x * scaleX, y * scaleY);
                    }
                }
                if (currentType == PresentMode.DRAW) {
                    // Same midpoint smoothing as dispatchEvent, but with float coordinates.
                    path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    this.canvas.drawPath(this.path, this.paint);
                    invalidate();
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentType == PresentMode.DRAW || currentType == PresentMode.LASER) {
                    if (slideListener != null) {
                        slideListener.onDrawEvent(4, x * scaleX, y * scaleY);
                        Log.d("eventRndUp", x + "--" + y);
                    }
                }
                // LASER only reports to the listener; FOCUS neither draws nor turns slides here.
                if (currentType == PresentMode.DRAW) {
                    GraffitiPath graffitiPath = new GraffitiPath(penColor, new Path(path));
                    if (pathsByPage.get(currentPage) == null) {
                        pathsByPage.put(currentPage, new ArrayList<GraffitiPath>());
                    }
                    pathsByPage.get(currentPage).add(graffitiPath);
                    this.path.reset();
                } else if (currentType == PresentMode.SHOW) {
                    // Only horizontal travel counts. Zero is a tap, more than 50 px to the right
                    // goes to the previous slide, more than 50 px to the left goes to the next,
                    // and a smaller move does nothing.
                    if (x - downX == 0) {
                        if (slideListener != null) {
                            slideListener.onSingleTap();
                        }
                    } else if (x - downX > 50) {
                        if (slideListener != null) {
                            slideListener.onSlide(SlideDirection.PREVIOUS);
                        }
                    } else if (x - downX < -50) {
                        if (slideListener != null) {
                            slideListener.onSlide(SlideDirection.NEXT);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every event is consumed while enabled, so the move and up events of the gesture keep
        // arriving.
        return true;
    }

    /**
     * Stores the page, then repaints it: clears the bitmap, creates an empty list for a new page
     * and replays that page's strokes. Before the first size change, only the page number is
     * stored.
     */
    public void setCurrentDraw(int currentPage) {
        this.currentPage = currentPage;
        if (this.canvas == null) {
            return;
        }
        this.canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        if (pathsByPage.get(currentPage) == null) {
            pathsByPage.put(currentPage, new ArrayList<GraffitiPath>());
        }
        if (pathsByPage.get(currentPage).size() > 0) {
            for (GraffitiPath graffitiPath : pathsByPage.get(currentPage)) {
                paint.setColor(graffitiPath.getMColor());
                canvas.drawPath(graffitiPath.getMPath(), paint);
            }
        }
        invalidate();
    }

    public void setCurrentType(PresentMode currentType) {
        this.currentType = currentType;
    }

    /**
     * @param currentPage 用于翻页时区分涂鸦
     */
    public void setLoadPageInfo(int currentPage) {
        // Changes the page without repainting, unlike setCurrentDraw.
        this.currentPage = currentPage;
    }

    public void setOnPptSlideListener(SlideListener slideListener) {
        this.slideListener = slideListener;
    }

    public void setPenColor(int penColor) {
        this.penColor = penColor;
        // Updates the paint right away as well as the color used for later strokes.
        paint.setColor(penColor);
    }

    /**
     * 滑动事件监听接口
     */
    public interface SlideListener {
        /**
         * 向后或向前滑动
         *
         * @param slideDirection
         */
        void onSlide(SlideDirection slideDirection);

        /**
         * 画笔按下，移动，抬起事件
         *
         * @param flag
         * @param px
         * @param py
         */
        void onDrawEvent(int flag, float px, float py);

        void onSingleTap();
    }

    public enum PresentMode {//展示模式
        DRAW,//批注模式
        SHOW,//播放模式
        LASER,//激光笔模式
        FOCUS//聚光灯模式
    }

    /**
     * 滑动方向
     */
    public enum SlideDirection {
        NEXT,
        PREVIOUS
    }
}
