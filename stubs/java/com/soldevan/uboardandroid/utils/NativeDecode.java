/*
 * Stand-in for the app's native H.264 decoder (a JNI library of the device build, not in the
 * sources): the PC's screen stream is decoded here with the platform's MediaCodec instead, onto
 * the surface given to initPlay. decodeVideo returns 1 once a frame has been rendered, else 0.
 */
package com.soldevan.uboardandroid.utils;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.Surface;

public class NativeDecode {
    private MediaCodec codec;
    private final MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    private long frameTimeUs;

    public void initPlay(Surface surface) {
        try {
            codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            // The size is only a hint; the stream's SPS gives the real one.
            codec.configure(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080), surface, null, 0);
            codec.start();
        } catch (Exception e) {
            e.printStackTrace();
            codec = null;
        }
    }

    /** Feeds one Annex-B chunk of the stream and renders whatever frames are ready. */
    public int decodeVideo(byte[] data, int length) {
        if (codec == null || data == null) {
            return 0;
        }
        try {
            int in = codec.dequeueInputBuffer(10000);
            if (in >= 0) {
                codec.getInputBuffer(in).put(data, 0, Math.min(length, data.length));
                codec.queueInputBuffer(in, 0, Math.min(length, data.length), frameTimeUs, 0);
                frameTimeUs += 40000;
            }
            int rendered = 0;
            int out;
            while ((out = codec.dequeueOutputBuffer(info, 0)) >= 0) {
                codec.releaseOutputBuffer(out, true);
                rendered = 1;
            }
            return rendered;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void destroyPlay() {
        if (codec != null) {
            try {
                codec.stop();
            } catch (Exception ignored) {
            }
            codec.release();
            codec = null;
        }
    }
}
