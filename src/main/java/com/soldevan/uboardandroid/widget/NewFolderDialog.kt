/*
 * Shows a bottom dialog with a text field for a folder name, lifted 33 dp off the screen bottom,
 * and passes the trimmed text to listener on confirm. Both buttons dismiss the dialog, and confirm
 * calls listener only if it has been assigned.
 */
package com.soldevan.uboardandroid.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseClickListener
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.databinding.DialogNewfolderBinding

class NewFolderDialog(context: Context) : Dialog(context, R.style.BottomDialog),
    BaseClickListener {

    val mBinding = DialogNewfolderBinding.inflate(LayoutInflater.from(context))
    lateinit var listener: ((String)->Unit)

    init {
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = window!!.attributes
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // With bottom gravity, y lifts the window away from the bottom edge by this many pixels.
        layoutParams.y = dpToPx(context, 33f)
        layoutParams.height = dpToPx(context, 237f)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.setAttributes(layoutParams)
        mBinding.setClickListener(this)
        initPlaceholder()
        bindClickListeners()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    private fun initPlaceholder() {

    }

    private fun bindClickListeners() {
        mBinding.cancelButton.setOnClickListener {
            this.dismiss()
        }
        mBinding.confirmButton.setOnClickListener {
            // Guards the lateinit, so confirming without a listener just closes the dialog.
            if (this::listener.isInitialized) {
                // Whitespace is trimmed, so an all-space entry arrives as an empty string.
                listener.invoke(mBinding.etFolderName.text.toString().trim())
            }
            this.dismiss()
        }
    }

    fun showWithText(text: String) {
        show()
        // Set after show(), replacing whatever the field held from an earlier use.
        mBinding.etFolderName.setText(text)
    }

}
