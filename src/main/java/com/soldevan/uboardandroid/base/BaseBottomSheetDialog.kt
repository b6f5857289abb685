/*
 * Base for bottom-sheet dialogs that inflate a data-binding layout in the constructor, size the
 * sheet's peek height to the whole layout and pin its container to the top centre, then call
 * initView and initData in that order.
 */
package com.soldevan.uboardandroid.base

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldevan.uboardandroid.R

abstract class BaseBottomSheetDialog<VB : ViewDataBinding>(context: Context) :
    BottomSheetDialog(context,R.style.BottomSheetDialog), BaseClickListener {
    val binding: VB

    /**
     * The abstract methods run from here, before any subclass property initializers, so overrides
     * must not rely on subclass fields.
     */
    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), getLayoutId(), null, false)
        setContentView(binding.root)
        val bottomSheetParent = binding.root.parent as View
        val behavior = BottomSheetBehavior.from(bottomSheetParent)
        // A measure spec of 0 is UNSPECIFIED in both directions, which gives the content's natural
        // height for peekHeight.
        binding.root.measure(0, 0)
        behavior.peekHeight = binding.root.measuredHeight
        val params = bottomSheetParent.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
        bottomSheetParent.layoutParams = params
        initView()
        initData()
    }

    override fun onClick(v: View) {}

    /**
     * 布局文件id
     */
    abstract fun getLayoutId(): Int

    /**
     * 初始化UI
     */
    abstract fun initView()

    /**
     * 初始化数据
     *
     */
    abstract fun initData()

}
