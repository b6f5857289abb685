/*
 * Centered two-page instruction dialog that shows its pages in a page-snapping RecyclerView and
 * publishes through atStart whether the first page is showing, for data binding. The list holds a
 * String and an Int, and MultiTypeAdapter picks the first or the second page provider by item
 * type. The first page's action moves to page two. The second page's action dismisses and rewinds,
 * and show resets to page one.
 */
package com.soldevan.uboardandroid.widget

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.MultiTypeAdapter
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.InstructionFirstProvider
import com.soldevan.uboardandroid.adapter.InstructionSecondProvider
import com.soldevan.uboardandroid.base.BaseDialog
import com.soldevan.uboardandroid.base.dpToPx
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.databinding.DialogInstructionBinding

class InstructionDialog(context: Context) : BaseDialog<DialogInstructionBinding>(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_instruction
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * Starts true because the dialog opens on the first page. Scrolling, the first page's action
     * and show update it.
     */
    val atStart = ObservableField<Boolean>(true)

    override fun initView() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The cast requires the RecyclerView to use a LinearLayoutManager.
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                atStart.set(
                    firstVisibleItemPosition == 0
                )
            }
        })
    }

    lateinit var adapter: MultiTypeAdapter
    lateinit var snapHelper: PagerSnapHelper

    override fun initData() {
        binding.dialog = this@InstructionDialog
        // Width is the screen width minus 36 dp of margin, and height wraps the content.
        setWidthHeight(getScreenWidth(MyApp.instance).toInt() - dpToPx(MyApp.instance, 36f), ViewGroup.LayoutParams.WRAP_CONTENT)
        val list = arrayListOf<Any>("1", 2)
        adapter = MultiTypeAdapter(
            list
        ).apply {
            register(String::class.java, InstructionFirstProvider {
                binding.recyclerView.scrollToPosition(1)
                atStart.set(false)
            })
            // javaObjectType registers java.lang.Integer, the boxed class of the 2 stored in the
            // list. The primitive int class would not match it.
            register(Int::class.javaObjectType, InstructionSecondProvider {
                dismiss()
                binding.recyclerView.scrollToPosition(0)
            })
        }
        binding.recyclerView.adapter = adapter
        snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
    }

    override fun show() {
        super.show()
        binding.recyclerView.scrollToPosition(0)
        atStart.set(true)
    }
}
