/*
 * Mirrors a MediaProjection into an H.264 encoder on its own thread and passes each encoded frame
 * to a listener as a byte array. The bitrate and listener are set before start(). run configures
 * the codec for surface input and wraps that surface in an EncoderSurfaceHolder, whose callback
 * drains one output buffer per call. It then points a virtual display at that surface.
 * Codec-config buffers are not forwarded; instead csd-0 and csd-1 are kept from the output format
 * and prepended to key frames.
 */
package com.soldevan.uboardandroid.screen;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.projection.MediaProjection;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScreenEncoder extends Thread{

    public interface EncodedFrameListener{
        void onEncodedFrame(byte[] frameData);
    }


    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private int width;
    private int height;
    private int dpi;

    private final String mimeType = "video/avc"; // H.264 Advanced Video

    private final int frameRate = 10; // 过高的帧率需要占用过多的网络带宽，相应的灌包率和延时性也会上去
    /**
     * Passed only to EncoderSurfaceHolder; the codec itself is configured with
     * COLOR_FormatSurface.
     */
    private final int surfaceFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
    private final int iFrameInterval = 1;// 间隔1s的I帧(关键帧)（只有I帧画面能独立成像，P帧需要预测才能成像；I的帧or图像组(GOP间隔)越短；画面质量越好；但传递的数据越大，带宽越大）
    private final int dequeueTimeoutUs = 10 * 1000;// 取输出缓冲区的超时（微秒）

    private MediaCodec codec;
    private EncoderSurfaceHolder surfaceHolder;
    private EncodedFrameListener listener;

    public ScreenEncoder(MediaProjection mediaProjection, int width, int height, int dpi) {
        this.mediaProjection = mediaProjection;
        this.width = width;
        this.height = height;
        this.dpi = dpi;
    }

    /**
     * startEncoder reads this when it builds the format, so withBitrate must be called before
     * start().
     */
    private int bitrate = 1200 * 1000;

    /**
     * Stop comes before release, and codec is nulled so a repeated call skips the codec; finish
     * and run both call this.
     */
    public void releaseCodec() {
        if(codec != null){
            codec.stop();
            codec.release();
            codec = null;
        }
        if(virtualDisplay != null){
            virtualDisplay.release();
        }
    }

    public void setListener(EncodedFrameListener listener) {
        this.listener = listener;
    }

    public ScreenEncoder withBitrate(int bitrate) {
        this.bitrate = bitrate;
        return this;
    }


    /**
     * Does nothing if called before startEncoder has created the holder.
     */
    public void stopInput(){
        if(surfaceHolder != null){
            surfaceHolder.stop();
        }
    }

    @Override
    public void run() {
        super.run();
        try {
            startEncoder();
        } catch (IOException e) {
            // If the encoder cannot be created, the thread ends with no virtual display and no
            // listener calls.
            e.printStackTrace();
            return;
        }

        // The virtual display renders the projection at the encoder's size and dpi straight onto
        // the codec's input surface.
        if(mediaProjection != null){
            virtualDisplay = mediaProjection.createVirtualDisplay("screen",width,height,dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,surfaceHolder.getSurface(),null,null);
        }
        // finish releases the holder and the codec, so the releaseCodec call that follows finds
        // codec already null.
        finish();
        releaseCodec();
    }


    public MediaCodec.BufferInfo bufferInfo;
    private byte[] csd0;
    private byte[] csd1;

    /**
     * Expects bufferInfo to describe the buffer just dequeued. Codec-config buffers are forced to
     * size 0 and dropped, as are empty ones.
     */
    private void sendOutputBuffer(ByteBuffer encodedData){
        if((bufferInfo.flags&MediaCodec.BUFFER_FLAG_CODEC_CONFIG)!=0){
            bufferInfo.size = 0;
        }
        if(bufferInfo.size == 0){
            encodedData = null;
        }
        if(encodedData != null){
            encodedData.position(bufferInfo.offset);
            encodedData.limit(bufferInfo.offset + bufferInfo.size);
            byte[] frame;
            // The switch matches the whole flags value, so only KEY_FRAME alone or with
            // PARTIAL_FRAME gets the prefix; any other combination is copied bare.
            switch (bufferInfo.flags) {
                // 关键帧前拼接 csd-0 / csd-1
                case MediaCodec.BUFFER_FLAG_KEY_FRAME | MediaCodec.BUFFER_FLAG_PARTIAL_FRAME:
                case MediaCodec.BUFFER_FLAG_KEY_FRAME:
                    // Relies on a format change having filled csd0 and csd1 first. Example: a
                    // 5000-byte key frame with a 20-byte csd0 and an 8-byte csd1 becomes 5028
                    // bytes, with the frame data starting at index 28.
                    int frameLength = bufferInfo.size + csd0.length + csd1.length;
                    frame = new byte[frameLength];
                    System.arraycopy(csd0,0,frame,0,csd0.length);
                    System.arraycopy(csd1,0,frame,csd0.length,csd1.length);
                    encodedData.get(frame,csd0.length+csd1.length,bufferInfo.size);
                break;
                default:
                    frame = new byte[bufferInfo.size];
                    encodedData.get(frame,0,bufferInfo.size);
                break;
            }
            if(listener != null){
                listener.onEncodedFrame(frame);
            }
        }
    }

    /**
     * A null format or a missing key leaves the matching field null.
     */
    private void storeCodecConfig(MediaFormat outputFormat){
        csd0 = outputFormat != null ? outputFormat.getByteBuffer("csd-0") != null ? outputFormat.getByteBuffer("csd-0").array() : null : null;
        csd1 = outputFormat != null ? outputFormat.getByteBuffer("csd-1") != null ? outputFormat.getByteBuffer("csd-1").array() : null : null;
    }

    private void startEncoder() throws IOException {
        bufferInfo = new MediaCodec.BufferInfo();
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(mimeType, width, height);
        // Surface color format allows createInputSurface, which must come after configure and
        // before start, the order used below.
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval);

        codec = MediaCodec.createEncoderByType(mimeType);
        MediaCodec mediaCodec = codec;
        if(mediaCodec != null){
            mediaCodec.configure(mediaFormat,null,null,MediaCodec.CONFIGURE_FLAG_ENCODE);
            Surface surface = mediaCodec.createInputSurface();
            EncoderSurfaceHolder encoderSurfaceHolder = new EncoderSurfaceHolder(surface,width,height,surfaceFormat);
            surfaceHolder = encoderSurfaceHolder;
            EncoderSurfaceHolder surfaceHolder = this.surfaceHolder;
            if(surfaceHolder != null){
                surfaceHolder.setCallback(new SurfaceCallback(mediaFormat));
            }
            mediaCodec.start();
        }
    }

    /**
     * Adapts the holder's Kotlin no-argument callback: each invoke drains at most one output
     * buffer, and mediaFormat is only stored.
     */
    private final class SurfaceCallback implements Function0<Unit> {

        final MediaFormat mediaFormat;

        @Override
        public Unit invoke() {
            drainEncoder();
            return Unit.INSTANCE;
        }

        SurfaceCallback(MediaFormat mediaFormat) {
            this.mediaFormat = mediaFormat;
        }

        public final void drainEncoder() {
            drainOutput();
        }
    }

    private void refreshOutputFormat() {
        MediaCodec mediaCodec = codec;
        storeCodecConfig(mediaCodec != null ? mediaCodec.getOutputFormat() : null);
    }

    /**
     * Waits up to 10 ms for one output buffer. A format change refreshes csd0 and csd1. A
     * non-negative index is copied out before it is released, because the buffer can be reused
     * after release. Other negative codes, such as try-again-later, are ignored.
     */
    private void drainOutput(){
        try {
            MediaCodec mediaCodec = codec;
            Integer outputIndex = null;
            if(mediaCodec != null){
                outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo,dequeueTimeoutUs);
            }
            if(outputIndex != null){
                int index = outputIndex.intValue();
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    refreshOutputFormat();
                } else if (index >= 0) {
                    MediaCodec mediaCodec2 = codec;
                    sendOutputBuffer(mediaCodec2 != null ? mediaCodec2.getOutputBuffer(index) : null);
                    MediaCodec mediaCodec3 = codec;
                    if(mediaCodec3 != null){
                        // false because the encoder has no output surface to render to.
                        mediaCodec3.releaseOutputBuffer(index,false);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // MediaCodec throws this when called in the wrong state, for example after release; it
            // is only logged.
            e.printStackTrace();
        }
    }

    private void finish() {
        EncoderSurfaceHolder encoderSurfaceHolder = surfaceHolder;
        if (encoderSurfaceHolder != null) {
            encoderSurfaceHolder.release();
        }
        releaseCodec();

    }

}
