/*
 * Stand-in for SimpleCropView's CropImageView (com.isseiaoki.simplecropview, which no registry
 * serves), under the shrunk names the app calls: j0(Uri) = load, F(Uri) = crop, x0 = rotateImage,
 * i_2 = RotateDegrees. An ImageView that decodes the image of a Uri off the main thread and shows it
 * with a crop frame, first around the whole image, whose corners can be dragged; crop cuts the
 * framed part out of the loaded (and rotated) image. Callbacks come on the main thread.
 */
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class CropImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF frame = new RectF();
    private Bitmap bitmap;
    private int corner = -1;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
    }

    /**
     * Only the 90-degree step is here; the library's RotateDegrees also has 180, 270 and negative
     * steps.
     */
    public enum i_2 {
        ROTATE_90D(90);

        final int degrees;

        i_2(int degrees) {
            this.degrees = degrees;
        }
    }

    public LoadRequest j0(Uri uri) {
        return new LoadRequest(uri);
    }

    /**
     * The Uri is not used: the crop is cut from the bitmap already shown, whereas the library,
     * given a source Uri, decodes the framed region from it again.
     */
    public CropRequest F(Uri uri) {
        return new CropRequest();
    }

    public void x0(i_2 rotation) {
        if (bitmap == null) return;
        Matrix m = new Matrix();
        m.postRotate(rotation.degrees);
        show(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
    }

    private void show(Bitmap b) {
        bitmap = b;
        frame.set(0, 0, b.getWidth(), b.getHeight());
        setImageBitmap(b);
    }

    public class LoadRequest {
        private final Uri uri;

        LoadRequest(Uri uri) {
            this.uri = uri;
        }

        /** execute */
        public void a(com.isseiaoki.simplecropview.d.c_2 callback) {
            new Thread(() -> {
                try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                    Bitmap b = BitmapFactory.decodeStream(in);
                    if (b == null) throw new IOException("Cannot decode " + uri);
                    main.post(() -> {
                        show(b);
                        callback.b();
                    });
                } catch (Exception e) {
                    main.post(() -> callback.a(e));
                }
            }).start();
        }
    }

    public class CropRequest {
        /** execute */
        public void b(com.isseiaoki.simplecropview.d.b callback) {
            if (bitmap == null) {
                main.post(() -> callback.a(new IllegalStateException("No image loaded")));
                return;
            }
            Bitmap cropped = Bitmap.createBitmap(bitmap, (int) frame.left, (int) frame.top, (int) frame.width(), (int) frame.height());
            main.post(() -> callback.c(cropped));
        }
    }

    /**
     * Only the frame's outline is drawn, with none of the library's corner handles or guide lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF r = new RectF(frame);
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(r, framePaint);
    }

    /**
     * Only the four corners can be dragged; unlike the library, a touch inside the frame does not
     * move it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null) return super.onTouchEvent(e);
        // The touch point in image pixels; corners: 0 top left, 1 top right, 2 bottom left, 3 bottom right.
        float[] p = {e.getX() - getPaddingLeft(), e.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(p);
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float slop = 48f / getImageMatrix().mapRadius(1f);
                corner = -1;
                for (int i = 0; i < 4; i++) {
                    if (Math.hypot(p[0] - (i % 2 == 0 ? frame.left : frame.right), p[1] - (i < 2 ? frame.top : frame.bottom)) < slop) corner = i;
                }
                return corner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (corner < 0) return false;
                float x = Math.max(0, Math.min(p[0], bitmap.getWidth())), y = Math.max(0, Math.min(p[1], bitmap.getHeight()));
                if (corner % 2 == 0) frame.left = Math.min(x, frame.right - 1);
                else frame.right = Math.max(x, frame.left + 1);
                if (corner < 2) frame.top = Math.min(y, frame.bottom - 1);
                else frame.bottom = Math.max(y, frame.top + 1);
                invalidate();
                return true;
            default:
                corner = -1;
                return true;
        }
    }
}
