/*
 * Displays SubjectInfoBean entries in a vertical RecyclerView inside a dialog fixed to the bottom
 * of the screen, and forwards each tapped entry to listener. init configures the window, then
 * setupRecyclerView builds mAdapter before setupItemClickListener attaches to it; swapping that
 * order would read an uninitialized lateinit. Rows and a preselected title arrive through
 * showSubjectsAndSelect.
 */
package com.soldevan.uboardandroid.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.SubjectInfoAdapter
import com.soldevan.uboardandroid.base.BaseClickListener
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.databinding.DialogGetclassinfoDrawBinding

class ClassInfoSelectDialog(context: Context): Dialog(context, R.style.Dialog), BaseClickListener {

    private val mBinding = DialogGetclassinfoDrawBinding.inflate(LayoutInflater.from(context))
    private val subjectList = mutableListOf<SubjectInfoBean>()
    lateinit var mAdapter: SubjectInfoAdapter

    /**
     * This is invoked unchecked on every tap, so callers must set it before the user can tap a
     * row.
     */
    lateinit var listener: (SubjectInfoBean) -> Unit

    init {
        setContentView(mBinding.root)

        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        val params = window!!.attributes
        // Assigning rather than adding means FLAG_DIM_BEHIND is the only flag kept.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.height = dpToPx(context, 333f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        window!!.setAttributes(params)

        mBinding.clickListener = this


        setupRecyclerView()
        setupItemClickListener()
    }

    private fun setupItemClickListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            mAdapter.selectIndex(position)
            listener(mAdapter.getItem(position))
        }
    }

    /**
     * Disabling change animations keeps a rebound row from fading when the selection moves.
     */
    private fun setupRecyclerView() {
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = SubjectInfoAdapter(subjectList)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    fun showSubjectsAndSelect(subjectList: ArrayList<SubjectInfoBean>, select: String) {
        // The dialog is shown first, then the list is replaced; the parameter shadows the
        // subjectList field.
        show()
        mAdapter.setList(subjectList)
        mAdapter.selectByTitle(select)
        mAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }
}
