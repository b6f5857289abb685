package com.soldevan.uboardandroid.utils

import android.graphics.BitmapFactory

/**
 * Reads the pixel size of a picture file without decoding it and hands it on as (width, height);
 * an unreadable file gives nothing.
 */
object ImageLoader {
    fun load(path: String?, onSize: (Int, Int) -> Unit) {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path ?: return, options)
        if (options.outWidth > 0 && options.outHeight > 0) onSize(options.outWidth, options.outHeight)
    }
}
