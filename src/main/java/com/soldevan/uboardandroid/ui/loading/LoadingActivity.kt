/*
 * Unpacks a courseware package in the background and then hands it to the cloud viewer. initView
 * reads the package path and bean from the intent and runs SlideLoader's unzip on the IO
 * dispatcher. Back on the main thread, it either opens CloudPortraitActivity with the same path
 * and bean or shows a failure toast, and this screen finishes in both cases.
 */
package com.soldevan.uboardandroid.ui.loading

import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.databinding.ActivityLoadingBinding
import com.soldevan.uboardandroid.slide.SlideLoader
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoadingActivity : BaseActivity<ActivityLoadingBinding>() {

    private var courseWare: CourseWareBean? = null

    /**
     * The activity owns this main-thread scope, and onDestroy cancels it, so the navigation and
     * finish steps do not run after the screen is gone.
     */
    private val mainScope = CoroutineScope(Dispatchers.Main)

    override fun getLayoutId() = R.layout.activity_loading

    override fun initView() {
        setTitleBarVisible(false)
        // A missing extra becomes an empty path instead of null, and the same value is passed on
        // to the next screen.
        val path = intent.getStringExtra("path").orEmpty()
        courseWare = intent.getParcelableExtra("bean")
        mainScope.launch {
            val result = withContext(Dispatchers.IO) {
                SlideLoader.instance.unzipPackage(path)
            }
            if (result) {
                Bundle().let {
                    it.putParcelable("bean", courseWare)
                    it.putString("path", path)
                    navigateTo(this@LoadingActivity, CloudPortraitActivity::class.java, it)
                }
            } else {
                ToastUtils.show("解析失败")
            }
            finish()
        }
    }

    override fun initObserver() {
    }

    override fun initData() {
    }

    override fun onDestroy() {
        mainScope.cancel()
        super.onDestroy()
    }
}
