/*
 * Shows SendFileInfo images full-screen in a swipeable pager so the user can tick or untick them,
 * then reports whether the upload button was pressed. start3 parks the full list and the selected
 * list in companion fields and launches with request code 18. initView takes both lists and clears
 * those fields, so the selected list is the caller's own object, changed in place. initData builds
 * the adapter and must run before initObserver wires the clicks. Tapping a page slides the toolbar
 * and bottom bar out or back in, and finish always returns code 18 with an "is_confirm" flag.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.ImagePagerAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.ActivityPreviewBinding

class PreviewActivity : BaseActivity<ActivityPreviewBinding>() {

    /**
     * Every image the pager shows; if the caller passed null, the pager gets null and check-icon
     * updates are skipped.
     */
    private var images: ArrayList<SendFileInfo>? = null
    /**
     * Same object the caller passed to start3, so edits made by toggleSelection are visible to the
     * caller after this activity closes.
     */
    private var selectedImages: ArrayList<SendFileInfo>? = null
    /**
     * A value of 0 or less means no limit, because toggleSelection only checks the limit when it
     * is above zero.
     */
    private var maxSelectCount: Int = 0
    /**
     * When true, ticking an unselected image clears the list first and skips the count limit
     * entirely.
     */
    private var isSingle: Boolean = false
    private var confirmed = false  // 点击确认按钮为 true，其余情况为 false
    private var toolbarVisible = true  // 标题栏是否可见，默认可见

    override fun getLayoutId(): Int = R.layout.activity_preview

    override fun initView() {
        // The companion fields are nulled right after reading so they do not keep the lists alive
        // or leak them into a later launch.
        images = pendingImages
        pendingImages = null
        selectedImages = pendingSelected
        pendingSelected = null
        confirmed = false
        maxSelectCount = intent.getIntExtra("max_select_count", 0)
        isSingle = intent.getBooleanExtra("is_single", false)
        applyStatusBarStyle()
        // initData assigns the lateinit adapter that initObserver uses, so swapping these two
        // calls would throw an uninitialized-property error.
        initData()
        initObserver()
    }

    override fun initObserver() {
        // Leaving by the navigation icon keeps confirmed false, so the caller receives is_confirm
        // = false.
        binding.previewToolBar.setNavigationOnClickListener { finish() }
        binding.previewUploadPicBtn.setOnClickListener {
            confirmed = true
            finish()
        }
        binding.previewSelectIcon.setOnClickListener {
            toggleSelection()
        }
        // Each page tap flips between hiding and showing the bars, based on toolbarVisible.
        adapter.setPageClickListener(object : ImagePagerAdapter.OnPageClickListener {
            override fun onPageClick(position: Int, info: SendFileInfo?) {
                if (toolbarVisible) {
                    hideToolbar()
                } else {
                    showToolbar()
                }
            }
        })
        binding.previewViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageSelected(position: Int) {
                images?.let {
                    updateCheckIcon(it[position])
                }
            }
        })
    }

    override fun initData() {
        setFullscreen(true)
        setTitleBarVisible(false)
        val params = binding.previewToolBar.layoutParams as RelativeLayout.LayoutParams
        // The toolbar is pushed down by the status bar height because
        // SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN lets content draw behind the status bar.
        params.topMargin = getStatusBarHeight(this)
        binding.previewToolBar.layoutParams = params
        adapter = ImagePagerAdapter(this,images)
        binding.previewViewPager.adapter = adapter
        applyStatusBarStyle()
        // Sets the icon for item 0 directly, because changing currentItem from 0 to another page
        // fires onPageSelected, but staying on page 0 does not.
        images?.let {
            updateCheckIcon(it[0])
        }
        binding.previewViewPager.currentItem = intent.getIntExtra("position",0)
    }

    private fun applyStatusBarStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.parseColor("#3F98E3")
        }
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform dimension by name; if it is not found the id is 0 and the method
        // returns a margin of 0.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    /**
     * true keeps the status bar visible while laying out behind it; false also hides the status
     * bar.
     */
    private fun setFullscreen(fullscreen: Boolean) {
        if (fullscreen) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
        }
    }

    private fun showToolbar() {
        toolbarVisible = true
        setFullscreen(true)
        // The 100 ms delay gives the status bar time to come back before the bars slide in.
        // Animating from the current translationY lets a half-hidden bar continue from where it
        // is.
        binding.previewToolBar.postDelayed({
            ObjectAnimator.ofFloat(binding.previewToolBar, "translationY", binding.previewToolBar.translationY, 0f)
                .setDuration(300).apply {
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // The view becomes visible again at animation start because
                            // hideToolbar set it to GONE.
                            binding.previewToolBar.visibility = View.VISIBLE
                        }
                    })
                    start()
                }
            ObjectAnimator.ofFloat(binding.previewUploadPicLayout, "translationY", binding.previewUploadPicLayout.translationY, 0f)
                .setDuration(300).start()
        },100)

    }

    private fun updateCheckIcon(info: SendFileInfo) {
        selectedImages?.let { list ->
            val isChecked = list.contains(info)
            binding.previewSelectIcon.setImageResource(
                if (isChecked) R.mipmap.preview_select_enable else R.mipmap.preview_select_disable
            )
            updateSelectionCount(list.size)
        }
    }

    private fun toggleSelection() {
        val currentPosition = binding.previewViewPager.getCurrentItem()
        images?.let { allImages ->
            if (allImages.size > currentPosition) {
                val current = allImages[currentPosition]
                selectedImages?.let { list ->
                    if (list.contains(current)) {
                        list.remove(current)
                    } else if (isSingle) {
                        list.clear()
                        list.add(current)
                    } else if (maxSelectCount > 0 && list.size >= maxSelectCount) {
                        if (list.size >= maxSelectCount) {
                            // The toast text depends on the shared
                            // UploadFileActivity.isSendToStudent flag.
                            if (UploadFileActivity.isSendToStudent) {
                                Toast.makeText(this, R.string.select_max_student_image, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this, R.string.select_max_image, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        list.add(current)
                    }
                }
                // Refreshes the icon and button count after any outcome, including a refused add.
                updateCheckIcon(current)
            }
        }
    }

    private fun hideToolbar() {
        toolbarVisible = false
        // The toolbar slides up by its own height while the bottom layout slides down by its
        // height, both over 300 ms.
        ObjectAnimator.ofFloat(binding.previewToolBar, "translationY", 0f, -binding.previewToolBar.height.toFloat())
            .setDuration(300).apply {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Re-checking the flag stops a showToolbar started during the animation
                        // from being undone by GONE or by hiding the status bar; the 5 ms post
                        // checks again for the same reason.
                        if (!toolbarVisible) {
                            binding.previewToolBar.visibility = View.GONE
                            binding.previewToolBar.postDelayed({ if (!toolbarVisible) setFullscreen(false) },5)
                        }
                    }
                })
                start()
            }

        ObjectAnimator.ofFloat(binding.previewUploadPicLayout, "translationY", 0f, binding.previewUploadPicLayout.height.toFloat())
            .setDuration(300).start()

    }

    private fun updateSelectionCount(count: Int) {
        // With nothing selected the upload button is disabled and shows the plain prompt.
        // Otherwise the count fills the format string, e.g. 3 selected gives that string with 3 in
        // it.
        if (count == 0) {
            binding.previewUploadPicBtn.isEnabled = false
            binding.previewUploadPicBtn.setTextColor(resources.getColor(R.color.bg_sel_4a9eea))
            binding.previewUploadPicBtn.setText(R.string.select_image)
        } else {
            binding.previewUploadPicBtn.isEnabled = true
            binding.previewUploadPicBtn.setTextColor(resources.getColor(R.color.titlebar_bg_color))
            if (UploadFileActivity.isSendToStudent) {
                binding.previewUploadPicBtn.text = String.format(getString(R.string.upload_num_tip_name_tostudent), count)
            } else {
                binding.previewUploadPicBtn.text = String.format(getString(R.string.upload_num_tip_name), count)
            }
        }
    }

    lateinit var adapter: ImagePagerAdapter

    /**
     * Overridden so the toolbar back icon and the upload button both return the same result shape.
     */
    override fun finish() {
        val intent = Intent()
        intent.putExtra("is_confirm", confirmed)
        // The result code 18 matches the request code used in start3; the caller reads is_confirm
        // from the data.
        setResult(18, intent)
        super.finish()
    }

    companion object {

        /**
         * These hold the lists from start3 until initView picks them up, so the lists are passed
         * by reference and never go through Intent extras.
         */
        private var pendingImages: ArrayList<SendFileInfo>? = null
        private var pendingSelected: ArrayList<SendFileInfo>? = null

        fun start3(activity: FragmentActivity?,
                   sendFileInfos: ArrayList<SendFileInfo>?,
                   selectedImages: ArrayList<SendFileInfo>?,
                   is_single: Boolean,
                   max_select_count: Int,
                   position: Int) {

            pendingImages = sendFileInfos
            pendingSelected = selectedImages

            // With a null activity the lists are still stored but nothing launches, so they stay
            // in these fields until the next initView.
            activity?.apply {
                val intent = Intent(this, PreviewActivity::class.java)
                intent.putExtra("max_select_count", max_select_count)
                intent.putExtra("is_single", is_single)
                intent.putExtra("position", position)
                startActivityForResult(intent, 18)
            }
        }
    }

}
