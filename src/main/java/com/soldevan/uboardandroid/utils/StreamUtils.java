package com.soldevan.uboardandroid.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes streams quietly: a null stream is skipped and a failure to close is only logged.
 */
public final class StreamUtils {
    public static final StreamUtils instance = new StreamUtils();

    private StreamUtils() {
    }

    public void close(Closeable stream) {
        closeStream(stream);
    }

    public void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
