/*
 * Base drawable shape view that holds the paints, path, bitmaps, size and hyperlink data its
 * drawing code uses, and answers `ShapeGeometry` queries. Rotated corner points are computed from
 * the stored size on demand and cached until the next `onDraw`. A hyperlink icon bitmap is sized
 * from the screen width. Touches that go down inside `hyperlinkRectF` either post a slide jump or
 * open a web page, depending on the hyperlink type.
 */
package com.soldevan.uboardandroid.shape.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.UninitializedPropertyAccessException;

public class BaseView extends View implements ShapeGeometry {

    public Canvas canvas;
    /**
     * An initial 100x100 ARGB bitmap that stays in place until `setMBitmap` replaces it.
     */
    private Bitmap mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
    /**
     * Final, so only its contents change, through `getHyperlinkRectF`. `onTouchEvent` tests taps
     * against it.
     */
    private final RectF hyperlinkRectF = new RectF();

    /**
     * Stays zero until `setSize` or `setMWidth` is called. When both dimensions are zero,
     * `getCornerPoints` uses the laid-out view size instead.
     */
    private float mWidth;

    private float mHeight;

    private Paint paint = new Paint();
    private final RectF shapeRectF = new RectF();
    private Path mPath = new Path();
    private TextPaint tPaint = new TextPaint();
    private Paint bPaint = new Paint();
    private Paint rPaint = new Paint();
    /**
     * One thirty-sixth of the screen width, so a 1080-pixel-wide screen gives 30 and a
     * `hyperlinkWidth` of 45.
     */
    private final float scale =  BaseUtilsKt.getScreenWidth(getContext()) * 0.027777778F;
    private final float hyperlinkWidth =  scale * 3/2;

    private HyperlinkBean hyperlinkBean;
    /**
     * The `ic_hyperlink` resource is scaled to a `hyperlinkWidth` square, with the size truncated
     * to int.
     */
    private Bitmap mHyperlinkBitmap = Bitmap.createScaledBitmap( BitmapFactory.decodeResource(
            MyApp.Companion.getInstance().getResources(), R.drawable.ic_hyperlink),(int)hyperlinkWidth, (int)hyperlinkWidth,true);



    private int index;

    public final void setMCanvas(Canvas canvas){
        this.canvas = canvas;
    }

    /**
     * Throws instead of returning null when `setMCanvas` has never been called.
     */
    public final Canvas getMCanvas(){
        if (this.canvas == null){
            throw new UninitializedPropertyAccessException("lateinit property mCanvas has not been initialized");
        }else{
            return this.canvas;
        }
    }

    public final float getMHyperlinkWidth(){
        return this.hyperlinkWidth;
    }

    public final Bitmap getMHyperlinkBitmap(){
        // Detaching drops the icon, so a view shown again rebuilds it here.
        if (this.mHyperlinkBitmap == null) {
            this.mHyperlinkBitmap = Bitmap.createScaledBitmap( BitmapFactory.decodeResource(
                    MyApp.Companion.getInstance().getResources(), R.drawable.ic_hyperlink),(int)hyperlinkWidth, (int)hyperlinkWidth,true);
        }
        return this.mHyperlinkBitmap;
    }

    public final void setMHyperlinkBitmap(Bitmap bitmap){
        this.mHyperlinkBitmap = bitmap;
    }

    public final Bitmap getMBitmap() {
        return this.mBitmap;
    }

    public final void setMBitmap(Bitmap bitmap) {
        this.mBitmap = bitmap;
    }

    public final RectF getHyperlinkRectF(){
        return this.hyperlinkRectF;
    }

    public final float getMHeight() {
        return this.mHeight;
    }

    public final void setMHeight(float height) {
        this.mHeight = height;
    }

    public final float getMWidth() {
        return this.mWidth;
    }

    public final void setMWidth(float width) {
        this.mWidth = width;
    }

    @Override
    public void setSize(float width, float height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    public final HyperlinkBean getHyperlinkBean(){
        return this.hyperlinkBean;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean){
        this.hyperlinkBean = hyperlinkBean;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final RectF getShapeRectF() {
        return this.shapeRectF;
    }

    public final Path getMPath() {
        return this.mPath;
    }

    public final void setMPath(Path path) {
        this.mPath = path;
    }

    public final TextPaint getTPaint() {
        return this.tPaint;
    }

    public final void setTPaint(TextPaint textPaint) {
        this.tPaint = textPaint;
    }

    public final Paint getBPaint() {
        return this.bPaint;
    }

    public final void setBPaint(Paint paint) {
        this.bPaint = paint;
    }

    public final Paint getRPaint() {
        return this.rPaint;
    }


    public final void setRPaint(Paint paint) {
        this.rPaint = paint;
    }

    private final List<PointF> points = new ArrayList<>();

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Multiplies the current text size, so repeated calls compound: size 20 called with 1.5 twice
     * becomes 45.
     */
    @Override
    public void setStrokeWidth(float strokeWidth) {
        TextPaint textPaint = this.tPaint;
        textPaint.setTextSize(textPaint.getTextSize() * strokeWidth);
    }

    /**
     * Adopts the measured width and height only when both stored dimensions are zero. The rotated
     * corners are then computed once and cached until `onDraw` clears them.
     */
    @Override
    public List<PointF> getCornerPoints() {
        if (this.mWidth == 0.0F && this.mHeight == 0.0F) {
            this.mWidth = (float)this.getWidth();
            this.mHeight = (float)this.getHeight();
        }

        if (this.points.isEmpty()) {
            this.points.addAll(ViewCorners.INSTANCE.getRotatedCorners(this, this.mWidth, this.mHeight));
        }
        return points;
    }

    /**
     * Returns the same cached list, so callers see and share its later changes.
     */
    public final List<PointF> getPoints() {
        return points;
    }

    @Override
    public RectF getRectF(){
        return this.shapeRectF;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Emptying the cache makes the next `getCornerPoints` recompute corners after geometry
        // changes.
        this.points.clear();
    }

    @Override
    public void setRectF(RectF rectF) {
        this.shapeRectF.set(rectF);
    }

    /**
     * Drops both bitmap references, so `getMBitmap` and `getMHyperlinkBitmap` return null after
     * detachment.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mBitmap != null) {
            mBitmap.isRecycled();
        }
        this.mBitmap = null;
        if (mHyperlinkBitmap != null) {
            mHyperlinkBitmap.isRecycled();
        }
        this.mHyperlinkBitmap = null;
    }

    /**
     * With no hyperlink set, every event is consumed and `super` is never called. Otherwise only
     * an `ACTION_DOWN` inside `hyperlinkRectF` triggers the link ("SlideJump" posts an event,
     * "Http" opens the decoded URL), and `super` decides the return value.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            if (hyperlinkBean == null) {
                return true;
            }
            if (event.getActionMasked() ==  MotionEvent.ACTION_DOWN && hyperlinkRectF.contains(event.getX(), event.getY())) {
                String type = hyperlinkBean != null ? hyperlinkBean.getType() : null;
                if ("SlideJump".equals(type)) {
                    EventBus.getDefault().post(new EventMessage("SlideJump", (hyperlinkBean != null ? hyperlinkBean.getContent() : null)));
                } else if ("Http".equals(type)) {
                    Context context = this.getContext();
                    Bundle bundle = new Bundle();
                    bundle.putString("url", URLDecoder.decode(hyperlinkBean != null ? hyperlinkBean.getContent() : null, "UTF-8"));
                    BaseUtilsKt.navigateTo((android.app.Activity) context, WebViewActivity.class, bundle);
                }
            }

            return super.onTouchEvent(event);
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always a supported charset, so this rethrow only satisfies the checked
            // exception.
            throw sneakyThrow(e);
        }
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseView(Context context) {
        this(context, null, 0);
    }

    public BaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
