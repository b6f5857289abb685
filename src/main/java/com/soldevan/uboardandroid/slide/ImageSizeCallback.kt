/*
 * Takes an image's width and height and scales them by SlideLoader's scaleX and scaleY. It then
 * decodes a sampled bitmap of view.path at that size and sets the bitmap on the view. Finally it
 * gives the view matching layout params.
 */
package com.soldevan.uboardandroid.slide

import android.widget.FrameLayout
import com.soldevan.uboardandroid.bean.HyperlinkBean
import com.soldevan.uboardandroid.shape.image.ImageView
import com.soldevan.uboardandroid.utils.BitmapUtils
import org.w3c.dom.Element

internal class ImageSizeCallback(
    private val view: ImageView,
    private val element: Element,
    private val isGroup: Boolean,
    private val hyperlinkBean: HyperlinkBean?
) : (Int, Int) -> Unit {

    private fun applyImageSize(width: Int, height: Int) {
        width.times(SlideLoader.instance.scaleX).toInt().let {
            height.times(SlideLoader.instance.scaleY).toInt().let { h ->
                hyperlinkBean?.run {
                    // With a hyperlink, the width grows by 1.5 dpUnit: width 100, scaleX 2.0 and
                    // dpUnit 4 give 206. Without one, run yields null and the scaled width is
                    // kept.
                    it + (SlideLoader.instance.dpUnit * 3 / 2).toInt()
                }.let { w ->
                    FrameLayout.LayoutParams(w ?: it, h)
                }.apply {
                    // Decoding uses the params' final size, so the hyperlink padding also widens
                    // the decode target.
                    BitmapUtils.decodeSampledBitmap(view.path, this.width, this.height).let {
                        view.setImgBitmap(it)
                    }
                }.let {
                    view.layoutParams = it
                }
            }
        }
    }

    override fun invoke(p1: Int, p2: Int) {
        applyImageSize(p1, p2)
    }
}
