/*
 * Shows a chemical formula by inflating a layout that holds a link icon and a web view, then
 * loading a bundled MathML page into that web view. When the page finishes loading, the current
 * mathText is escaped, wrapped in a centred paragraph and handed to the page's setMathText
 * function through a javascript: URL. Clicking the icon follows the hyperlink: SlideJump posts an
 * event, and Http opens the decoded address in WebViewActivity. As a ShapeGeometry it keeps a
 * shape rectangle and a corner-point cache that every onDraw empties. setStrokeWidth scales the
 * text paint's size.
 */
package com.soldevan.uboardandroid.shape.equation;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.databinding.ViewChemicalEquationBinding;
import com.soldevan.uboardandroid.shape.base.ShapeGeometry;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 化学式
 * */
public final class ChemicalEquationView extends ConstraintLayout implements ShapeGeometry {

    private ViewChemicalEquationBinding binding;
    public Canvas canvas;
    private Paint paint,bPaint,rPaint;
    private final RectF shapeRectF;
    private final List<PointF> points;

    private TextPaint tPaint;
    private int index;
    private HyperlinkBean hyperlinkBean;
    private Path path;
    private final RectF hyperlinkRectF;

    public final Canvas getMCanvas() {
        return canvas;
    }

    public final void setMCanvas(Canvas mCanvas) {
        this.canvas = mCanvas;
    }
    public final String getMathText() {
        return mathText;
    }

    public final void setMathText(String mathText) {
        this.mathText = mathText;
    }

    private String mathText;

    /**
     * Points at the app's assets folder, so the page and anything it loads by relative path come
     * from the APK.
     */
    private final String ASSETS_MATH_ML = "file:///android_asset/math-ml";
    private final String MATH_ML_HTML = ASSETS_MATH_ML +"/math-ml.html";

    private final float unit;
    private final float hyperlinkWidth;


    public ChemicalEquationView(Context context) {
        this(context,null);
    }

    public ChemicalEquationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChemicalEquationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mathText = "";
        points = new ArrayList<>();
        // Sizes derive from screen width: on a 1080-pixel-wide screen the unit is 30 and the link
        // width is 45.
        unit = BaseUtilsKt.getScreenWidth(context)*(1f/36f);
        hyperlinkWidth = unit*3/2;
        hyperlinkRectF = new RectF();
        // Passing true attaches the inflated layout directly to this view, so icon and webView
        // become its children.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_chemical_equation, this,true);
        this.binding = ((ViewChemicalEquationBinding)binding);
        paint = new Paint();
        shapeRectF = new RectF();
        path = new Path();
        tPaint = new TextPaint();
        bPaint = new Paint();
        rPaint = new Paint();
        // Content is read from hyperlinkBean at click time, so a bean set after construction still
        // takes effect.
        this.binding.icon.setOnClickListener( view -> {
            //超链接
            try{
                String type = hyperlinkBean != null ? hyperlinkBean.getType() : null;
                if ("SlideJump".equals(type)) {
                    EventBus.getDefault().post(new EventMessage("SlideJump", hyperlinkBean != null ? hyperlinkBean.getContent() : null));
                } else if ("Http".equals(type)) {
                    Bundle bundle = new Bundle();
                    // The Http content is stored URL-encoded and is decoded before it is passed as
                    // the url extra.
                    bundle.putString("url", URLDecoder.decode(hyperlinkBean != null ? hyperlinkBean.getContent() : null, "UTF-8"));
                    BaseUtilsKt.navigateContextTo(context, WebViewActivity.class, bundle);
                }
            }catch (UnsupportedEncodingException e) {
                // Every Java platform must support UTF-8, so this branch is not reached in
                // practice.
                throw new RuntimeException(e);
            }
        });
        //设置Web视图
        this.binding.webView.loadUrl(MATH_ML_HTML);
        WebView webView = this.binding.webView;
        // The client reacts only to navigation, page completion and certificate errors.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning false lets the web view load every navigation itself instead of
                // handing it to another app.
                return false;
            }
            @Override
            public void onPageFinished(WebView webView, String s) {
                // getMathText is read when the page finishes, so text set before then is shown
                // automatically; text set later needs a direct setHtmlMathText call. The quotes in
                // the style attribute are pre-escaped because the whole string ends up inside a
                // single-quoted JS literal.
                ChemicalEquationView.this.getMBinding().webView.post(() -> ChemicalEquationView.this.setHtmlMathText("<p style=\\\"text-align: center;\\\">"+ escapeJsString(ChemicalEquationView.this.getMathText()) + "</p>"));
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // A certificate error always cancels that load; the page is never shown over a
                // failed handshake.
                if(sslErrorHandler != null) {
                    sslErrorHandler.cancel();
                }
            }
        });
    }


    @Override
    public RectF getRectF() {
        return shapeRectF;
    }

    public final float getMHyperlinkWidth() {
        return hyperlinkWidth;
    }

    public final ViewChemicalEquationBinding getMBinding() {
        return binding;
    }

    public final void setMBinding(ViewChemicalEquationBinding mBinding) {
        binding = mBinding;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final Paint getBPaint() {
        return bPaint;
    }

    public final void setBPaint(Paint bPaint) {
        this.bPaint = bPaint;
    }

    public final Paint getRPaint() {
        return rPaint;
    }

    public final void setRPaint(Paint rPaint) {
        this.rPaint = rPaint;
    }

    public final RectF getShapeRectF() {
        return shapeRectF;
    }

    public final List<PointF> getPoints() {
        return points;
    }


    public final TextPaint getTPaint() {
        return tPaint;
    }

    public final void setTPaint(TextPaint tPaint) {
        this.tPaint = tPaint;
    }

    public final String getASSETS_MATH_ML() {
        return ASSETS_MATH_ML;
    }

    public final String getMATH_ML_HTML() {
        return MATH_ML_HTML;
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

    public final Path getMPath() {
        return path;
    }

    public final void setMPath(Path path) {
        this.path = path;
    }

    public final RectF getHyperlinkRectF() {
        return hyperlinkRectF;
    }

    @Override
    public List<PointF> getCornerPoints() {
        // Corners are recomputed from the current layout on every call.
        points.clear();
        points.addAll(ViewCorners.INSTANCE.getCorners(this));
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
        // The argument acts as a factor on the current text size: a size of 20 with 1.5 gives 30,
        // and calling again gives 45.
        tPaint.setTextSize(tPaint.getTextSize() *strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Emptying the cache forces the next getCornerPoints call to recompute the corners from
        // the current layout.
        points.clear();
    }

    public final void setHtmlMathText(String str) {
        Log.d("MathView","setMathText('" + str + "')");
        // The text is placed unchanged inside single quotes, so callers must pass it through
        // escapeJsString first, as onPageFinished does.
        binding.webView.loadUrl("javascript:setMathText('" + str + "')");
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "";
        }
        // The extra 16 characters of capacity leave room for a few escapes before the builder has
        // to grow.
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
