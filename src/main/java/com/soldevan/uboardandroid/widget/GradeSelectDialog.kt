/*
 * Shows a bottom-anchored dialog listing GradeInfoBean rows in a vertical RecyclerView and reports
 * the tapped row through listener. The init block sizes the window, then builds the adapter before
 * wiring its item clicks. Callers must assign listener before any row is tapped. They fill the
 * list through showGradeList or showGradeListWithSelection, which show the dialog first and then
 * replace the adapter's data.
 */
package com.soldevan.uboardandroid.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.GradeInfoAdapter
import com.soldevan.uboardandroid.base.BaseClickListener
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.bean.GradeInfoBean
import com.soldevan.uboardandroid.databinding.DialogGetclassinfoDrawBinding

class GradeSelectDialog (context: Context) : Dialog(context, R.style.BottomDialog),
    BaseClickListener {

    private val mBinding = DialogGetclassinfoDrawBinding.inflate(LayoutInflater.from(context))

    /**
     * Assigned in setupRecyclerView during init, so it is ready once the constructor returns.
     */
    lateinit var mAdapter: GradeInfoAdapter

    private var gradeList: List<GradeInfoBean> = ArrayList()

    /**
     * Never set here; a row tap before the caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: ((GradeInfoBean)->Unit)

    init {
        setContentView(mBinding.root)
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        val layoutParams = window!!.attributes
        layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
        // The window is a fixed 333 dp tall, converted to pixels for the current display.
        layoutParams.height = dpToPx(context, 333f)
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        window!!.setAttributes(layoutParams)
        mBinding.setClickListener(this)
        setupRecyclerView()
        // Must run after setupRecyclerView, because it reads mAdapter, which is only assigned
        // there.
        bindAdapterClicks()
    }

    override fun onClick(v: View) {
        when(v.id) {
        }
    }

    private fun bindAdapterClicks() {
        mAdapter.setOnItemClickListener { _, _, i ->
            mAdapter.selectItem(i)
            // The adapter marks the tapped position selected first, and then the same item is
            // handed to the caller.
            listener.invoke(mAdapter.getItem(i))
        }
    }

    /**
     * Turning off change animations stops rows from cross-fading when selection changes redraw
     * them.
     */
    private fun setupRecyclerView() {
        (mBinding.recyclerView.itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // Starts from an empty list; real rows arrive later through setList.
        mAdapter = GradeInfoAdapter(gradeList)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
    }

    fun showGradeList(classList: ArrayList<GradeInfoBean>) {
        show()
        mAdapter.setList(classList)
        mAdapter.notifyDataSetChanged()
    }

    fun showGradeListWithSelection(classList: ArrayList<GradeInfoBean>, select:String) {
        show()
        mAdapter.setList(classList)
        // Selection by title runs after the new list is set, so it matches against the new rows,
        // and notifyDataSetChanged then redraws all of them at once.
        mAdapter.selectByTitle(select)
        mAdapter.notifyDataSetChanged()
    }
}
