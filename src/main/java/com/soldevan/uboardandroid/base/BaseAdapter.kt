package com.soldevan.uboardandroid.base

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * List adapter whose rows are data-binding layouts: a BaseQuickAdapter holding each row's binding
 * in a BaseDataBindingHolder. Subclasses give the row layout and fill the binding in convert.
 */
abstract class BaseAdapter<T, VB : ViewDataBinding> @JvmOverloads constructor(layoutRes: Int, data: MutableList<T>? = null) :
    BaseQuickAdapter<T, BaseDataBindingHolder<VB>>(layoutRes, data)
