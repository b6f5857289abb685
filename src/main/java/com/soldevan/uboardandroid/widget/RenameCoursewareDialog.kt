/*
 * Lets the user edit the name of a CourseWareBean in a bottom dialog, and on confirm returns the
 * trimmed text together with that item to listener. showCourseWare opens the dialog and fills the
 * field with the current name. Both buttons close the dialog, and only confirm reports.
 */
package com.soldevan.uboardandroid.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseClickListener
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.databinding.DialogRenamecoursewareBinding

class RenameCoursewareDialog (context: Context) : Dialog(context, R.style.Dialog), BaseClickListener {

    val mBinding = DialogRenamecoursewareBinding.inflate(LayoutInflater.from(context))
    /**
     * This is set only by showCourseWare; confirming before that call throws because it is
     * lateinit.
     */
    lateinit var data: CourseWareBean

    lateinit var listener: (String, CourseWareBean) -> Unit

    init {
        setContentView(mBinding.root)

        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        val params = window!!.attributes
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // With bottom gravity, this offset lifts the window above the bottom edge.
        params.y = dpToPx(context, 33f)
        params.height = dpToPx(context, 237f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setAttributes(params)

        mBinding.clickListener = this

        initViews()
        setupListeners()
    }

    private fun setupListeners() {
        mBinding.btnCancel.setOnClickListener {
            dismiss()
        }

        mBinding.btnConfirm.setOnClickListener {
            // An unassigned listener is skipped here, and the text is passed even when trimming
            // leaves it empty.
            if(::listener.isInitialized) {
                listener(mBinding.etCoursewareName.text.toString().trim(), data)
            }
            dismiss()
        }
    }

    private fun initViews() {
    }

    fun showCourseWare(item: CourseWareBean) {
        show()
        data = item
        mBinding.etCoursewareName.setText(data.coursewareName)
    }

    override fun onClick(v: View) {
        when(v.id) {

        }
    }
}
