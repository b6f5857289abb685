/*
 * Shows a picture on the board as a view, with an optional link icon at its left edge that opens a
 * web page or jumps to a slide when pressed. onSizeChanged splits the view into the icon's touch
 * square and the rect that receives the picture. onDraw paints the icon and then stretches
 * imgBitmap into that rect, and onTouchEvent checks presses against the square. Through
 * ShapeGeometry it reports rotated corner points, which are cached until the next draw, and a
 * bounding RectF that callers set.
 */
package com.soldevan.uboardandroid.shape.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import org.greenrobot.eventbus.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public final class ImageView extends AppCompatImageView implements ShapeGeometry {
    /**
     * Cache of the rotated corners, filled lazily by getCornerPoints and emptied on every onDraw,
     * so it follows the view after a move, resize or rotation.
     */
    private final List<PointF> cornerPoints = new ArrayList<>();
    private Bitmap imgBitmap;

    public final Bitmap getImgBitmap() {
        return imgBitmap;
    }

    public final void setImgBitmap(Bitmap imgBitmap) {
        // Invalidating makes the new picture appear on the next frame; with null the picture is
        // skipped but the link icon is still drawn.
        this.imgBitmap = imgBitmap;
        invalidate();
    }

    /**
     * When non-null, the icon is drawn, the picture is shifted right by mHyperlinkWidth at the
     * next size change, and presses are tested against the icon square.
     */
    private HyperlinkBean hyperlinkBean;

    public final HyperlinkBean getHyperlinkBean() {
        return hyperlinkBean;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
        this.hyperlinkBean = hyperlinkBean;
    }

    private int index;

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public ImageView(Context context) {
        this(context, null, 0);
    }

    public ImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Sizes scale with screen width: on a 1080-pixel-wide screen unit comes to about 30 and
        // the icon square to about 45 pixels.
        unit = BaseUtilsKt.getScreenWidth(context) * 0.027777778f;
        mHyperlinkWidth = unit * 3 / 2;
        path = "";
        Bitmap hyperlinkBitmap = BitmapFactory.decodeResource(MyApp.Companion.getInstance().getResources(), R.drawable.link);
        int width = (int) mHyperlinkWidth;
        // The icon is rescaled once to a square of mHyperlinkWidth truncated to int, so its drawn
        // size matches the touch square.
        mHyperlinkBitmap = Bitmap.createScaledBitmap(hyperlinkBitmap, width, width, true);
        // rect only gets a size in onSizeChanged or through setRect.
        rect = new Rect();
    }

    private Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

    public final Bitmap getMBitmap() {
        return mBitmap;
    }

    public final void setMBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    private Canvas mCanvas;

    public final Canvas getMCanvas() {
        return mCanvas;
    }

    public final void setMCanvas(Canvas canvas) {
        this.mCanvas = canvas;
    }

    private Rect rect;
    private final float unit;
    private float mWidth;
    private float mHeight;
    private final float mHyperlinkWidth;

    public final float getMWidth() {
        return mWidth;
    }

    public final void setMWidth(float width) {
        this.mWidth = width;
    }

    public final float getMHeight() {
        return mHeight;
    }

    public final void setMHeight(float height) {
        this.mHeight = height;
    }

    public final float getMHyperlinkWidth() {
        return mHyperlinkWidth;
    }

    private Bitmap mHyperlinkBitmap;

    public final Bitmap getMHyperlinkBitmap() {
        return mHyperlinkBitmap;
    }

    public final void setMHyperlinkBitmap(Bitmap bitmap) {
        this.mHyperlinkBitmap = bitmap;
    }

    private String path;

    public final String getPath() {
        return path;
    }

    public final void setPath(String str) {
        this.path = str;
    }

    /**
     * 左边超链接点击范围
     */
    private final RectF hyperlinkRectF = new RectF();

    /**
     * 图片绘制的范围
     */
    public final Rect getRect() {
        return rect;
    }

    public final void setRect(Rect rect) {
        this.rect = rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (hyperlinkBean != null && canvas != null) {
            // The icon sits at x 0, centered vertically: with a height of 100 and a 45-pixel icon,
            // its top is at 27.5.
            canvas.drawBitmap(mHyperlinkBitmap, 0f, (getHeight() - mHyperlinkBitmap.getHeight()) / 2f, null);
        }
        if (imgBitmap != null && canvas != null) {
            // A null source rect scales the whole picture into rect, so the drawn aspect ratio
            // follows rect, not the image.
            canvas.drawBitmap(imgBitmap, null, rect, null);
        }
        // Emptying the cache here makes the next getCornerPoints call recompute from the current
        // position, rotation and size.
        cornerPoints.clear();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Zero sizes are ignored, so the previous rect is kept.
        if (w > 0 && h > 0) {
            if (hyperlinkBean != null) {
                // The touch square has mHyperlinkWidth on each side at the left edge; the picture
                // gets the rest, so with w 300 it spans x 45 to 300. This runs only on a size
                // change, so hyperlinkBean must already be set when the view is sized.
                hyperlinkRectF.set(0f, (h - mHyperlinkWidth) / 2f, mHyperlinkWidth, (h + mHyperlinkWidth) / 2f);
                rect.set((int) mHyperlinkWidth, 0, w, h);
            } else {
                rect.set(0, 0, w, h);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (hyperlinkBean == null) {
                // Without a link, every touch is consumed here and never reaches the superclass.
                return true;
            }
            // Only the press triggers the link, not the release, and only inside the icon square.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN
                    && hyperlinkRectF.contains(event.getX(), event.getY())) {
                String type = hyperlinkBean != null ? hyperlinkBean.getType() : null;
                if (type != null) {
                    switch (type) {
                        case "SlideJump":
                            // Slide jumps are posted on the event bus, with the link content as
                            // the payload; the subscriber picks the slide.
                            EventBus.getDefault().post(new EventMessage("SlideJump",
                                    hyperlinkBean != null ? hyperlinkBean.getContent() : null));
                            break;
                        case "Http":
                            Bundle bundle = new Bundle();
                            // The content is percent-decoded as UTF-8 and handed to the web page
                            // screen under the key url.
                            bundle.putString("url", URLDecoder.decode(
                                    hyperlinkBean != null ? hyperlinkBean.getContent() : null, "UTF-8"));
                            BaseUtilsKt.navigateTo((android.app.Activity) getContext(), WebViewActivity.class, bundle);
                            break;
                    }
                }
            }
            // The superclass still receives the event after a link was handled.
            return super.onTouchEvent(event);
        } catch (Throwable thrown) {
            // decode declares a checked exception; sneakyThrow rethrows it, or any other
            // throwable, unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * 拐角点
     */
    @Override
    public List<PointF> getCornerPoints() {
        // When setSize was never called, the measured view size is used instead.
        if (mWidth == 0f && mHeight == 0f) {
            mWidth = getWidth();
            mHeight = getHeight();
        }
        if (cornerPoints.isEmpty()) {
            cornerPoints.addAll(ViewCorners.instance.getRotatedCorners(this, mWidth, mHeight));
        }
        return cornerPoints;
    }

    /**
     * 外接矩形
     */
    private final RectF shapeRectF = new RectF();

    public final RectF getShapeRectF() {
        return shapeRectF;
    }

    @Override
    public void setStrokeWidth(float strokeWidth) {
    }

    @Override
    public RectF getRectF() {
        return shapeRectF;
    }

    @Override
    public void setRectF(RectF rectF) {
        // The values are copied into shapeRectF, so the caller's object is not kept.
        shapeRectF.set(rectF);
    }

    @Override
    public void setSize(float width, float height) {
        // These values only feed getCornerPoints; the view itself is not resized.
        mWidth = width;
        mHeight = height;
    }

    /**
     * 原样抛出受检异常（URL 解码）
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no cast check occurs and the original throwable propagates
        // as is.
        throw (T) thrown;
    }
}
