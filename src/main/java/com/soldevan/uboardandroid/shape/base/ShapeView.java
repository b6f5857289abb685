/*
 * An editable text box that paints its own shape into a bitmap and uses it as its background,
 * optionally with a tappable link icon on the left edge. Whenever the view gets a positive size,
 * onSizeChanged builds a fresh bitmap and canvas and mirrors the box through drawByQuadrant into
 * drawShape. drawShape lets computeShape run and then has buildPath trace the shared corner list
 * into path. The path is then filled, overlaid and stroked, and the bitmap becomes the background.
 * Touches are swallowed when no link is set; with a link, a press on the icon opens a web page or
 * posts a slide jump event.
 */
package com.soldevan.uboardandroid.shape.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HyperlinkBean;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.utils.ViewCorners;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

public class ShapeView extends AppCompatEditText
		implements ShapeGeometry {
	/**
	 * Rotated corners, filled lazily by getCornerPoints and emptied on every onDraw, so the first
	 * read after a draw recomputes them.
	 */
	private final List<PointF> cornerPoints = new ArrayList<>();
	/**
	 * 图形的宽高。
	 */
	private float width;
	private float height;
	private final float unitSize;
	private final float hyperlinkWidth;
	private Paint borderPaint;
	private Paint fillPaint;
	private final RectF shapeRectF;
	private Path path;
	/**
	 * Picks how drawByQuadrant mirrors the box; only 1 to 4 are handled, and any other value
	 * leaves path as it already was.
	 */
	private int quadrant;

	/**
	 * Traced by buildPath on every positive resize; nothing in this class adds to it, so its
	 * points come through getMCornerPointsTemp.
	 */
	private final List<TouchPointF> cornerPointsTemp;

	private final List<TouchPointF> sectorPointsTemp;
	private final PathMeasure pathMeasure;
	private final RectF ovalRectF;
	private final Path ovalTempPath;

	private int index;
	private Bitmap bitmap;
	public Canvas canvas;

	private final RectF hyperlinkRectF;
	private HyperlinkBean hyperlinkBean;
	private Bitmap hyperlinkBitmap;

	public ShapeView(@NonNull Context context) {
			this(context, null);
	}

	public ShapeView(Context context, @Nullable AttributeSet attrs) {
			this(context, attrs, 0);
	}

	public ShapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
			super(context, attrs, defStyleAttr);
			// About one thirty-sixth of the screen width: a 1080-pixel screen gives a unit of 30
			// and a link width of 45.
			unitSize = BaseUtilsKt.getScreenWidth(context) *
							0.027777778F;
			hyperlinkWidth = unitSize * 3 / 2;
			borderPaint = new Paint();
			fillPaint = new Paint();
			shapeRectF = new RectF();
			path = new Path();
			quadrant = 1;

			cornerPointsTemp = new ArrayList<>();

			sectorPointsTemp = new ArrayList<>();

			pathMeasure = new PathMeasure();
			ovalRectF = new RectF();
			ovalTempPath = new Path();

			// Placeholder so bitmap is not null before the first positive onSizeChanged replaces
			// it with one of the view's size.
			bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);

			hyperlinkRectF = new RectF();
			hyperlinkBitmap = SolidView.createHyperlinkBitmap(hyperlinkWidth);
	}

	/**
	 * Traces the points as one closed polygon. The first point resets path and moves there, middle
	 * points add lines, and the last adds a line and closes back to the start. Each position comes
	 * from indexOf, so a point equal in x and y to an earlier one takes that earlier index. An
	 * empty list leaves path untouched, and a lone point is index 0 and only moves.
	 */
	private void buildPath(List<TouchPointF> points) {
			for (TouchPointF point : points) {
					int index = points.indexOf(point);
					if (index == 0) {
							path.reset();
							path.moveTo(point.x, point.y);
					} else if (index == CollectionsKt.getLastIndex(points)) {
							path.lineTo(point.x, point.y);
							path.close();
					} else {
							path.lineTo(point.x, point.y);
					}
			}
	}

	/**
	 * 根据象限设置不同的绘制形状。
	 *
	 * @param startX 绘制形状矩形左上角起点的 x 坐标。
	 * @param startY 绘制形状矩形左上角起点的 y 坐标。
	 * @param stopX  绘制形状矩形右下角终点的 x 坐标。
	 * @param stopY  绘制形状矩形右下角终点的 y 坐标。
	 */
	private void drawByQuadrant(int startX, int startY, int stopX, int stopY) {
			// Mirrors the box before drawing; with (1,1,99,99), quadrant 2 passes (99,1,1,99) to
			// flip horizontally, 3 passes (99,99,1,1) to flip both ways, and 4 passes (1,99,99,1)
			// to flip vertically.
			switch (quadrant) {
					case 1:
							drawShape(startX, startY, stopX, stopY);
							break;
					case 2:
							drawShape(stopX, startY, startX, stopY);
							break;
					case 3:
							drawShape(stopX, stopY, startX, startY);
							break;
					case 4:
							drawShape(startX, stopY, stopX, startY);
							break;
			}
	}

	/**
	 * 绘制形状。不同的子类实现根据 startX，startY，stopX，stopY 绘制各自的形状。
	 */
	public void drawShape(int startX, int startY, int stopX, int stopY) {
			// computeShape is empty here, so buildPath traces whatever the corner list already
			// holds unless a subclass overrides computeShape.
			computeShape(startX, startY, stopX, stopY);
			buildPath(cornerPointsTemp);
	}

	@Override
	protected void onDraw(@NonNull Canvas canvas) {
			super.onDraw(canvas);
			// Drops the cached corners so getCornerPoints computes them afresh on its next call
			// instead of returning values from before this draw.
			cornerPoints.clear();
	}

	@Override
	protected void onDetachedFromWindow() {
			super.onDetachedFromWindow();
			if (bitmap != null) bitmap.isRecycled();
			// Both references are cleared on detach; onSizeChanged recreates the link icon when it
			// finds it null.
			bitmap = null;
			if (hyperlinkBitmap != null) hyperlinkBitmap.isRecycled();
			hyperlinkBitmap = null;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// A zero or negative size skips all painting and keeps the previous bitmap, canvas and
			// background.
			if (w > 0 && h > 0) {
					// A new bitmap is made on every size change, and canvas is bound to it, so
					// getMCanvas only works after the first positive size.
					bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
					canvas = new Canvas(bitmap);
					if (hyperlinkBean != null) {
							if (hyperlinkBitmap == null) {
									hyperlinkBitmap = SolidView.createHyperlinkBitmap(hyperlinkWidth);
							}
							// The shape box starts one pixel past the icon and keeps a one-pixel
							// inset on the other sides.
							drawByQuadrant(hyperlinkBitmap.getWidth() + 1, 1, w - 1, h - 1);
							// The tap area is a hyperlinkWidth square at the left, centred
							// vertically: with h 100 and width 45 it spans y 27.5 to 72.5.
							hyperlinkRectF.set(0, (h - hyperlinkWidth) / 2,
											hyperlinkWidth, (h + hyperlinkWidth) / 2);
							canvas.drawBitmap(hyperlinkBitmap, 0,
											(h - hyperlinkBitmap.getHeight()) / 2f,
											null);
					} else {
							drawByQuadrant(1, 1, w - 1, h - 1);
					}
					// The fill is painted first, then any subclass overlay, then the border, so
					// the outline sits on top of both.
					canvas.drawPath(path, fillPaint);
					drawOverlay(canvas);
					canvas.drawPath(path, borderPaint);
					setBackground(new BitmapDrawable(bitmap));
			}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
			// Without a link, every event is consumed here and never reaches the text view's own
			// handling.
			if (hyperlinkBean == null) return true;
			// Text input is switched off while pressed so the touch does not open editing; UP and
			// CANCEL switch it back on.
			setInputType(InputType.TYPE_NULL);
			switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN:
							// Only a press inside the icon area acts on the link, and type strings
							// other than Http and SlideJump do nothing.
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
							} else {
									// A press outside the icon restores text input and returns
									// false, so the view does not receive the rest of this
									// gesture.
									setInputType(InputType.TYPE_CLASS_TEXT);
									return false;
							}
							break;
					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_CANCEL:
							setInputType(InputType.TYPE_CLASS_TEXT);
							break;
			}
			// Icon presses, UP and CANCEL still go on to the normal text-view handling after the
			// link work above.
			return super.onTouchEvent(event);
	}

	/**
	 * 通过实现该方法进行额外的绘制覆盖层，在其中定义具体的绘制操作。
	 */
	public void drawOverlay(Canvas canvas) {
	}

	/**
	 * @param startX 绘制形状矩形左上角起点的 x 坐标。
	 * @param startY 绘制形状矩形左上角起点的 y 坐标。
	 * @param stopX  绘制形状矩形右下角终点的 x 坐标。
	 * @param stopY  绘制形状矩形右下角终点的 y 坐标。
	 */
	public void computeShape(float startX, float startY,
															float stopX, float stopY) {
	}

	@Override
	public void setStrokeWidth(float width) {
	}

	@Override
	public List<PointF> getCornerPoints() {
			// Sizes from setSize take priority; only when both are zero does the method fall back
			// to the laid-out size, and a single zero is kept.
			if (width == 0f && height == 0f) {
					width = getWidth();
					height = getHeight();
			}
			// The corners are computed at most once between draws, and callers get the cached list
			// itself, so changes they make last until the next onDraw.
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
			// Copies the values into the owned rectangle, so later changes to the argument do not
			// reach this view.
			shapeRectF.set(rectF);
	}

	public final Paint getBorderPaint() {
			return borderPaint;
	}

	public final void setBorderPaint(@NonNull Paint borderPaint) {
			Intrinsics.checkNotNullParameter(borderPaint, "<set-?>");
			this.borderPaint = borderPaint;
	}

	public final Paint getFillPaint() {
			return fillPaint;
	}

	public final void setFillPaint(@NonNull Paint fillPaint) {
			Intrinsics.checkNotNullParameter(fillPaint, "<set-?>");
			this.fillPaint = fillPaint;
	}

	public final Path getMPath() {
			return path;
	}

	/**
	 * The replacement path is what the next onSizeChanged fills and strokes.
	 */
	public final void setMPath(@NonNull Path path) {
			Intrinsics.checkNotNullParameter(path, "<set-?>");
			this.path = path;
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

	public final List<TouchPointF> getMCornerPointsTemp() {
			return cornerPointsTemp;
	}

	public final List<TouchPointF> getMSectorPointsTemp() {
			return sectorPointsTemp;
	}

	public final PathMeasure getPathMeasure() {
			return pathMeasure;
	}

	public final RectF getMOvalRectF() {
			return ovalRectF;
	}

	public final Path getMOvalTempPath() {
			return ovalTempPath;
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
