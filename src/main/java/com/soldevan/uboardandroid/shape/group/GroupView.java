/*
 * A frame container used as a group shape, with a shape rectangle, a corner-point cache and an
 * optional hyperlink. The link icon is decoded once and scaled to a square of hyperlinkWidth
 * pixels. Whoever places the icon must also set hyperlinkRectF to match, because touches are
 * tested against that rectangle. With no hyperlink every touch is consumed here. A press inside
 * the rectangle posts a SlideJump event or opens the decoded Http address in WebViewActivity.
 */
package com.soldevan.uboardandroid.shape.group;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public final class GroupView extends FrameLayout implements ShapeGeometry {
    private final List<PointF> points;
    private final RectF shapeRectF;

    private Bitmap hyperlinkBitmap;
    private RectF hyperlinkRectF;

    private HyperlinkBean hyperlinkBean;
    private int index;

    private final float unit;
    private final float hyperlinkWidth;

    public GroupView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        // On a 1440-pixel-wide screen the unit is 40 and the link width is 60.
        unit = BaseUtilsKt.getScreenWidth(context)*(1f/36f);
        hyperlinkWidth = unit*3/2;
        points = new ArrayList<>();
        hyperlinkRectF = new RectF();
        shapeRectF = new RectF();
        //获取超链接图标
        hyperlinkBitmap = BitmapFactory.decodeResource(MyApp.Companion.getInstance().getResources(), R.drawable.hyperlink);
        // The cast truncates the width: a 1000-pixel screen gives 41.67, so the icon is 41 by 41.
        hyperlinkBitmap = Bitmap.createScaledBitmap(hyperlinkBitmap,(int)hyperlinkWidth,(int)hyperlinkWidth,true);
    }

    public GroupView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public GroupView(Context context) {
        this(context, null);
    }

    @Override
    public RectF getRectF() {
        return shapeRectF;
    }

    @Override
    public List<PointF> getCornerPoints() {
        // Filled on first use after a draw and kept until onDraw clears it.
        if(points.isEmpty()) {
            points.addAll(ViewCorners.INSTANCE.getCorners(this));
        }
        return points;
    }

    @Override
    public void setRectF(RectF rectF) {
        shapeRectF.set(rectF);
    }

    @Override
    public void setSize(float width, float height) {
    }
    @Override
    public void setStrokeWidth(float strokeWidth) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        points.clear();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (hyperlinkBitmap != null) {
            if (hyperlinkBitmap.isRecycled()) {
            }
        }
        // After detaching, getMHyperlinkBitmap returns null until setMHyperlinkBitmap supplies a
        // new bitmap.
        hyperlinkBitmap = null;
    }


    public final float getMHyperlinkWidth() {
        return hyperlinkWidth;
    }

    public final Bitmap getMHyperlinkBitmap() {
        return hyperlinkBitmap;
    }

    public final void setMHyperlinkBitmap(Bitmap hyperlinkBitmap) {
        this.hyperlinkBitmap = hyperlinkBitmap;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final HyperlinkBean getHyperlinkBean() {
        return hyperlinkBean;
    }

    public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
        this.hyperlinkBean = hyperlinkBean;
    }

    public final RectF getHyperlinkRectF() {
        return hyperlinkRectF;
    }

    public final void setHyperlinkRectF(RectF hyperlinkRectF) {
        this.hyperlinkRectF = hyperlinkRectF;
    }

    public final RectF getShapeRectF() {
        return shapeRectF;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a hyperlink, returning true claims every gesture before the link check or the
        // frame's own handling.
        if(hyperlinkBean == null) {
            return true;
        }
        // Action 0 is ACTION_DOWN, so the link fires as soon as the finger goes down and not on
        // release.
        if (event.getActionMasked() == 0) {
            // hyperlinkRectF starts empty, and an empty RectF contains no point, so nothing fires
            // until a real rectangle is set.
            if (hyperlinkRectF.contains(event.getX(),event.getY())) {
                //超链接
                try {
                    String type = hyperlinkBean != null ? hyperlinkBean.getType() : null;
                    if ("SlideJump".equals(type)) {
                        EventBus.getDefault().post(new EventMessage("SlideJump", hyperlinkBean != null ? hyperlinkBean.getContent() : null));
                    } else if ("Http".equals(type)) {
                        Context context = getContext();
                        Bundle bundle = new Bundle();
                        // The Http content is decoded from URL encoding before it becomes the url
                        // extra.
                        bundle.putString("url", URLDecoder.decode(hyperlinkBean != null ? hyperlinkBean.getContent() : null, "UTF-8"));
                        BaseUtilsKt.navigateContextTo(context, WebViewActivity.class, bundle);
                    }
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // After a link press the event still reaches the frame's own handling, which decides
        // whether later events of the gesture arrive.
        return super.onTouchEvent(event);
    }
}
