/*
 * Shows a decoded image fitted and centered in the view, lets the user pan and pinch-zoom it or
 * draw freehand strokes on it, and mirrors pen input with a remote peer through
 * MyApp.instance.sender. The image is held twice: snatchBitmap keeps the decoded, rotated pixels,
 * and showBitmap is a mutable copy onto which every finished stroke in paths is painted. That is
 * why redrawLayer must rebuild showBitmap after a resize, rotation or undo. onDraw maps bitmap
 * pixels to the screen by translating by baseImageX plus offsetX and scaling by baseImageScale
 * times zoom, and the clamp and offset helpers invert or adjust that mapping. Local touches and
 * onRemoteTouch share mPath and the down/prev/last fields, and both commit a stroke on lift
 * through addPath.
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.GraffitiPathBean;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.utils.BitmapUtils;
import com.soldevan.uboardandroid.utils.EventBus;
import com.soldevan.uboardandroid.utils.GestureHelper;

import java.util.concurrent.CopyOnWriteArrayList;

public class ImageDrawView extends View {
    private Context context;
    /**
     * Decoded image after any rotation, never drawn on; it is the clean source each time
     * showBitmap is rebuilt.
     */
    private Bitmap snatchBitmap;
    /**
     * Mutable RGB_565 copy of snatchBitmap with committed strokes baked in; drawCanvas draws into
     * it.
     */
    private Bitmap showBitmap;
    private Canvas drawCanvas;
    private int currentColor;
    private DrawMode currentType = DrawMode.NORMAL;
    private Paint mainPaint;
    /**
     * Set only through setViewSize and used to map remote coordinates; while either is zero,
     * onRemoteTouch ignores input.
     */
    private int viewWidth, viewHeight;

    /**
     * Top-left of the fitted image in view pixels, which centers it along the axis with spare
     * room.
     */
    private float baseImageX;
    private float baseImageY;
    private float offsetX = 0f;
    private float offsetY = 0f;
    private float baseImageScale;
    private float zoom = 1f;
    private Path mPath;
    private float downX, downY;
    private float prevX, prevY, lastX, lastY;
    private GestureHelper gestureHelper;
    private String srcImageUrl;

    private float centerX;
    private float centerY;

    /**
     * Rotation in degrees applied to snatchBitmap, after normalization in rotate; stored strokes
     * are replayed with it.
     */
    private int rotateValue = 0;

    /**
     * Finished strokes in commit order; redrawLayer replays them and undo drops the last one.
     */
    private CopyOnWriteArrayList<GraffitiPathBean> paths = new CopyOnWriteArrayList<>();

    public ImageDrawView(Context context) {
        this(context, null);
    }

    public ImageDrawView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageDrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        currentColor = Color.RED;
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setDither(true);
        mainPaint.setColor(currentColor);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeJoin(Paint.Join.ROUND);
        mainPaint.setStrokeCap(Paint.Cap.ROUND);
        mainPaint.setStrokeWidth(2.5f);
        mPath = new Path();
        gestureHelper = new GestureHelper(this.context, new ScaleScrollListener());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The old decode is released before a new one is made, so a resize never keeps two copies
        // of the source image.
        if (snatchBitmap != null && !snatchBitmap.isRecycled()) {
            snatchBitmap.recycle();
            snatchBitmap = null;
        }
        // The image is loaded here, so srcImageUrl must be set through setImagePath before the
        // view gets its size.
        snatchBitmap = BitmapUtils.decodeScreenBitmap(this.srcImageUrl, this.context);
        if (this.rotateValue != 0) {
            snatchBitmap = ImageDrawView.rotateBitmap(snatchBitmap, this.rotateValue, true);
        }
        redrawLayer();
    }

    private void redrawLayer() {
        if (snatchBitmap != null) {
            int drawImageWidth = snatchBitmap.getWidth();
            int drawImageHeight = snatchBitmap.getHeight();
            centerX = (float) drawImageWidth / 2;
            centerY = (float) drawImageHeight / 2;
            if (showBitmap != null) showBitmap.recycle();
            // The copy starts from the clean source, so strokes removed by undo disappear before
            // the remaining ones are replayed.
            showBitmap = snatchBitmap.copy(Bitmap.Config.RGB_565, true);
            drawCanvas = new Canvas(showBitmap);
            // The larger of the two image-to-view ratios decides which side fills the view.
            // Example: a 2000x1000 bitmap in a 1000x1000 view gives ws 2 and hs 1, so
            // baseImageScale is 0.5, scaledWidth 1000, scaledHeight 500, baseImageX 0 and
            // baseImageY 250.
            float ws = drawImageWidth * 1.0f / getWidth();
            float hs = drawImageHeight * 1.0f / getHeight();
            if (ws > hs) {
                baseImageScale = 1 / ws;
                scaledWidth = getWidth();
                scaledHeight = (int) (drawImageHeight * baseImageScale);
            } else {
                baseImageScale = 1 / hs;
                scaledHeight = getHeight();
                scaledWidth = (int) (drawImageWidth * baseImageScale);
            }
            baseImageX = (getWidth() - scaledWidth) / 2f;
            baseImageY = (getHeight() - scaledHeight) / 2f;
            if (paths.size() > 0) {
                mainPaint.setAntiAlias(true);
                mainPaint.setDither(true);
                for (GraffitiPathBean bean : paths) {
                    mainPaint.setColor(bean.mColor);
                    drawCanvas.drawPath(bean.getPath(rotateValue), mainPaint);
                }
            }
            invalidate();
        }
    }

    private void drawContent(Canvas canvas) {
        // Translate happens before scale, so bitmap pixel px appears at baseImageX + offsetX + px
        // * baseImageScale * zoom on screen.
        canvas.translate(baseImageX + offsetX, baseImageY + offsetY);
        canvas.scale(baseImageScale * zoom, baseImageScale * zoom);
        canvas.save();
        // The clip keeps the live stroke inside the image's bounds, and the save/restore pair
        // drops the clip, while onDraw's outer pair drops the translate and scale.
        canvas.clipRect(0, 0, snatchBitmap.getWidth(), snatchBitmap.getHeight());
        canvas.drawBitmap(showBitmap, 0, 0, null);
        if (mPath != null && currentType == DrawMode.PEN && currentType == DrawMode.PEN) {
            mainPaint.setColor(currentColor);
            canvas.drawPath(mPath, mainPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // recycleBitmaps nulls snatchBitmap, so after recycling nothing is drawn until
        // onSizeChanged decodes the image again.
        if (snatchBitmap != null && !snatchBitmap.isRecycled() && !showBitmap.isRecycled()) {
            canvas.save();
            drawContent(canvas);
            canvas.restore();
        }
    }

    /**
     * Scales y from a range viewHeight tall onto the bitmap's pixel height and keeps it 2.5 px
     * inside the image. Example: bitmap height 1000, viewHeight 500, y 100 gives 200.
     */
    public final float fractionToViewY(float y) {
        if (snatchBitmap.getHeight() * y / viewHeight < 2.5f) {
            return 2.5f;
        } else if (snatchBitmap.getHeight() * y / viewHeight > scaledHeight / baseImageScale - 2.5f) {
            return (scaledHeight / baseImageScale - 1f);
        } else {
            return (snatchBitmap.getHeight() * y / viewHeight);
        }
    }

    public final float fractionToViewX(float x) {
        if (snatchBitmap.getWidth() * x / viewWidth < 2.5f) {
            return 2.5f;
        } else if (snatchBitmap.getWidth() * x / viewWidth > scaledWidth / baseImageScale - 2.5f) {
            return (scaledWidth / baseImageScale - 1f);
        } else {
            return (snatchBitmap.getWidth() * x / viewWidth);
        }

    }

    public final float toImageX(float x) {
        return (x - baseImageX - offsetX) / zoom;
    }

    public final float toImageY(float y) {
        return (y - baseImageY - offsetY) / zoom;
    }

    public final float imageToViewX(float xx) {
        float x = xx * baseImageScale * zoom + offsetX;
        return x;
    }

    public final float imageToViewY(float yy) {
        float y = yy  * baseImageScale * zoom + offsetY;
        return y;
    }

    /**
     * Solves for the offset that puts image coordinate x at view position xx at the current zoom;
     * zoomAt uses it to keep a point fixed.
     */
    public final float computeOffsetX(float xx, float x) {
        float y = -x * (baseImageScale * zoom) + xx;
        return y;
    }

    public final float computeOffsetY(float yy, float y) {
        return -y * (baseImageScale * zoom) + yy;
    }

    /**
     * Inverts the drawContent transform to turn a view x into a bitmap pixel x, clamped inside the
     * edges. Example: baseImageX 0, offsetX 0, baseImageScale 0.5, zoom 1 and view x 100 give 200.
     */
    public final float clampImageX(float x) {
        if ((x - baseImageX - offsetX) / (baseImageScale * zoom) < 2.5f) {
            return 2.5f;
        } else if ((x - baseImageX - offsetX) / (baseImageScale * zoom) > scaledWidth / baseImageScale - 2.5f) {
            return (scaledWidth / baseImageScale - 1f);
        } else {
            return (x - baseImageX - offsetX) / (baseImageScale * zoom);
        }
    }

    public final float clampImageY(float y) {
        if ((y - baseImageY - offsetY) / (baseImageScale * zoom) < 2.5f) {
            return 2.5f;
        } else if ((y - baseImageY - offsetY) / (baseImageScale * zoom) > scaledHeight / baseImageScale - 2.5f) {
            return (scaledHeight / baseImageScale - 1f);
        } else {
            return (y - baseImageY - offsetY) / (baseImageScale * zoom);
        }
    }

    /**
     * Reads where image point (xx, yy) sits now, switches to the new zoom, then moves the offset
     * so that point stays put before clamping.
     */
    public void zoomAt(float scale, float xx, float yy) {
        float viewX = imageToViewX(xx);
        float viewY = imageToViewY(yy);
        zoom = scale;
        offsetX = computeOffsetX(viewX, xx);
        offsetY = computeOffsetY(viewY, yy);
        clampOffset();
        invalidate();
    }

    public void setOffset(float offsetX, float offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        clampOffset();
        invalidate();
    }

    /**
     * Leaving to NORMAL clears pan and zoom but does not redraw; the reset appears on the next
     * draw.
     */
    public void setCurrentType(DrawMode currentType) {
        this.currentType = currentType;
        if (currentType == DrawMode.NORMAL) {
            offsetX = 0f;
            offsetY = 0f;
            zoom = 1f;
        }
    }

    public void setImagePath(String imagePath) {
        this.srcImageUrl = imagePath;
    }

    private int scaledWidth;
    private int scaledHeight;

    /**
     * When zoomed in, each offset stays between scaledSize minus scaledSize times zoom and 0, so
     * the enlarged image covers its fitted box. Example: scaledWidth 400 and zoom 2 allow offsetX
     * from -400 to 0. Below zoom 1 nothing is clamped.
     */
    private void clampOffset() {
        if (scaledWidth * zoom >= scaledWidth) {
            if (offsetX > 0) offsetX = 0;
            else if (offsetX + scaledWidth * zoom < scaledWidth) {
                offsetX = scaledWidth - scaledWidth * zoom;
            }
        }
        if (scaledHeight * zoom >= scaledHeight) {
            if (offsetY > 0) offsetY = 0;
            else if (offsetY + scaledHeight * zoom < scaledHeight) {
                offsetY = scaledHeight - scaledHeight * zoom;
            }
        }
    }

    public void setViewSize(int width, int height) {
        this.viewWidth = width;
        this.viewHeight = height;
    }

    // Replays a touch received from the remote side; action 0 = down, 1 = move, 2 = up
    public void onRemoteTouch(int action, int fractionX, int fractionY) {
        // Coordinates are mapped against viewWidth and viewHeight, so setViewSize must have run
        // first.
        if (viewWidth != 0 && viewHeight != 0) {
            int x = (int) fractionToViewX(fractionX);
            int y = (int) fractionToViewY(fractionY);
            // Builds the stroke directly in bitmap coordinates, as local touches do, but sends
            // nothing back.
            if (action == 0) {
                prevX = lastX = downX = x;
                prevY = lastY = downY = y;
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    if (mPath == null)
                        mPath = new Path();
                    mPath.moveTo(downX, downY);
                    invalidate();
                }
            } else if (action == 1) {
                prevX = lastX;
                prevY = lastY;
                lastX = x;
                lastY = y;
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    // Quadratic smoothing: the previous point is the control point and the curve
                    // ends halfway to the newest point.
                    mPath.quadTo(prevX, prevY, (lastX + prevX) / 2, (lastY + prevY) / 2);
                    invalidate();
                }
            } else if (action == 2) {
                prevX = lastX;
                prevY = lastY;
                lastX = x;
                lastY = y;
                // A tap with no movement would make an empty curve; the one-pixel nudge gives it
                // length so the round cap shows a dot.
                if ((downX == lastX) && (downY == lastY) && (downX == prevX) && (downY == prevY)) {
                    lastX += 1;
                    lastY += 1;
                }
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    mPath.quadTo(prevX, prevY, (lastX + prevX) / 2, (lastY + prevY) / 2);
                    // The committed path is baked into showBitmap and mPath is cleared for the
                    // next stroke.
                    addPath(GraffitiPathBean.toPath(currentColor, 4,
                            mPath, rotateValue, centerX, centerY));
                    invalidate();
                    mPath.reset();
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                prevX = lastX = downX = event.getX();
                prevY = lastY = downY = event.getY();
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    // Each pen stroke is bracketed by SendFileInfo events, code 10 here on down
                    // and 11 on lift.
                    EventBus.getInstance().post(new SendFileInfo(10));
                    if (mPath == null)
                        mPath = new Path();
                    // The remote receives toImageX/toImageY values, while the local path uses the
                    // clamped bitmap coordinates from clampImageX/clampImageY.
                    MyApp.instance.sender.sendTouch(0, (int) toImageX(downX), (int) toImageY(downY));
                    mPath.moveTo(clampImageX(downX), clampImageY(downY));
                    invalidate();
                    return true;
                } else if (currentType == ImageDrawView.DrawMode.HAND) {
                    // At zoom 1 the parent may take over the gesture, but once zoomed in the view
                    // keeps it for panning.
                    if (zoom == 1.0f) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    gestureHelper.onTouchEvent(event);
                    // Returning true on down is what makes the view receive the move and up events
                    // of this gesture.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                prevX = lastX;
                prevY = lastY;
                lastX = event.getX();
                lastY = event.getY();
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    MyApp.instance.sender.sendTouch(1,
                            (int) toImageX(lastX),
                            (int) toImageY(lastY));
                    mPath.quadTo(clampImageX(prevX), clampImageY(prevY), clampImageX((lastX + prevX) / 2),
                            clampImageY((lastY + prevY) / 2));
                    invalidate();
                    return true;
                } else if (currentType == ImageDrawView.DrawMode.HAND) {
                    gestureHelper.onTouchEvent(event);
                    return true;
                }
                break;
            // A cancel is handled like a lift, so an interrupted stroke is still sent, committed
            // and cleared.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                prevX = lastX;
                prevY = lastY;
                lastX = event.getX();
                lastY = event.getY();
                if ((downX == lastX) && (downY == lastY) && (downX == prevX) && (downY == prevY)) {
                    lastX += 1;
                    lastY += 1;
                }
                if (currentType == ImageDrawView.DrawMode.PEN) {
                    MyApp.instance.sender.sendTouch(2,
                            (int) toImageX(lastX),
                            (int) toImageY(lastY));
                    EventBus.getInstance().post(new SendFileInfo(11));
                    mPath.quadTo(clampImageX(prevX), clampImageY(prevY), clampImageX((lastX + prevX) / 2),
                            clampImageY((lastY + prevY) / 2));
                    addPath(GraffitiPathBean.toPath(currentColor, 4,
                            mPath, rotateValue, centerX, centerY));
                    invalidate();
                    mPath.reset();
                    return true;
                } else if (currentType == ImageDrawView.DrawMode.HAND) {
                    gestureHelper.onTouchEvent(event);
                    return true;
                }
                break;
        }
        // NORMAL mode leaves touches to the default View handling.
        return super.onTouchEvent(event);
    }

    /**
     * Nothing is stored when no image is loaded; otherwise the stroke is kept for replay and
     * painted into showBitmap at once.
     */
    public final void addPath(GraffitiPathBean bean) {
        if (snatchBitmap != null) {
            paths.add(bean);
            mainPaint.setColor(bean.mColor);
            drawCanvas.drawPath(bean.getPath(rotateValue), mainPaint);
        }
    }

    public void recycleBitmaps() {
        if (snatchBitmap != null && !snatchBitmap.isRecycled()) {
            snatchBitmap.recycle();
            snatchBitmap = null;
            Log.d("recycleAllBitmap1","recyler is done 11");
        }

        if (showBitmap != null && !showBitmap.isRecycled()) {
            showBitmap.recycle();
            showBitmap = null;
            Log.d("recycleAllBitmap1","recyler is done 22");
        }
    }

    public void rotate(int rtValue, int tpRtValue, boolean isEventBus) {

        if (snatchBitmap != null) {
            int orgin = rtValue;
            // Snaps the angle to a multiple of 90 keeping its sign: 45 becomes 90, 100 becomes
            // 180, -100 becomes -180, 300 becomes 0. Exact multiples such as 90 or 450 mod 360
            // pass through.
            int mo = orgin%360;
            int aboluteValue = Math.abs(mo);
            if (aboluteValue > 0 && aboluteValue < 90){
                mo = (mo/aboluteValue)*90;
            }else if (aboluteValue > 90 && aboluteValue < 180){
                mo = (mo/aboluteValue)*180;
            }else if (aboluteValue > 180 && aboluteValue < 270) {
                mo = (mo/aboluteValue)*270;
            }else if(aboluteValue > 270 && aboluteValue < 360) {
                mo = 0;
            }
            rtValue = mo;
            // The early return also skips forwarding the rotation to the remote side.
            if (rtValue == rotateValue){
                return;
            }
            int degree = this.rotateValue;
            this.rotateValue = rtValue;
            // The source is turned only by the difference from the current angle, because
            // snatchBitmap already carries the earlier rotation.
            snatchBitmap = rotateBitmap(snatchBitmap, rtValue - degree, true);
            this.offsetX = 0f;
            this.offsetY = 0f;
            this.zoom = 1f;
            redrawLayer();
        }
        // With isEventBus false the raw tpRtValue is forwarded, even when no image is loaded; true
        // skips forwarding.
        if (!isEventBus){
            MyApp.instance.sender.sendRotate(tpRtValue,90);
         }
    }


    public static Bitmap rotateBitmap(Bitmap bitmap, int rtValue, boolean isnotReYield) {
        Matrix matrix = new Matrix();
        // The turn is about the bitmap's center, and createBitmap with filtering produces a new
        // bitmap sized to fit the turned image.
        matrix.setRotate(rtValue,(float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
        try {
            Bitmap bmp2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (isnotReYield) {
                // With isnotReYield true the source is recycled, so callers must use only the
                // returned bitmap.
                bitmap.recycle();
            }
            return bmp2;
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        return null;
    }

    public void undo() {
        // Undo rebuilds the whole layer from the clean source rather than erasing the last stroke.
        if (paths.size() > 0) {
            paths.remove(paths.size() - 1);
            redrawLayer();
        }
    }

    public int getCurrentPenColor() {
        return currentColor;
    }

    public DrawMode getCurrentType() {
        return currentType;
    }

    public void enterPen(int curentColor, boolean flag) {
        // A color of 0 switches to HAND mode and sends nothing.
        if (curentColor == 0) {
            currentType = ImageDrawView.DrawMode.HAND;
        } else {
            if (!flag) {
                Log.d("mPicMarkLayout1233","client send enter pen code");
                MyApp.instance.sender.sendEnterPen();
                // These values equal Color.RED, Color.YELLOW and Color.GREEN, sent as indexes 0, 1
                // and 2 with the fitted image size; any other color sends no color message.
                if (curentColor == -65536) {
                    Log.d("mPicMarkLayout1233","client send color red and with = " + scaledWidth + " , height = " + scaledHeight);
                    MyApp.instance.sender.sendPenColor(0,scaledWidth,scaledHeight);
                }else if (curentColor == -256){
                    Log.d("mPicMarkLayout1233","client send color yellow and with = " + scaledWidth + " , height = " + scaledHeight);
                    MyApp.instance.sender.sendPenColor(1,scaledWidth,scaledHeight);
                }else if (curentColor == -16711936){
                    Log.d("mPicMarkLayout1233","client send color green and with = " + scaledWidth + " , height = " + scaledHeight);
                    MyApp.instance.sender.sendPenColor(2,scaledWidth,scaledHeight);
                }
            }else {
                Log.d("mPicMarkLayout1233","server enter pen ,send only width = " + scaledWidth + " , height = " + scaledHeight);
                // With flag true only the fitted size is sent, without the enter-pen and color
                // messages.
                MyApp.instance.sender.sendPenSize(scaledWidth,scaledHeight);
            }
            currentType = ImageDrawView.DrawMode.PEN;
            currentColor = curentColor;
        }
    }

    public int getGraffitiRotateDegree() {
        return rotateValue;
    }


    public enum DrawMode {
        PEN,
        HAND,
        NORMAL,
    }

    private class ScaleScrollListener extends GestureHelper.GestureListener {

        /**
         * Boxed so null can mean no earlier focus in this pinch.
         */
        private Float prevFocusX;
        private Float prevFocusY;
        private float focusX;
        private float focusY;
        private float focusImageX;
        private float focusImageY;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Clearing the previous focus means the first onScale of a new pinch zooms without
            // also panning.
            prevFocusX = null;
            prevFocusY = null;
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            Log.d("onScroll11","my on scroll dis x = " + distanceX + " , dis y = " + distanceY);
            // distanceX is the previous position minus the current one, so subtracting it moves
            // the image with the finger.
            setOffset(offsetX - distanceX, offsetY - distanceY);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            // The focus is converted to bitmap coordinates before the pan below changes the
            // offset.
            focusImageX = clampImageX(focusX);
            focusImageY = clampImageY(focusY);
            // Moving two fingers together pans by the focus's travel since the last scale event.
            if (prevFocusX != null && prevFocusY != null) {
                float disOffsetX = focusX - prevFocusX;
                float disOffsetY = focusY - prevFocusY;
                Log.d("onScroll11","my 1111on scroll dis x = " + disOffsetX + " , dis y = " + disOffsetY);
                setOffset(offsetX + disOffsetX, offsetY + disOffsetY);
            }
            float tmpZoom = zoom * detector.getScaleFactor();
            // Zoom stays between 1 and 2.5. Example: zoom 2 times a factor of 1.5 gives 3, which
            // becomes 2.5.
            if (tmpZoom > 2.5f) tmpZoom = 2.5f;
            else if (tmpZoom < 1f) tmpZoom = 1f;

            zoomAt(tmpZoom,focusImageX,focusImageY);
            prevFocusX = focusX;
            prevFocusY = focusY;
            return true;
        }
    }
}
