package com.soldevan.uboardandroid.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.View
import java.io.File
import java.io.FileOutputStream

/**
 * Bitmap helpers of the QR share screen: draw a view into a bitmap, save a bitmap as JPEG, and load
 * a logo from the resource path that ResourceUtils.getText gives for a mipmap or drawable id.
 */
object ImageUtils {
    fun captureView(view: View): Bitmap? {
        if (view.width <= 0 || view.height <= 0) return null
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    /** Writes the bitmap as JPEG (quality 100), making missing folders; false when that fails. */
    fun saveBitmap(bitmap: Bitmap, path: String): Boolean = try {
        File(path).parentFile?.mkdirs()
        FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
    } catch (e: Exception) {
        false
    }

    /** "res/mipmap-xxhdpi/logo.png" names the resource logo in the folder type mipmap. */
    fun decodeLogo(path: CharSequence?): Bitmap? {
        val file = File(path?.toString() ?: return null)
        val type = file.parentFile?.name?.substringBefore('-') ?: return null
        val res = com.soldevan.uboardandroid.MyApp.getInstance().resources
        val id = res.getIdentifier(file.nameWithoutExtension, type, com.soldevan.uboardandroid.MyApp.getInstance().packageName)
        return if (id == 0) null else BitmapFactory.decodeResource(res, id)
    }
}
