/*
 * Drives one Camera2 device for the camera screen. initCamera creates a JPEG ImageReader and opens
 * the first listed camera; once the device is open, startSession builds a capture session whose
 * repeating request feeds the TextureView. captureStillImage sends single shots to the reader, and
 * the reader's listener copies each JPEG out to the FrameListener. startVideoRecording rebuilds
 * the session with a MediaRecorder surface and stopRecording rebuilds it without one, while
 * startRendering runs a 100 ms timer that compresses the texture's bitmap and queues it on a
 * PacketSender. camera, session and reader are shared by all of these paths, so initCamera must
 * have opened the device before the others take effect.
 */
package com.soldevan.uboardandroid.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.TextureView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.screen.PacketSender;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Camera of CameraActivity through Camera2: preview on the TextureView, still JPEGs to the frame
 * listener, video by MediaRecorder, and live frames (the preview as JPEG) to the PC by PacketSender.
 */
public final class CameraController {

    /**
     * Receives one complete JPEG per captured still image, on the Looper of the thread that called
     * initCamera, because no handler is given to the reader.
     */
    public interface FrameListener {
        void onFrame(byte[] data);
    }

    private final Context context;
    private final TextureView textureView;
    private FrameListener frameListener;
    private CameraDevice camera;
    private CameraCaptureSession session;
    private ImageReader reader;
    private MediaRecorder recorder;
    private String videoPath;
    private Timer liveTimer;
    private PacketSender packetSender;
    private int rotation;

    public CameraController(Context context, TextureView textureView) {
        this.context = context;
        this.textureView = textureView;
    }

    public void setFrameListener(FrameListener listener) {
        frameListener = listener;
    }

    public void initCamera(int width, int height) {
        // With maxImages set to 2, at most two JPEGs can be held at once, which is why the
        // listener closes each image right after copying it.
        reader = ImageReader.newInstance(width, height, ImageFormat.JPEG, 2);
        reader.setOnImageAvailableListener(r -> {
            Image image = r.acquireLatestImage();
            if (image == null) return;
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            // The bytes are copied out before close, because the plane buffer is no longer valid
            // once the image is released.
            byte[] data = new byte[buffer.remaining()];
            buffer.get(data);
            image.close();
            if (frameListener != null) frameListener.onFrame(data);
        }, null);
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            String[] ids = manager.getCameraIdList();
            // With no camera, camera and session stay null; later capture calls then throw inside
            // their try blocks and only print a stack trace.
            if (ids.length == 0) return;
            manager.openCamera(ids[0], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice device) {
                    camera = device;
                    startSession(null);
                }

                @Override
                public void onDisconnected(CameraDevice device) {
                    device.close();
                }

                @Override
                public void onError(CameraDevice device, int error) {
                    device.close();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Previews into the texture; with a prepared recorder, records too and starts it once the session runs. */
    private void startSession(MediaRecorder videoRecorder) {
        try {
            Surface preview = new Surface(textureView.getSurfaceTexture());
            Surface recording = videoRecorder != null ? videoRecorder.getSurface() : null;
            // The reader's surface is in every session, so captureStillImage can target it; the
            // recorder's surface is added only while recording. Creating a new session closes the
            // previous one.
            List<Surface> outputs = recording != null
                    ? Arrays.asList(preview, reader.getSurface(), recording)
                    : Arrays.asList(preview, reader.getSurface());
            camera.createCaptureSession(outputs, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession s) {
                    session = s;
                    try {
                        CaptureRequest.Builder builder = camera.createCaptureRequest(
                                recording != null ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
                        // The repeating request targets the preview (and the recorder when
                        // recording), not the reader, so the reader receives images only from
                        // captureStillImage.
                        builder.addTarget(preview);
                        if (recording != null) builder.addTarget(recording);
                        s.setRepeatingRequest(builder.build(), null, null);
                        // The recorder is started only after frames are routed to its surface. It
                        // must already be prepared, because getSurface is valid only after
                        // prepare.
                        if (videoRecorder != null) videoRecorder.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession s) {
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateRotation(int orientation) {
        rotation = orientation;
    }

    public void captureStillImage(int orientation) {
        rotation = orientation;
        try {
            CaptureRequest.Builder builder = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            builder.addTarget(reader.getSurface());
            session.capture(builder.build(), null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startVideoRecording(int orientation) {
        rotation = orientation;
        videoPath = MyApp.instance.getFileSharingDir() + "/video_" + System.currentTimeMillis() + ".mp4";
        try {
            recorder = new MediaRecorder();
            // MediaRecorder requires this order: source, output format, encoder, output file, then
            // prepare. prepare must also run before startSession, which reads the recorder's
            // surface.
            recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(videoPath);
            recorder.prepare();
            startSession(recorder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String stopRecording() {
        try {
            if (recorder != null) {
                // stop can throw when the recorder has received no valid data; the exception is
                // printed and release still runs below.
                recorder.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (recorder != null) {
            recorder.release();
            if (camera != null) startSession(null);
        }
        recorder = null;
        // Returns the path of the last started recording, or null if none was ever started, even
        // when no recorder is active at the time of the call.
        return videoPath;
    }

    public void startRendering(int orientation) {
        rotation = orientation;
        packetSender = new PacketSender();
        packetSender.start();
        final PacketSender sender = packetSender;
        liveTimer = new Timer();
        // Runs at once and then every 100 ms, about 10 frames a second, on the Timer's thread.
        // Each frame is the texture's current bitmap compressed as a JPEG at quality 80.
        liveTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Bitmap bitmap = textureView.getBitmap();
                if (bitmap == null) return;
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
                sender.enqueuePacket(out.toByteArray());
            }
        }, 0, 100);
    }

    public void stopRendering() {
        if (liveTimer != null) liveTimer.cancel();
        if (packetSender != null) packetSender.terminate();
        liveTimer = null;
        packetSender = null;
    }

    public void releaseResources() {
        stopRendering();
        // This runs while camera is still open, so stopRecording may rebuild a preview session,
        // and that session is then closed below.
        stopRecording();
        if (session != null) session.close();
        if (camera != null) camera.close();
        if (reader != null) reader.close();
        session = null;
        camera = null;
    }
}
