/*
 * Shows a fixed stroke through a list of PointF as the view's background. On each size change it
 * creates a bitmap of the new size, draws an optional hyperlink icon at the left edge, builds the
 * path and strokes it with round caps. In this class drawing happens only in onSizeChanged, so
 * setPointFs and setShape take effect at the next size change. The straight flag picks straight
 * segments instead of midpoint curves for the middle points.
 */
package com.soldevan.uboardandroid.shape.line.curve;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.soldevan.uboardandroid.shape.base.BaseView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.List;

public final class CurveView extends BaseView {
    private boolean straight = false;

    private List<PointF> pointFs = (List)(new ArrayList());

    private Rect rect = new Rect();

    // Bit 2 of mask drops the attributes, bit 4 drops the style attribute.
    public CurveView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * 构建绘制路径
     */
    public final void buildPath() {
        this.getMPath().reset();
        int i = 0;
        int lastIndex = CollectionsKt.getLastIndex(this.pointFs);
        if (i <= lastIndex) {
            do {
                // Example for (0,0),(10,0),(10,10): straight gives moveTo(0,0), lineTo(10,0),
                // lineTo(10,10), while curved gives moveTo(0,0), quadTo(10,0,10,5), lineTo(10,10).
                // An empty list leaves the path just reset.
                if (i == 0) {
                    this.getMPath().moveTo(this.pointFs.get(i).x, this.pointFs.get(i).y);
                } else if (i == CollectionsKt.getLastIndex(this.pointFs)) {
                    this.getMPath().lineTo(this.pointFs.get(i).x, this.pointFs.get(i).y);
                } else if (this.straight) {
                    this.getMPath().lineTo(this.pointFs.get(i).x, this.pointFs.get(i).y);
                } else {
                    this.getMPath().quadTo(this.pointFs.get(i).x, this.pointFs.get(i).y, (this.pointFs.get(i).x + this.pointFs.get(i + 1).x) / (float)2, (this.pointFs.get(i).y + this.pointFs.get(i + 1).y) / (float)2);
                }

                if (i == lastIndex) {
                    break;
                }

                ++i;
            } while(true);
        }

    }

    public final List<PointF> getPointFs() {
        return this.pointFs;
    }

    public final Rect getRect() {
        return this.rect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap rejects zero sizes, so a view with no width or height keeps its old
        // background.
        if (w > 0 && h > 0) {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            setMBitmap(bitmap);
            Canvas canvas = new Canvas(this.getMBitmap());
            setMCanvas(canvas);
            if (this.getHyperlinkBean() != null) {
                RectF rect = this.getHyperlinkRectF();
                float left = 0.0F;
                // The hyperlink area is a square with sides of the hyperlink width, at the left
                // edge and centred vertically. Example: h=100 and width 40 give (0,30,40,70), and
                // a 20-high bitmap is drawn at y=40.
                float top = (h - this.getMHyperlinkWidth()) / (float)2;
                float right = this.getMHyperlinkWidth();
                float bottom = (h + this.getMHyperlinkWidth()) / (float)2;
                rect.set(left, top, right, bottom);
                this.getMCanvas().drawBitmap(this.getMHyperlinkBitmap(), 0F, (float)(h - this.getMHyperlinkBitmap().getHeight()) / (float)2, (Paint)null);
            }
            this.buildPath();
            this.getBPaint().setStrokeCap(Paint.Cap.ROUND);
            this.getMCanvas().drawPath(this.getMPath(), this.getBPaint());
            this.setBackground(new BitmapDrawable(this.getMBitmap()));
        }

    }

    public final void setPointFs(List<PointF> pointFs) {
        this.pointFs = pointFs;
    }

    public final void setRect(Rect rect) {
        this.rect = rect;
    }

    public final void setShape(boolean shape) {
        straight = shape;
    }

    public CurveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CurveView(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CurveView(Context context, AttributeSet attrs) {
        // Mask 4 keeps attrs and sets defStyleAttr to 0.
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public final void setCommon(boolean common) {
    }

}
