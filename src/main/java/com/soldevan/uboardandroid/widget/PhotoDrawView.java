/*
 * A View that shows a bitmap fitted and centred in the view and lets the user draw coloured
 * strokes on it in PEN mode. rebuildBitmap works out the fit scale and centring offsets and copies
 * the source into a mutable drawBitmap. onDraw shifts and scales the canvas by those values, draws
 * the copy and puts the live path on top. clampX and clampY map touch points back to bitmap
 * coordinates, and on release each stroke is stored as a GraffitiPathBean and painted into
 * drawBitmap. setImageBitmap replaces the image and drops stored strokes.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.bean.GraffitiPathBean;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.utils.EventBus;

import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoDrawView extends View {
    private Bitmap sourceBitmap;//图片数据
    /**
     * Mutable RGB_565 copy of the source that holds the committed strokes; this, not sourceBitmap,
     * is what gets drawn.
     */
    private Bitmap drawBitmap;
    private Canvas drawCanvas;
    private int penColor;
    private float prevX; //上一个
    private float prevY; //上一个
    private float curX;  //当前xy坐标
    private float curY;  //当前xy坐标
    private float downStartX;
    private float downStartY;
    private DrawMode currentMode = DrawMode.NORMAL;
    /**
     * Extra pan and zoom on top of the fit transform; only setCurrentType writes them, resetting
     * to no pan and zoom 1 for NORMAL.
     */
    private float translateX = 0;
    private float translateY = 0;
    private float zoom = 1;
    /**
     * Committed strokes, replayed into a fresh drawBitmap whenever it is rebuilt.
     */
    private CopyOnWriteArrayList<GraffitiPathBean> graffitiPaths = new CopyOnWriteArrayList<>();
    private Path path;
    private Paint paint;
    private int rotation = 0;
    private float centerX;
    private float centerY;
    private float offsetX;
    private float offsetY;
    private float fitScale;  //fitCenter模式时的缩放比
    /**
     * Image size in view pixels after fitting, before zoom.
     */
    private int scaledWidth;
    private int scaledHeight;

    public enum DrawMode{
        PEN,  //带色笔迹
        NORMAL  //正常显示模式
    }

    public PhotoDrawView(Context context) {
        this(context, null);
    }

    public PhotoDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    private void initPaint(Context context) {
        penColor = Color.RED;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(penColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draw only while a live source image exists and its working copy has not been recycled.
        if(sourceBitmap != null && !sourceBitmap.isRecycled() && !drawBitmap.isRecycled()) {
            canvas.save();
            drawContent(canvas);
            canvas.restore();
        }
    }

    private void drawContent(Canvas canvas) {
        //设置画布转换
        canvas.translate(offsetX + translateX, offsetY + translateY);
        canvas.scale(fitScale * zoom, fitScale * zoom);
        canvas.save();
        //只绘制图片所在的区域，否则拖动时会溢出
        canvas.clipRect(0,0,sourceBitmap.getWidth(),sourceBitmap.getHeight());
        canvas.drawBitmap(drawBitmap, 0, 0, null);
        // The live stroke is drawn after the bitmap, so it shows above committed strokes; it is
        // drawn only in PEN mode.
        if(path != null) {
            if (currentMode == DrawMode.PEN) {
                paint.setColor(penColor);
                canvas.drawPath(path, paint);
            }
        }
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(rotation != 0){
            this.sourceBitmap = rotateBitmap(sourceBitmap,rotation,true);
        }
        rebuildBitmap();
    }

    public static Bitmap rotateBitmap(Bitmap buffer, int orientationDegree,boolean clear) {
        // Rotates about the bitmap centre; with clear set, the input is recycled after a
        // successful copy. On OutOfMemoryError it returns null and leaves the input as it was.
        Matrix m = new Matrix();
        m.setRotate(orientationDegree, (float) buffer.getWidth() / 2, (float) buffer.getHeight() / 2);
        try {
            Bitmap bmp = Bitmap.createBitmap(buffer, 0, 0, buffer.getWidth(), buffer.getHeight(), m, true);
            if(clear){
                buffer.recycle();
            }
            return bmp;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return null;
    }
    /**
     * 按window center fix 模式重新计算图片显示大小
     */
    private void rebuildBitmap() {
        if(sourceBitmap != null) {
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            centerX = (float) width / 2;
            centerY = (float) height / 2;
            if(drawBitmap != null){
                drawBitmap.recycle();
            }
            // The copy starts with no strokes, which is why the stored ones are redrawn below.
            drawBitmap = sourceBitmap.copy(Bitmap.Config.RGB_565,true);
            drawCanvas = new Canvas(drawBitmap);
            // Example: a 2000x1000 image in a 1000x800 view gives widthScale 2 and heightScale
            // 1.25, so width limits it: fitScale 0.5, scaled size 1000x500, offsetX 0, offsetY
            // 150.
            float widthScale = 1.0f * width / getWidth();
            float heightScale = 1.0f * height / getHeight();
            if (widthScale > heightScale) {//图片宽度为瓶颈
                fitScale = 1 / widthScale;
                scaledWidth = getWidth();
                scaledHeight = (int) (fitScale * height);
            } else {
                fitScale = 1 / heightScale;
                scaledHeight = getHeight();
                scaledWidth = (int) (fitScale * width);
            }
            offsetX = (getWidth() - scaledWidth) / 2f;
            offsetY = (getHeight() - scaledHeight) / 2f;

            if(graffitiPaths.size() > 0){
                paint.setAntiAlias(true);
                paint.setDither(true);
                for (GraffitiPathBean graffitiPathBean : graffitiPaths) {
                    paint.setColor(graffitiPathBean.mColor);
                    drawCanvas.drawPath(graffitiPathBean.getPath(rotation), paint);
                }
            }
            invalidate();
        }
    }

    /**
     * 清空内存占用
     */
    public void releaseBitmaps(){
        if(sourceBitmap != null && !sourceBitmap.isRecycled()){
            sourceBitmap.recycle();
            sourceBitmap = null;
        }
        if(drawBitmap != null && !drawBitmap.isRecycled()){
            drawBitmap.recycle();
            drawBitmap = null;
        }
        System.gc();
    }

    /**
     * Converts a view X to bitmap X by subtracting the image's left edge and dividing by fit times
     * zoom, and pins points near the edges. Example: fitScale 0.5, zoom 1, offsetX 0, scaledWidth
     * 1000: x 300 gives 600, and x 999 gives 1998, which is past 1997.5, so it returns 1999.
     */
    public final float clampX(float x){
        float left = offsetX + translateX;
        if((x - left) / (fitScale * zoom) < 2.5f){
            return 2.5f;
        }else if((x - left) / (fitScale * zoom) > scaledWidth / (fitScale * zoom) - 2.5f){
            return scaledWidth / (fitScale * zoom) - 1;
        }
        return (x - left) / (fitScale * zoom);
    }

    /**
     * Same mapping and edge pinning as clampX, for the vertical axis.
     */
    public final float clampY(float y){
        float top = offsetY + translateY;
        if((y - top) / (fitScale * zoom) < 2.5f){
            return 2.5f;
        }else if((y - top) / (fitScale * zoom) > scaledHeight / (fitScale * zoom) - 2.5f){
            return scaledHeight / (fitScale * zoom) - 1;
        }
        return (y - top) / (fitScale * zoom);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                prevX = curX = downStartX = event.getX();
                prevY = curY = downStartY = event.getY();
                if (currentMode == DrawMode.PEN) {
                    // Code 10 is posted when a stroke starts and 11 when it ends.
                    EventBus.getInstance().post(new SendFileInfo(10));
                    if (path == null) {
                        path = new Path();
                    }
                    path.moveTo(clampX(downStartX), clampY(downStartY));
                    invalidate();
                    // In PEN mode the gesture is consumed here; in NORMAL mode events fall through
                    // to super.onTouchEvent.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                if(currentMode == DrawMode.PEN){
                    // Midpoint smoothing is done in view coordinates and each point is clamped
                    // into the bitmap afterwards.
                    path.quadTo(clampX(prevX), clampY(prevY), clampX((curX + prevX) / 2), clampY((curY + prevY) / 2));
                    invalidate();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                prevX = curX;
                prevY = curY;
                curX = event.getX();
                curY = event.getY();
                // 原地点击时偏移一像素，保证能画出一个点
                if(downStartX == curX && downStartY == curY && downStartX == prevX && downStartY == prevY){
                    curX = curX+1;
                    curY = curY+1;
                }
                if(currentMode == DrawMode.PEN){
                    EventBus.getInstance().post(new SendFileInfo(11));
                    path.quadTo(clampX(prevX), clampY(prevY), clampX((curX + prevX) / 2), clampY((curY + prevY) / 2));
                    // The stroke is stored with width 4, the rotation and the image centre, and
                    // painted into drawBitmap. The path is then reset so that only new strokes are
                    // drawn as the live path.
                    addGraffiti(GraffitiPathBean.toPath(penColor, 4, path,rotation,centerX,centerY));
                    invalidate();
                    path.reset();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }
    public void setCurrentType(DrawMode curModel){
        currentMode = curModel;
        if(curModel == DrawMode.NORMAL){
            translateX = 0;
            translateY = 0;
            zoom = 1;
        }
    }
    public void setPenColor(int color){
        // Only the colour of later strokes changes; the paint picks it up when drawing.
        penColor = color;
    }
    public void setImageBitmap(Bitmap bitmap) {
        // The previous source is recycled, so callers must not use it after replacing it. Strokes
        // are cleared because they belonged to the old image.
        if(sourceBitmap != null && !sourceBitmap.isRecycled()){
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        if(graffitiPaths.size() > 0){
            graffitiPaths.clear();
        }
        this.sourceBitmap = bitmap;
        rebuildBitmap();
    }
    /**
     * The copy with strokes baked in; null before any image is set and after releaseBitmaps.
     */
    public Bitmap getDrawBitmap(){
        return drawBitmap;
    }
    public final void addGraffiti(GraffitiPathBean graffitiPath) {
        // Ignored when there is no image, because drawCanvas exists only after rebuildBitmap has
        // run with a source.
        if (sourceBitmap != null) {
            graffitiPaths.add(graffitiPath);
            paint.setColor(graffitiPath.mColor);
            drawCanvas.drawPath(graffitiPath.getPath(rotation), paint);
        }
    }
}
