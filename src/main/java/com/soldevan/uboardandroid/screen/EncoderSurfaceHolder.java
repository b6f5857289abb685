package com.soldevan.uboardandroid.screen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sits between the screen capture and the encoder: the virtual display draws into getSurface(),
 * each picture is copied onto the encoder's input surface and the callback drains the encoder.
 * release() waits until stop() ends the capture.
 */
public final class EncoderSurfaceHolder {
    private final Surface encoderSurface;
    private final int width;
    private final int height;
    private final ImageReader reader;
    private final HandlerThread thread = new HandlerThread("encoder-surface");
    private final CountDownLatch stopped = new CountDownLatch(1);
    private Function0<Unit> callback;

    public EncoderSurfaceHolder(Surface encoderSurface, int width, int height, int format) {
        this.encoderSurface = encoderSurface;
        this.width = width;
        this.height = height;
        reader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 2);
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        reader.setOnImageAvailableListener(r -> drawFrame(), handler);
        drainEvery(handler, 100);
    }

    /**
     * The callback drains one encoded buffer a call, and the codec gives its output a frame or
     * more after the input; so it also runs at the encoder's 10 fps, and a still screen's last
     * frames still reach the PC. quitSafely ends it.
     */
    private void drainEvery(Handler handler, long millis) {
        handler.postDelayed(() -> {
            if (callback != null) callback.invoke();
            drainEvery(handler, millis);
        }, millis);
    }

    public Surface getSurface() {
        return reader.getSurface();
    }

    public void setCallback(Function0<Unit> callback) {
        this.callback = callback;
    }

    private void drawFrame() {
        Image image = reader.acquireLatestImage();
        if (image == null) return;
        Image.Plane plane = image.getPlanes()[0];
        int rowPixels = plane.getRowStride() / plane.getPixelStride();
        Bitmap bitmap = Bitmap.createBitmap(rowPixels, height, Bitmap.Config.ARGB_8888);
        ByteBuffer buffer = plane.getBuffer();
        bitmap.copyPixelsFromBuffer(buffer);
        image.close();
        Canvas canvas = encoderSurface.lockCanvas(null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        encoderSurface.unlockCanvasAndPost(canvas);
        bitmap.recycle();
        if (callback != null) callback.invoke();
    }

    public void stop() {
        stopped.countDown();
    }

    public void release() {
        try {
            stopped.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        thread.quitSafely();
        try {
            thread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        reader.close();
        encoderSurface.release();
    }
}
