/*
 * Base view for charts placed on the board: it extends the org.xclcharts view and implements
 * ShapeGeometry, so a chart can report its rectangle and corner points like a drawn shape. It also
 * carries an optional hyperlink: an icon bitmap sized from the screen width, and a tap rectangle
 * that subclasses fill in. When that rectangle is pressed, the touch handling opens a web page or
 * posts a slide-jump event. Corner points are cached until the next draw, and the icon is recycled
 * on detach and rebuilt lazily.
 */
package com.soldevan.uboardandroid.shape.chart;

import com.soldevan.uboardandroid.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ChartView extends org.xclcharts.view.ChartView implements ShapeGeometry {
    private HyperlinkBean hyperlinkBean;
    /**
     * Empty until a subclass fills it in onSizeChanged; onTouchEvent hit-tests against it.
     */
    private RectF hyperlinkRectF;
    private int index;
    private float mHeight;
    private Bitmap mHyperlinkBitmap;
    private float mWidth;
    /**
     * Side of the square hyperlink icon, one and a half units.
     */
    private final float mHyperlinkWidth;
    /**
     * Cached corner points, filled lazily by getCornerPoints and emptied on every draw.
     */
    private final List<PointF> points;
    private final RectF shapeRectF;
    /**
     * One thirty-sixth of the screen width, fixed at construction.
     */
    private final float unit;

    public ChartView(Context context, AttributeSet attributeSet, int i, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : i);
    }

    @Override
    public void setSize(float f, float f2) {
        // These values replace the measured size in getCornerPoints; while both stay 0, that
        // method falls back to getWidth and getHeight.
        this.mWidth = f;
        this.mHeight = f2;
    }

    @Override
    public void setStrokeWidth(float f) {
    }

    @Override
    public RectF getRectF() {
        return this.shapeRectF;
    }

    @Override
    public void setRectF(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        // Copies the values, so later changes to the caller's rectangle do not affect this view.
        this.shapeRectF.set(rectF);
    }

    @Override
    public List<PointF> getCornerPoints() {
        // The fallback applies only when both are 0; if only one is 0, the zero is kept. Example:
        // with no setSize and a 400 by 300 layout, the corners are for 400 by 300.
        if (this.mWidth == 0.0f) {
            if (this.mHeight == 0.0f) {
                this.mWidth = (float) getWidth();
                this.mHeight = (float) getHeight();
            }
        }
        // Computed once per draw: repeated calls return the same list until onDraw clears it.
        if (this.points.isEmpty()) {
            this.points.addAll(ViewCorners.instance.getRotatedCorners(this, this.mWidth, this.mHeight));
        }
        return this.points;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.mHyperlinkBitmap;
        // The isRecycled check keeps a bitmap recycled elsewhere from being recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        this.mHyperlinkBitmap = null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clearing after each draw makes the next getCornerPoints call recompute against the
        // current size.
        this.points.clear();
    }

    public ChartView(Context context) {
        this(context, null, 0, 6, null);
    }

    public ChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public final HyperlinkBean getHyperlinkBean() {
        return this.hyperlinkBean;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
        this.hyperlinkBean = hyperlinkBean;
    }

    public final RectF getHyperlinkRectF() {
        return this.hyperlinkRectF;
    }

    public final void setHyperlinkRectF(RectF rectF) {
        Intrinsics.checkNotNullParameter(rectF, "<set-?>");
        this.hyperlinkRectF = rectF;
    }

    public final RectF getShapeRectF() {
        return this.shapeRectF;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int i) {
        this.index = i;
    }

    public final float getMWidth() {
        return this.mWidth;
    }

    public final void setMWidth(float f) {
        this.mWidth = f;
    }

    public final float getMHeight() {
        return this.mHeight;
    }

    public final void setMHeight(float f) {
        this.mHeight = f;
    }

    public final Bitmap getMHyperlinkBitmap() {
        // Detaching drops the icon, so a chart shown again rebuilds it here.
        if (this.mHyperlinkBitmap == null) {
            this.mHyperlinkBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(MyApp.Companion.getInstance().getResources(), R.mipmap.ic_hyperlink), (int) this.mHyperlinkWidth, (int) this.mHyperlinkWidth, true);
        }
        return this.mHyperlinkBitmap;
    }

    public final void setMHyperlinkBitmap(Bitmap bitmap) {
        this.mHyperlinkBitmap = bitmap;
    }

    public final float getMHyperlinkWidth() {
        return this.mHyperlinkWidth;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            String type;
            Intrinsics.checkNotNullParameter(motionEvent, "event");
            // Without a hyperlink every event is consumed and the parent's handling is skipped.
            if (this.hyperlinkBean == null) {
                return true;
            }
            // Action 0 is ACTION_DOWN, so the link fires on the press itself and only inside the
            // icon rectangle; other actions and points fall through to the parent handler.
            if (motionEvent.getActionMasked() == 0 && this.hyperlinkRectF.contains(motionEvent.getX(), motionEvent.getY())) {
                HyperlinkBean bean = this.hyperlinkBean;
                if (bean != null) {
                    type = bean.getType();
                } else {
                    type = null;
                }
                if (type != null) {
                    // Each case value is confirmed with equals, so a type whose hash collides with
                    // one of them still reaches no branch; unknown types do nothing.
                    switch (type.hashCode()) {
                        case 2260136:
                            if (type.equals("Http")) {
                                Context context = getContext();
                                Intrinsics.checkExpressionValueIsNotNull(context, "context");
                                Bundle bundle = new Bundle();
                                HyperlinkBean current = this.hyperlinkBean;
                                // The stored content is URL-decoded as UTF-8 and passed to
                                // WebViewActivity under the key "url".
                                bundle.putString("url", URLDecoder.decode(current != null ? current.getContent() : null, "UTF-8"));
                                BaseUtilsKt.navigateContextTo(context, WebViewActivity.class, bundle);
                                break;
                            }
                            break;
                        case 1207207263:
                            if (type.equals("SlideJump")) {
                                HyperlinkBean current = this.hyperlinkBean;
                                // The raw content is posted on the default EventBus under the
                                // "SlideJump" tag for subscribers to act on.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("SlideJump", current != null ? current.getContent() : null));
                                break;
                            }
                            break;
                    }
                }
            }
            return super.onTouchEvent(motionEvent);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ChartView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // Example: a 720 px wide screen gives a unit of 20 and an icon width of 30, so the icon is
        // decoded and scaled to 30 by 30 here.
        this.unit = ((float) BaseUtilsKt.getScreenWidth(context)) * 0.027777778f;
        this.mHyperlinkWidth = (this.unit * 3) / 2;
        this.points = new ArrayList();
        this.hyperlinkRectF = new RectF();
        this.shapeRectF = new RectF();
        Bitmap bitmap = BitmapFactory.decodeResource(MyApp.Companion.getInstance().getResources(), R.mipmap.ic_hyperlink);
        float f = this.mHyperlinkWidth;
        this.mHyperlinkBitmap = Bitmap.createScaledBitmap(bitmap, (int) f, (int) f, true);
    }

    // Rethrows any throwable (including the checked one of URLDecoder.decode) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
