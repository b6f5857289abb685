/*
 * Draws a horizontal line, with optional arrowheads and a link icon, into its own bitmap and shows
 * that bitmap as the background. On each size change, onSizeChanged creates a bitmap of the new
 * size and builds the path with buildPath. It then paints that path with the paint from getBPaint.
 */
package com.soldevan.uboardandroid.shape.line;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.BaseView;

public class LineView extends BaseView {
    public LineView(Context context) {
        this(context, null, 0);
    }

    public LineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The arrow paths are filled by subclasses; buildPath appends them when it runs, so they must
     * be ready before the size change.
     */
    private final Path startArrowPath = new Path();
    /**
     * 线头箭头线条
     */
    protected final Path getMStartArrowPath() {
        return startArrowPath;
    }

    private final Path arrowPath = new Path();
    /**
     * 线尾箭头线条
     */
    protected final Path getMArrowPath() {
        return arrowPath;
    }

    /**
     * Only stored here and read by callers.
     */
    private int quadrant = 1;

    public final int getQuadrant() {
        return quadrant;
    }

    public final void setQuadrant(int i) {
        this.quadrant = i;
    }

    public LineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 绘制直线路径
     *
     * @param startX 开始x
     * @param endX   结束x
     * @param height 视图高度，线条画在其垂直中心
     */
    public final void buildPath(int startX, int endX, int height) {
        getMPath().reset();

        float centerY = (float) height / 2;
        getMPath().moveTo(startX, centerY);
        // For example, a width of 500 and a height of 40 with no icon give (0,20) to (500,20);
        // with a 45-pixel icon they give (45,20) to (455,20).
        getMPath().lineTo(endX - (float) startX, centerY);

        // addPath appends the arrows' current contents, so later edits to them do not reach mPath
        // until the next build.
        getMPath().addPath(arrowPath);
        getMPath().addPath(startArrowPath);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // Every size change replaces the bitmap, so anything drawn for the old size is
            // discarded.
            setMBitmap(Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888));
            setMCanvas(new Canvas(getMBitmap()));
            if (getHyperlinkBean() != null) {
                // The icon's width becomes the line's start x, keeping the line clear of the icon.
                buildPath(getMHyperlinkBitmap().getWidth(), w, h);
                getHyperlinkRectF().set(0f, (h - getMHyperlinkWidth()) / 2f, getMHyperlinkWidth(), (h + getMHyperlinkWidth()) / 2f);
                getMCanvas().drawBitmap(getMHyperlinkBitmap(), 0f, (h - getMHyperlinkBitmap().getHeight()) / 2f, null);
            } else {
                buildPath(0, w, h);
            }
            getMCanvas().drawPath(getMPath(), getBPaint());
            setBackground(new BitmapDrawable(getMBitmap()));
        }
    }
}
