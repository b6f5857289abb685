/*
 * A function object that, when invoked with a Bitmap, hands it to the wrapped shape ImageView
 * through setImgBitmap.
 */
package com.soldevan.uboardandroid.slide

import android.graphics.Bitmap
import com.soldevan.uboardandroid.shape.image.ImageView

internal class BitmapSetter(private val view: ImageView) : (Bitmap) -> Unit {
    private fun setBitmap(it: Bitmap) {
        view.setImgBitmap(it)
    }

    override fun invoke(p1: Bitmap) {
        setBitmap(p1)
    }
}
