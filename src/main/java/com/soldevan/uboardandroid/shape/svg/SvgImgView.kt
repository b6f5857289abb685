package com.soldevan.uboardandroid.shape.svg

import android.content.Context
import android.graphics.BitmapFactory
import androidx.appcompat.widget.AppCompatImageView
import com.soldevan.uboardandroid.bean.HyperlinkBean

/**
 * A slide's vector picture, read from path. No SVG decoder is on the build, so loadPicture shows
 * the file only when the platform decoder can read it, and leaves the view empty otherwise.
 */
class SvgImgView(context: Context) : AppCompatImageView(context) {
    var index = 0
    var hyperlinkBean: HyperlinkBean? = null
    var path = ""

    fun loadPicture() {
        BitmapFactory.decodeFile(path)?.let { setImageBitmap(it) }
    }
}
