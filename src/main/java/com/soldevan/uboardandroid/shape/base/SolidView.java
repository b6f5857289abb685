/*
 * An abstract, non-editable view that renders a shape into its own bitmap and uses it as its
 * background, with an optional link icon on the left. On each positive size, onSizeChanged makes a
 * new bitmap and canvas and mirrors the box through drawByQuadrant into the subclass's
 * computeShape. It then hands the shared corner list to buildPaths so the subclass fills four
 * paths, which are painted in a fixed order. Detaching recycles both bitmaps, and attaching
 * rebuilds them, rerunning the size step when a size is already known. A press on the icon opens a
 * web page or posts a slide jump event.
 */
package com.soldevan.uboardandroid.shape.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;
import com.soldevan.uboardandroid.utils.QuadrantHelper;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public abstract class SolidView extends View implements ShapeGeometry {
	/**
	 * Rotated corners, cached by getCornerPoints until the next onDraw empties the list.
	 */
	private final List<PointF> cornerPoints;
	/**
	 * 图形的宽高。
	 */
	private float width;
	private float height;
	private final float unitSize;
	private final float hyperlinkWidth;
	/**
	 * Starts at OriginPoint; this class only stores and returns it.
	 */
	private QuadrantHelper.Quadrant quadrantOfDrawing;
	private Paint normalPaint;
	private Paint effectPaint;
	private Paint fillPaint;
	private final RectF shapeRectF;
	/**
	 * Mirror selector for drawByQuadrant; a value outside 1 to 4 means computeShape is not called
	 * at all.
	 */
	private int quadrant;

	/**
	 * Handed to buildPaths after computeShape; this class never fills it itself.
	 */
	private final List<PointF> cornerPointsTemp;
	private final PathMeasure pathMeasure;
	private final RectF ovalRectF;
	private final RectF ovalBottomRectF;
	private final Path ovalTempPath;
	/**
	 * Filled by subclasses in buildPaths; onSizeChanged paints topFillPath, fillPath, effectPath
	 * and then normalPath, so normalPath lands on top.
	 */
	private final Path normalPath;
	private final Path effectPath;
	private final Path fillPath;
	private final Path topFillPath;

	private int index;
	private Bitmap bitmap;
	public Canvas canvas;

	private final RectF hyperlinkRectF;
	private HyperlinkBean hyperlinkBean;
	private Bitmap hyperlinkBitmap;

	public SolidView(@NonNull Context context) {
			this(context, null);
	}

	public SolidView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
	}

	public SolidView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			quadrantOfDrawing = QuadrantHelper.Quadrant.OriginPoint;
			cornerPoints = new ArrayList<>();
			shapeRectF = new RectF();
			unitSize = BaseUtilsKt.getScreenWidth(context) *
							0.027777778F;
			hyperlinkWidth = unitSize * 3 / 2;

			cornerPointsTemp = new ArrayList<>();

			pathMeasure = new PathMeasure();

			ovalRectF = new RectF();
			ovalBottomRectF = new RectF();
			ovalTempPath = new Path();

			// Placeholder until the first positive onSizeChanged makes a bitmap of the view's
			// size.
			bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

			hyperlinkRectF = new RectF();

			normalPath = new Path();
			effectPath = new Path();
			fillPath = new Path();
			topFillPath = new Path();

			normalPaint = new Paint();
			effectPaint = new Paint();
			fillPaint = new Paint();
			quadrant = 1;

			// The icon is a square of one and a half units; ShapeView builds its icon with the
			// same helper.
			hyperlinkBitmap = createHyperlinkBitmap(hyperlinkWidth);
	}

	/** The link icon, scaled to a square of the given side. */
	static Bitmap createHyperlinkBitmap(float side) {
			// Decodes the icon through the application instance's resources and scales it with
			// filtering to the side truncated to int, so 45.9 gives 45 pixels; a side below 1
			// truncates to 0, which createScaledBitmap rejects.
			return Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(MyApp.Companion.getInstance().getResources(), R.drawable.icon_linkjump),
							(int) side, (int) side, true);
	}

	/**
	 * 根据象限设置不同的绘制形状。
	 *
	 * @param startX 绘制形状矩形左上角起点的 x 坐标。
	 * @param startY 绘制形状矩形左上角起点的 y 坐标。
	 * @param stopX  绘制形状矩形右下角终点的 x 坐标。
	 * @param stopY  绘制形状矩形右下角终点的 y 坐标。
	 */
	private void drawByQuadrant(float startX, float startY, float stopX, float stopY) {
			// Mirrors the box; with (0,0,100,100), quadrant 2 passes (100,0,0,100), 3 passes
			// (100,100,0,0) and 4 passes (0,100,100,0).
			switch (quadrant) {
					case 1:
							computeShape(startX, startY, stopX, stopY);
							break;
					case 2:
							computeShape(stopX, startY, startX, stopY);
							break;
					case 3:
							computeShape(stopX, stopY, startX, startY);
							break;
					case 4:
							computeShape(startX, stopY, stopX, startY);
							break;
			}
	}

	/**
	 * 由子类根据角点构建各绘制路径。
	 */
	public abstract void buildPaths(List<PointF> points);

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
			super.onDraw(canvas);
			// Forces getCornerPoints to recompute its corners on the next call after this draw.
			cornerPoints.clear();
	}

	@Override
	protected void onAttachedToWindow() {
			super.onAttachedToWindow();
			// A previous detach recycled and cleared both bitmaps. The icon is rebuilt here, and
			// when the view already has a size, onSizeChanged is rerun with that size as both new
			// and old to render the background again.
			if (hyperlinkBitmap == null) {
					hyperlinkBitmap = createHyperlinkBitmap(hyperlinkWidth);
			}
			if (bitmap == null && getWidth() > 0 && getHeight() > 0) {
					onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
			}
	}

	@Override
	protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			// Recycling frees the pixel memory, and the nulls mark both bitmaps for rebuilding in
			// onAttachedToWindow.
			if (bitmap != null) bitmap.recycle();
			bitmap = null;
			if (hyperlinkBitmap != null) hyperlinkBitmap.recycle();
			hyperlinkBitmap = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A zero or negative size paints nothing and keeps the previous bitmap, canvas and
			// background.
			if (w > 0 && h > 0) {
					bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					if (hyperlinkBean != null) {
							// The tap area is a hyperlinkWidth square centred on the left edge:
							// with h 100 and width 45 it covers y 27.5 to 72.5.
							hyperlinkRectF.set(0, (h - hyperlinkWidth) / 2,
											hyperlinkWidth, (h + hyperlinkWidth) / 2);
							// There is no one-pixel inset here: the box runs from the icon's right
							// edge to the full width and height.
							drawByQuadrant(hyperlinkWidth, 0, w, h);
							// The icon is drawn at x 0 and centred vertically; a 45-pixel icon in
							// a 100-pixel view lands at y 27.5.
							canvas.drawBitmap(hyperlinkBitmap, 0,
											(h - hyperlinkBitmap.getHeight()) / 2f,
											null);
					} else {
							drawByQuadrant(0, 0, w, h);
					}

					// Runs after computeShape, so buildPaths sees the state computeShape has just
					// left.
					buildPaths(cornerPointsTemp);

					// The two fills go first, then the effect stroke, then the normal stroke, each
					// with its own paint.
					canvas.drawPath(topFillPath, fillPaint);
					canvas.drawPath(fillPath, fillPaint);
					canvas.drawPath(effectPath, effectPaint);


					canvas.drawPath(normalPath, normalPaint);
					// The rendered bitmap replaces the view's background.
					setBackground(new BitmapDrawable(bitmap));
			}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
			// Without a link, every event is consumed here and View's own handling never runs.
			if (hyperlinkBean == null) return true;
			switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
							// Only a press inside the icon acts; a press elsewhere falls through
							// to View handling rather than returning false.
							if (hyperlinkRectF.contains(event.getX(), event.getY())) {
									String type = hyperlinkBean != null ? hyperlinkBean.getType() : null;
									if (type != null) {
											switch (type) {
													case "Http":
															Context context = getContext();
															Intrinsics.checkNotNullExpressionValue(context, "context");
															Bundle bundle = new Bundle();
															try {
																	// The content is URL-decoded as UTF-8 and passed
																	// under the key url; every Java platform must
																	// support UTF-8, so the catch is not expected to
																	// run.
																	bundle.putString("url",
																					URLDecoder.decode(
																									hyperlinkBean != null
																													? hyperlinkBean.getContent()
																													: null,
																									"UTF-8"));
															} catch (UnsupportedEncodingException e) {
																	throw new IllegalStateException(e);
															}
															BaseUtilsKt.navigateContextTo(context, WebViewActivity.class
																			, bundle);
															break;
													case "SlideJump":
															// Slide jumps are posted on the default EventBus
															// with the raw content for whichever subscriber
															// handles them.
															EventBus
																			.getDefault()
																			.post(new EventMessage("SlideJump",
																							hyperlinkBean != null
																											? hyperlinkBean.getContent()
																											: null
																			));
															break;
											}
									}
							}
							break;
					case MotionEvent.ACTION_UP:
					default:
							break;
			}
			// With a link set, every event, including a press that opened a link, still goes to
			// View's own handling, whose result decides whether the gesture continues.
			return super.onTouchEvent(event);
	}

	/**
	 * @param startX 绘制形状矩形左上角起点的 x 坐标。
	 * @param startY 绘制形状矩形左上角起点的 y 坐标。
	 * @param stopX  绘制形状矩形右下角终点的 x 坐标。
	 * @param stopY  绘制形状矩形右下角终点的 y 坐标。
	 */
	public abstract void computeShape(float startX, float startY, float stopX, float stopY);

	@Override
	public void setStrokeWidth(float width) {
	}

	@Override
	public List<PointF> getCornerPoints() {
			// Sizes from setSize take priority; only when both are zero does the method fall back
			// to the laid-out size.
			if (width == 0f && height == 0f) {
					width = getWidth();
					height = getHeight();
			}
			// The cached list itself is returned, so any changes a caller makes last until the
			// next onDraw clears it.
			if (cornerPoints.isEmpty()) cornerPoints.addAll(
							ViewCorners.INSTANCE.getRotatedCorners(this, width, height));
			return cornerPoints;
	}

	@Override
	public void setSize(float width, float height) {
			this.width = width;
			this.height = height;
	}

	@Override
	public RectF getRectF() {
			return shapeRectF;
	}

	@Override
	public void setRectF(@NonNull RectF rectF) {
			// Copies the values into the owned rectangle rather than keeping the argument.
			shapeRectF.set(rectF);
	}

	public final QuadrantHelper.Quadrant getQuadrantOfDrawing() {
			return quadrantOfDrawing;
	}

	public final void setQuadrantOfDrawing(QuadrantHelper.Quadrant quadrantOfDrawing) {
			// A null value is rejected with Kotlin's null-parameter exception; the other paint
			// setters follow the same rule.
			Intrinsics.checkNotNullParameter(quadrantOfDrawing, "<set-?>");
			this.quadrantOfDrawing = quadrantOfDrawing;
	}

	public final Paint getNormalPaint() {
			return normalPaint;
	}

	public final void setNormalPaint(@NonNull Paint normalPaint) {
			Intrinsics.checkNotNullParameter(normalPaint, "<set-?>");
			this.normalPaint = normalPaint;
	}

	public final Paint getEffectPaint() {
			return effectPaint;
	}

	public final void setEffectPaint(@NonNull Paint effectPaint) {
			Intrinsics.checkNotNullParameter(effectPaint, "<set-?>");
			this.effectPaint = effectPaint;
	}

	public final Paint getFillPaint() {
			return fillPaint;
	}

	public final void setFillPaint(@NonNull Paint fillPaint) {
			Intrinsics.checkNotNullParameter(fillPaint, "<set-?>");
			this.fillPaint = fillPaint;
	}

	public final int getQuadrant() {
			return quadrant;
	}

	public final void setQuadrant(int quadrant) {
			this.quadrant = quadrant;
	}

	public final float getMWidth() {
			return width;
	}

	public final void setMWidth(float width) {
			this.width = width;
	}

	public final float getMHeight() {
			return height;
	}

	public final void setMHeight(float height) {
			this.height = height;
	}

	public final float getMHyperlinkWidth() {
			return hyperlinkWidth;
	}

	public final RectF getShapeRectF() {
			return shapeRectF;
	}

	public final List<PointF> getMCornerPointsTemp() {
			return cornerPointsTemp;
	}

	public final PathMeasure getPathMeasure() {
			return pathMeasure;
	}

	public final RectF getMOvalRectF() {
			return ovalRectF;
	}

	public final RectF getMOvalBottomRectF() {
			return ovalBottomRectF;
	}

	public final Path getMOvalTempPath() {
			return ovalTempPath;
	}

	protected final Path getMNormalPath() {
			return normalPath;
	}

	protected final Path getMEffectPath() {
			return effectPath;
	}

	protected final Path getMFillPath() {
			return fillPath;
	}

	protected final Path getMTopFillPath() {
			return topFillPath;
	}

	public final int getIndex() {
			return index;
	}

	public final void setIndex(int index) {
			this.index = index;
	}

	@Nullable
	public final Bitmap getMBitmap() {
			return bitmap;
	}

	public final void setMBitmap(@Nullable Bitmap bitmap) {
			this.bitmap = bitmap;
	}

	@NonNull
	public final Canvas getMCanvas() {
			// Throws Kotlin's uninitialized-property exception until a positive onSizeChanged or
			// setMCanvas has supplied a canvas.
			Canvas currentCanvas = canvas;
			if (currentCanvas == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mCanvas");
			}

			return currentCanvas;
	}

	public final void setMCanvas(@NonNull Canvas canvas) {
			Intrinsics.checkNotNullParameter(canvas, "<set-?>");
			this.canvas = canvas;
	}

	public final HyperlinkBean getHyperlinkBean() {
			return hyperlinkBean;
	}

	/**
	 * Painting picks the link up on the next positive onSizeChanged, while touch handling uses it
	 * at once.
	 */
	public final void setHyperlinkBean(HyperlinkBean hyperlinkBean) {
			this.hyperlinkBean = hyperlinkBean;
	}
}
