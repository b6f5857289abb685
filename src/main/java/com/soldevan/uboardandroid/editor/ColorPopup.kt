/*
 * Shows a palette of color swatches inflated from popup_color and reports the tapped color to
 * callbacks passed in by show. Board swatches pass their background color to the board callback,
 * fill swatches pass theirs to the fill callback, and the clear swatch passes Color.TRANSPARENT.
 * The callbacks are replaced on each show call, so a tap always reaches the callbacks of the
 * latest show. A tap before any show fails, because the callback fields are lateinit.
 */
package com.soldevan.uboardandroid.editor

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.zyyoona7.popup.b

class ColorPopup(private val mParentView: View) {

    private val contentView = LayoutInflater.from(mParentView.context).inflate(R.layout.popup_color, null)

    private val mPlaneOptions = contentView.findViewById<LinearLayout>(R.id.plane_options)

    private val mPopup = b.Y().also {
        it.P(contentView)
        it.p()
        it.A().apply {
            isFocusable = false
        }

        // Each swatch's color is read from its own background, so every swatch in the layout needs
        // a ColorDrawable background or the cast throws.
        contentView.findViewById<ImageView>(R.id.red)!!.setOnClickListener {
            notifyBoardColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.orange)!!.setOnClickListener {
            notifyBoardColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.yellow)!!.setOnClickListener {
            notifyBoardColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.green)!!.setOnClickListener {
            notifyBoardColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.blue)!!.setOnClickListener {
            notifyBoardColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.fill_red)!!.setOnClickListener {
            notifyFillColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.fill_orange)!!.setOnClickListener {
            notifyFillColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.fill_yellow)!!.setOnClickListener {
            notifyFillColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.fill_green)!!.setOnClickListener {
            notifyFillColor(it as ImageView)
        }
        contentView.findViewById<ImageView>(R.id.fill_blue)!!.setOnClickListener {
            notifyFillColor(it as ImageView)
        }
        // The clear swatch ignores its background and always reports transparent.
        contentView.findViewById<ImageView>(R.id.fill_clear)!!.setOnClickListener {
            notifyFillClear(it as ImageView)
        }
    }

    private fun notifyBoardColor(view: ImageView) {
        mBoardCallBack((view.background as ColorDrawable).color)
    }

    private fun notifyFillColor(view: ImageView) {
        mFillCallBack((view.background as ColorDrawable).color)
    }

    private fun notifyFillClear(view: ImageView) {
        mFillCallBack(Color.TRANSPARENT)
    }

    /**
     * Set only in show; reading them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBoardCallBack: (Int) -> Unit
    private lateinit var mFillCallBack: (Int) -> Unit

    fun show(x: Int, y: Int, isPlane: Boolean, boardCallBack: (Int) -> Unit, fillCallBack: (Int) -> Unit) {
        mBoardCallBack = boardCallBack
        mFillCallBack = fillCallBack
        // GONE also removes the row from the layout, so the plane options take no space when
        // isPlane is false.
        mPlaneOptions!!.visibility = if (isPlane) View.VISIBLE else View.GONE
        // x is shifted left by half the value from mPopup.B(), and y is moved down by the option
        // item height dimension; for x = 300 and B() = 120 the left edge is 240.
        mPopup.W(mParentView, Gravity.NO_GRAVITY, x - mPopup.B() / 2, y + ResourceUtils.getDimension(R.dimen.font_size_option_item_height).toInt())
    }
}
