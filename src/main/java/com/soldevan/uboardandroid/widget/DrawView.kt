/*
 * Transparent drawing surface that registers itself with the shared BoardState singleton and
 * routes every touch to the editing logic. When an element is selected, touches go to
 * SelectionHelper; otherwise the current tool mode picks either handleTouchEvent or selection
 * handling. The view must have a View parent by the time its surface callback fires.
 */
package com.soldevan.uboardandroid.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import com.soldevan.uboardandroid.editor.ColorPopup
import com.soldevan.uboardandroid.editor.SelectionHelper
import com.soldevan.uboardandroid.editor.handleTouchEvent
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.listener.SurfaceHolderCallback
import com.soldevan.uboardandroid.n.OperationType

class DrawView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr) {

    override fun getHolder(): SurfaceHolder = super.getHolder()

    init {
        holder.setFormat(PixelFormat.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        // Once the surface exists, anchor the shape color popup to the parent view
        holder.addCallback(SurfaceHolderCallback {
            BoardState.getInstance().shapeColorPopup = ColorPopup(this.parent as View)
        })
        BoardState.getInstance().drawView = this
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (SelectionHelper.isElementSelected()) {
            // While a selection is being exited, touches are swallowed without being forwarded
            // anywhere.
            if (SelectionHelper.isExiting()) {
                return true
            }
            SelectionHelper.onElementSelectedTouchEvent(this, event)
        } else {
            when (BoardState.getInstance().toolMode) {
                OperationType.MULTI_DEFAULT -> {
                    handleTouchEvent(event)
                }

                OperationType.SELECT -> {
                    SelectionHelper.onSelectTouchEvent(this, event)
                }

                else -> {}
            }
        }
        // Returning true in every branch, including unhandled tool modes, keeps this view
        // receiving the rest of each gesture.
        return true
    }
}
