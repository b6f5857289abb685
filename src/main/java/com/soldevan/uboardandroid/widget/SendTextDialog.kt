/*
 * A bottom text-entry dialog that hands trimmed, non-blank input to listener and stays open for
 * further messages. show raises the soft keyboard on the field, and dismiss clears the field and
 * hides the keyboard.
 */
package com.soldevan.uboardandroid.widget

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseDialog
import com.soldevan.uboardandroid.databinding.DialogSendTextBinding

class SendTextDialog(context: Context, val listener: (String?) -> Unit) : BaseDialog<DialogSendTextBinding>(context) {

    override fun initView() {
        binding.btnSend.setOnClickListener {
            val msg = binding.edit.text.toString().trim()
            // Whitespace-only input trims to empty and is ignored; after a send, the field is
            // cleared.
            if (!TextUtils.isEmpty(msg)) {
                listener(msg)
                binding.edit.setText("")
            }
        }
    }

    override fun initData() {
        setWidthHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun show() {
        super.show()
        binding.run {
            // This is posted so that focus and the keyboard request run once the field is attached
            // to the shown window.
            edit.post {
                edit.requestFocus()
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun dismiss() {
        binding.edit.setText("")
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This runs before super.dismiss, while the field's window token is still valid.
        imm.hideSoftInputFromWindow(binding.edit.windowToken, 0)
        super.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_send_text
    }

    override fun getGravity() = Gravity.BOTTOM
}
