package com.soldevan.uboardandroid.shape.text

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

/** A slide's sticky note: its text over a rectangle filled with backgroundPaint. */
class StickyNoteView(context: Context) : BaseTextView(context) {
    val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), backgroundPaint)
        super.onDraw(canvas)
    }
}
