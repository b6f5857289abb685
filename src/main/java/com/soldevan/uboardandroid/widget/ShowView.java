/*
 * Paints the whiteboard's background and keeps an offscreen bitmap of the board's shapes. It
 * starts thumbnail generation through PreviewTask, which calls back into drawBackgroundOn and
 * isElementsVisible. When the surface callback fires, the view registers itself in BoardState and
 * redraws. redraw repaints elementsBitmap from BoardState's child views each time it is called.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;

import com.soldevan.uboardandroid.history.BoardState;
import com.soldevan.uboardandroid.history.PageManager;
import com.soldevan.uboardandroid.listener.SurfaceHolderCallback;
import com.soldevan.uboardandroid.shape.line.base.DrawnPathShape;
import com.soldevan.uboardandroid.utils.CanvasEraser;
import com.soldevan.uboardandroid.view.shape.box.BoxShape;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import unnamed.PaintFactory;

public final class ShowView extends SurfaceView {
    /**
     * Sized to the screen when the view is built, so a later screen size change does not resize
     * it.
     */
    private final Bitmap elementsBitmap;
    private final Canvas elementsCanvas;
    private final Paint strokePaint;
    private final Paint fillPaint;

    /**
     * Only affects which strokes the preview draws; redraw paints all shapes into elementsBitmap
     * either way.
     */
    private boolean elementsVisible = true;
    private String backgroundKey;
    private Bitmap backgroundBitmap;
    private final Matrix backgroundMatrix = new Matrix();

    public ShowView(Context context) {
        this(context, null, 0);
    }

    public ShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        elementsBitmap = Bitmap.createBitmap(BoardState.Companion.getScreenWidth(), BoardState.Companion.getScreenHeight(), Bitmap.Config.ARGB_8888);
        elementsCanvas = new Canvas(elementsBitmap);
        strokePaint = PaintFactory.INSTANCE.createStrokeEraserPaint(3f);
        PaintFactory.INSTANCE.createStrokeEraserPaint(3F);
        fillPaint = PaintFactory.INSTANCE.createEraserPaint();
        // A translucent surface with a transparent background lets views behind the surface show
        // through where nothing is painted.
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setBackgroundColor(Color.TRANSPARENT);
        getHolder().addCallback(new SurfaceHolderCallback(it -> {
            setBackgroundColor(Color.TRANSPARENT);
            BoardState.INSTANCE.setShowView(this);
            redraw();
            return Unit.INSTANCE;
        }));
    }

    // 供预览任务绘制背景
    public static final void drawBackgroundOn(ShowView view, Canvas canvas) {
        view.drawBackground(canvas);
    }

    // 供预览任务读取笔画可见性
    public static final boolean isElementsVisible(ShowView view) {
        return view.elementsVisible;
    }

    /**
     * The page name is stored as the background key. If a background bitmap is set, it is scaled
     * and centred over the page colour; otherwise only the colour is drawn.
     */
    private void drawBackground(Canvas canvas) {
        int backgroundColor = PageManager.Companion.getInstance().getBackgroundColor();
        String backgroundKey = PageManager.Companion.getInstance().getPageName();
        Bitmap bitmap;
        if (Intrinsics.areEqual(backgroundKey, this.backgroundKey)) {
            bitmap = backgroundBitmap;
        } else {
            this.backgroundKey = backgroundKey;
            bitmap = backgroundBitmap;
        }
        if (bitmap != null) {
            canvas.drawColor(backgroundColor);
            float imgWidth = bitmap.getWidth();
            float imgHeight = bitmap.getHeight();
            float imgScale;
            // Landscape images fit the screen width, while portrait and square images fit the
            // height. For example, a 2000x1000 image on 1920x1080 gets a scale of 0.96, which
            // gives 1920x960, tx=0 and ty=60.
            if (imgWidth > imgHeight) {
                imgScale = ((float) BoardState.Companion.getScreenWidth()) / imgWidth;
            } else if (imgWidth < imgHeight) {
                imgScale = ((float) BoardState.Companion.getScreenHeight()) / imgHeight;
            } else {
                imgScale = ((float) BoardState.Companion.getScreenHeight()) / imgHeight;
            }
            // Half the leftover space on each axis centres the scaled image.
            float tx = (BoardState.Companion.getScreenWidth() - imgWidth * imgScale) / 2f;
            float ty = (BoardState.Companion.getScreenHeight() - imgHeight * imgScale) / 2f;
            this.backgroundMatrix.reset();
            this.backgroundMatrix.postScale(imgScale, imgScale);
            this.backgroundMatrix.postTranslate(tx, ty);
            canvas.drawBitmap(bitmap, backgroundMatrix, null);
        } else {
            canvas.drawColor(backgroundColor);
        }
    }

    /**
     * 重绘所有笔画
     */
    public final void redraw() {
        // 200ms后在界面上重绘，并生成缩略图
        new Handler().postDelayed(new PreviewTask(this), 200);
        CanvasEraser.instance.clearCanvas(elementsCanvas);
        // 绘制形状
        if (!BoardState.INSTANCE.getChildViews().isEmpty()) {
            for (Object view : BoardState.INSTANCE.getChildViews()) {
                if (view instanceof DrawnPathShape) {
                    ((DrawnPathShape) view).draw(elementsCanvas);
                } else if (view instanceof BoxShape) {
                    // Copies the box's stroke width so the outline pass matches its width. The
                    // same path is then drawn again with the fill paint.
                    strokePaint.setStrokeWidth(((BoxShape) view).getPaint().getStrokeWidth());
                    elementsCanvas.drawPath(((BoxShape) view).getPath(), strokePaint);
                    elementsCanvas.drawPath(((BoxShape) view).getPath(), fillPaint);
                }
            }
        }
    }

    public final Bitmap getElementsBitmap() {
        return elementsBitmap;
    }

    /**
     * 设置笔画可见性
     */
    public final void setElementsVisible(boolean visible) {
        // Skips the redraw, and the extra preview task it posts, when nothing changes.
        if (elementsVisible == visible) return;
        elementsVisible = visible;
        redraw();
    }
}
