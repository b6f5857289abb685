/*
 * Overlay editor placed on top of a board shape so its text can be edited in place. Each setParam
 * overload copies position, rotation, alignment, color and text size from a shape into this view.
 * The text watcher then writes edits back only to the TextShape2 held in shape, so editing a
 * FreehandShape never changes that shape. Rotation pivots on the top-left corner, which is placed
 * on a corner point of the shape.
 */
package com.soldevan.uboardandroid.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.SurfaceHolder
import androidx.appcompat.widget.AppCompatEditText
import com.soldevan.uboardandroid.shape.freehand.FreehandShape
import com.soldevan.uboardandroid.listener.EditableTextWatcher
import com.soldevan.uboardandroid.shape.text.TextShape2
import com.soldevan.uboardandroid.utils.GeometryUtils

class EditTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatEditText(context, attrs, defStyleAttr) {

    lateinit var holder: SurfaceHolder
    var shape: TextShape2? = null
    /**
     * Returns the widest laid-out line in pixels by scanning every line of the current layout, so
     * it should only be called after the view has been laid out.
     */
    fun getTextWidth(): Int {
        val text = text.toString()
        var textWidth = 0
        var startPos = 0
        val textLineCount = lineCount
        for (lineIndex in 0 until textLineCount) {
            val endPos = layout.getLineEnd(lineIndex)
            val line = text.substring(startPos, endPos)
            val lineWidth = layout.getLineWidth(lineIndex).toInt()
            textWidth = if (textWidth < lineWidth) lineWidth else textWidth
            startPos = endPos
        }
        return textWidth
    }


    init {
        addTextChangedListener(EditableTextWatcher { e ->
            shape?.let {
                it.text = e.toString().trim()
                // Width grows by 50 px per character of the untrimmed text, so 4 characters give
                // 200 px. It is only resized while a TextShape2 is attached.
                setWidth(e.length * 50)
            }
        })
    }

    /**
     * This overload clears shape, so later edits do not write back to a previously edited
     * text shape.
     */
    fun setParam(shape: FreehandShape) {
        this.shape = null
        // Rotation is the angle from the center of the bounds to the first point.
        val angle = GeometryUtils.getAngleBetweenPoints(
            shape.bounds.centerX(),
            shape.bounds.centerY(),
            shape.points[0].x,
            shape.points[0].y
        )
        setTextAlignment(
            when (shape.paint.textAlign) {
                Paint.Align.LEFT -> TEXT_ALIGNMENT_TEXT_START
                Paint.Align.RIGHT -> TEXT_ALIGNMENT_TEXT_END
                else -> TEXT_ALIGNMENT_CENTER
            }
        )
        gravity = Gravity.CENTER_VERTICAL
        rotation = angle
        setText(shape.text)
        setWidth(shape.width)
        setHeight(shape.height)
        // The pivot is at the top-left, so the view turns around the corner placed at points[4].
        pivotX = 0f
        pivotY = 0f
        x = shape.points[4].x
        y = shape.points[4].y
        setTextColor(shape.paint.color)
        requestFocus()
        setTextSize(TypedValue.COMPLEX_UNIT_PX, shape.paint.textSize)
        // 光标移动到文字的最后一个位置
        setSelection(shape.text.length)
    }

    fun setParam(shape: TextShape2) {
        this.shape = shape
        // Here the angle is measured from the center of the bounds to the midpoint of points[0]
        // and points[3].
        val midPoint = GeometryUtils.midTouchPoint(
            shape.points[0],
            shape.points[3]
        )
        val angle = GeometryUtils.getAngleBetweenPoints(
            shape.bounds.centerX(),
            shape.bounds.centerY(),
            midPoint.x,
            midPoint.y
        )
        setTextAlignment(
            when (shape.textPaint.textAlign) {
                Paint.Align.LEFT -> TEXT_ALIGNMENT_TEXT_START
                Paint.Align.RIGHT -> TEXT_ALIGNMENT_TEXT_END
                else -> TEXT_ALIGNMENT_CENTER
            }
        )
        gravity = Gravity.CENTER_VERTICAL
        rotation = angle
        setText(shape.text)
        // One extra character of width leaves room to type, so "abc" gives (3 + 1) * 50 = 200 px.
        setWidth((shape.text.length + 1) * 50)
        pivotX = 0f
        pivotY = 0f
        x = shape.points[0].x
        y = shape.points[0].y
        setTextColor(shape.textPaint.color)
        requestFocus()
        setTextSize(TypedValue.COMPLEX_UNIT_PX, shape.textPaint.textSize)
        // 光标移动到文字的最后一个位置
        setSelection(shape.text.length)
    }
}
