package com.soldevan.uboardandroid.utils

import java.io.Closeable
import java.io.IOException

object StreamUtils {
    @JvmField val instance = this

    /**
     * Closes the stream; a failure to close is logged and not thrown.
     */
    fun closeStream(stream: Closeable) {
        try {
            stream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
