package com.soldevan.uboardandroid.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * BaseActivity with one more hook, initViewModel, run before the screen is built and before the
 * other init hooks.
 */
abstract class BaseViewActivity<VB : ViewDataBinding> : BaseActivity<VB>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()
        super.onCreate(savedInstanceState)
    }

    abstract fun initViewModel()
}
