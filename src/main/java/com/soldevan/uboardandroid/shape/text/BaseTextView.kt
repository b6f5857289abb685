package com.soldevan.uboardandroid.shape.text

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HyperlinkBean
import com.soldevan.uboardandroid.ui.webview.WebViewActivity
import org.greenrobot.eventbus.EventBus
import java.net.URLDecoder

/**
 * Text element of a slide page. With a hyperlink, the link icon (a square of mHyperlinkWidth) is
 * drawn at the left edge and a press on it follows the link as the image element does: "SlideJump"
 * goes on the event bus, "Http" opens WebViewActivity with the decoded address.
 */
open class BaseTextView(context: Context) : AppCompatEditText(context) {
    var index = 0
    var hyperlinkBean: HyperlinkBean? = null
    val mHyperlinkWidth = getScreenWidth(context) / 36f * 3 / 2
    private val hyperlinkBitmap: Bitmap? by lazy {
        BitmapFactory.decodeResource(resources, R.drawable.link)?.let {
            Bitmap.createScaledBitmap(it, mHyperlinkWidth.toInt(), mHyperlinkWidth.toInt(), true)
        }
    }

    init {
        background = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hyperlinkBean != null) hyperlinkBitmap?.let {
            canvas.drawBitmap(it, 0f, (height - it.height) / 2f, null)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val link = hyperlinkBean
        if (link != null && event.actionMasked == MotionEvent.ACTION_DOWN && event.x <= mHyperlinkWidth) {
            when (link.type) {
                "SlideJump" -> EventBus.getDefault().post(EventMessage("SlideJump", link.content))
                "Http" -> context.startActivity(Intent(context, WebViewActivity::class.java)
                    .putExtra("url", URLDecoder.decode(link.content, "UTF-8")))
            }
        }
        return super.onTouchEvent(event)
    }
}
