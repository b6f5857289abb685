/*
 * A ConstraintLayout that represents a video element on the board. It inflates view_video through
 * data binding, lets Glide show the file at path in playIcon, and implements ShapeGeometry so
 * other code can read its rectangle and rotated corner points. Tapping the thumbnail opens
 * PlayActivity with the path; tapping pauseIcon follows the hyperlink, either posting a SlideJump
 * EventMessage on the default EventBus or opening WebViewActivity with the URL-decoded content for
 * an Http link. Width and height come from setSize, or from the laid-out size while both are still
 * zero.
 */
package com.soldevan.uboardandroid.shape.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.databinding.ViewVideoBinding;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.play.PlayActivity;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.PaintFactory;

/**
 * Board view for a video element. Its corner points are recomputed on each request.
 */
public final class VideoView extends ConstraintLayout implements ShapeGeometry {

    /**
     * Null until setHyperlinkBean is called; while it or its type is null, tapping pauseIcon does
     * nothing.
     */
    private HyperlinkBean hyperlinkBean;
    private int index;


    /**
     * Reads path at call time, so setPath must be called first.
     */
    public final void loadImage() {
        String str = this.path;
        Glide.with(getContext()).load(Uri.fromFile( new File( str ) )).into( this.mBinding.playIcon );
    }

    /**
     * A zero in both size fields means no size has been set; getCornerPoints then substitutes the
     * laid-out size.
     */
    private float mWidth;

    private float mHeight;

    public Canvas mCanvas;

    private Bitmap mBitmap;

    // 画笔
    private final Paint paint;

    /**
     * Reused list returned by getCornerPoints; both that method and onDraw clear it, so a caller
     * holding the list sees its contents change.
     */
    private final List<PointF> points;

    private final RectF shapeRectF;

    private String path;

    private ViewVideoBinding mBinding;

    /**
     * Screen width × 0.027777778, with the hyperlink side at 1.5 units; a 1080 px wide screen
     * gives a unit of 30 and a 45 px hyperlink icon.
     */
    private final float unit;

    //跳转超链接区域边长
    private final float mHyperlinkWidth;

    //默认的超链接图标
    private Bitmap mHyperlinkBitmap;

    /**
     * Sets the specified image size
     */
    @Override
    public void setSize(float width, float height) {
        // Both values must stay zero for the layout fallback to apply; if either is non-zero,
        // getCornerPoints uses them as they are.
        mWidth = width;
        mHeight = height;
    }

    @Override
    public RectF getRectF() {
        return shapeRectF;
    }

    @Override
    public void setStrokeWidth(float width) {
        // Stroke width has no effect on this view.
    }

    @Override
    public List<PointF> getCornerPoints() {
        // Fall back to the laid-out size when no size has been set
        if (mWidth == 0f && mHeight == 0f) {
            // Before layout, getWidth and getHeight are 0 as well, so the fallback is tried again
            // on the next call.
            mWidth = getWidth();
            mHeight = getHeight();
        }

        //避免重复add
        // The corners are recomputed on each call, so they reflect the current position, size
        // and rotation.
        points.clear();
        points.addAll( ViewCorners.INSTANCE.getRotatedCorners( this, mWidth, mHeight ) );

        return points;
    }

    public VideoView(Context context) {
        this( context, null, 0, 6, null );
    }

    public VideoView(Context context, AttributeSet attributeSet) {
        this( context, attributeSet, 0, 4, null );
    }

    /**
     * mask bit 2 replaces attributeSet with null and bit 4 replaces defStyleAttr with 0; the
     * one-argument constructor passes 6 to default both, and the two-argument one passes 4.
     */
    public VideoView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this( context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr );
    }

    public VideoView(final Context context, AttributeSet attributeSet, int defStyleAttr) {
        super( context, attributeSet, defStyleAttr );
        this.points = new ArrayList<>();
        new RectF();
        this.shapeRectF = new RectF();
        this.path = "";
        // Attached to this view as its child; the thumbnail, pauseIcon and playIcon bindings used
        // in this class come from this layout.
        ViewDataBinding inflate = DataBindingUtil.inflate(LayoutInflater.from( context ), R.layout.view_video, this, true);
        this.mBinding = (ViewVideoBinding) inflate;
        this.unit = BaseUtilsKt.getScreenWidth( context ) * 0.027777778f;
        this.mHyperlinkWidth = (this.unit * ((float) 3)) / ((float) 2);
        this.mBitmap = Bitmap.createBitmap( 100, 100, Bitmap.Config.ARGB_8888 );
        this.paint = PaintFactory.INSTANCE.createFillPaint();
        Bitmap bitmap = BitmapFactory.decodeResource( MyApp.Companion.getInstance().getResources(), R.mipmap.ic_hyperlink );
        int size = (int) this.mHyperlinkWidth;
        // The decoded icon is scaled to a square whose side is the truncated hyperlink width, with
        // filtering on.
        this.mHyperlinkBitmap = Bitmap.createScaledBitmap( bitmap, size, size, true );
        // getPath is read at tap time, so a path set after construction is used.
        this.mBinding.thumbnail.setOnClickListener( new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString( "path", getPath() );
                // The constructor's context is cast to Activity here, so this view must be created
                // with an Activity context or a tap throws ClassCastException.
                BaseUtilsKt.navigateTo( (android.app.Activity) context, PlayActivity.class, bundle );
            }
        } );
        this.mBinding.pauseIcon.setOnClickListener( new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // URLDecoder.decode declares a checked exception, so the body sits in a try block
                // and anything thrown is passed on through sneakyThrow.
                try {
                    HyperlinkBean bean = getHyperlinkBean();
                    String type = bean != null ? bean.getType() : null;
                    if (type == null) return;
                    // Types are matched by String equality; any type other than SlideJump or Http
                    // is ignored.
                    switch (type) {
                        case "SlideJump": {
                            HyperlinkBean current = getHyperlinkBean();
                            EventBus.getDefault().post( new EventMessage( "SlideJump", current != null ? current.getContent() : null ) );
                            break;
                        }
                        case "Http": {
                            Bundle bundle = new Bundle();
                            HyperlinkBean current = getHyperlinkBean();
                            bundle.putString( "url", URLDecoder.decode( current != null ? current.getContent() : null, "UTF-8" ) );
                            BaseUtilsKt.navigateTo( (android.app.Activity) context, WebViewActivity.class, bundle );
                            break;
                        }
                        default:
                            break;
                    }
                } catch (Throwable thrown) {
                    // sneakyThrow throws by itself, so this throw is never reached and only ends
                    // the path.
                    throw sneakyThrow( thrown );
                }
            }

            // Rethrows the checked decoding exception without wrapping it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        } );
    }

    public final HyperlinkBean getHyperlinkBean() {
        return this.hyperlinkBean;
    }

    public final int getIndex() {
        return this.index;
    }

    public final ViewVideoBinding getMBinding() {
        return this.mBinding;
    }

    public final Bitmap getMBitmap() {
        return this.mBitmap;
    }

    public final Canvas getMCanvas() {
        return this.mCanvas;
    }

    public final float getMHeight() {
        return this.mHeight;
    }

    public final Bitmap getMHyperlinkBitmap() {
        return this.mHyperlinkBitmap;
    }

    public final float getMHyperlinkWidth() {
        return this.mHyperlinkWidth;
    }

    public final float getMWidth() {
        return this.mWidth;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final String getPath() {
        return this.path;
    }

    public final RectF getShapeRectF() {
        return this.shapeRectF;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
        this.hyperlinkBean = hyperlinkBean;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setMBinding(ViewVideoBinding mBinding) {
        this.mBinding = mBinding;
    }

    public final void setMBitmap(Bitmap mBitmap) {
        this.mBitmap = mBitmap;
    }

    public final void setMCanvas(Canvas mCanvas) {
        this.mCanvas = mCanvas;
    }

    public final void setMHeight(float mHeight) {
        this.mHeight = mHeight;
    }

    public final void setMHyperlinkBitmap(Bitmap mHyperlinkBitmap) {
        this.mHyperlinkBitmap = mHyperlinkBitmap;
    }

    public final void setMWidth(float mWidth) {
        this.mWidth = mWidth;
    }

    public final void setPath(String path) {
        this.path = path;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // References to both bitmaps are dropped, and their getters return null from this point
        // on.
        this.mBitmap = null;
        this.mHyperlinkBitmap = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw( canvas );
        // Each draw empties the corner list, so getCornerPoints must be called again after a
        // redraw.
        this.points.clear();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // mWidth and mHeight are not touched here, so a size given to setSize persists through
        // layout changes.
        super.onSizeChanged( width, height, oldWidth, oldHeight );
    }

    @Override
    public void setRectF(RectF rectF) {
        // Values are copied into the existing RectF, so getRectF keeps returning the same object
        // and the argument is not retained.
        this.shapeRectF.set(rectF);
    }


}
