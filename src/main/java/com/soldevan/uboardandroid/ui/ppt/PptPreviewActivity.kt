/*
 * Shows a presentation that a connected server sends page by page, and mirrors drawing, laser and
 * pointer input between this screen and that server through PptPreviewViewModel. initData builds
 * the dialogs and calls showOpeningDialog, which measures pptShowView after layout and sends its
 * size with sendDrawing. The view model then reports results on eventLiveData, keyed by action
 * strings, and separately reports the current page, the page count and the server size. The
 * handlers share one set of state: a 1-based currentPage, pageCount, the pages list, view and
 * server sizes, and the scaleX/scaleY factors. onDestroy closes the dialogs and unregisters before
 * calling super.
 */
package com.soldevan.uboardandroid.ui.ppt

import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.PptPreviewAdapter
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadImageNoCache
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadScaledImage
import com.soldevan.uboardandroid.bean.PageBean
import com.soldevan.uboardandroid.bean.tcp.PptSlideModeResponseAction
import com.soldevan.uboardandroid.bean.tcp.PptTouchPointerAction
import com.soldevan.uboardandroid.databinding.ActivityPptPreviewBinding
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.DialogFactory
import com.soldevan.uboardandroid.widget.PPTShowAreaView
import com.soldevan.uboardandroid.widget.PenColorsPopup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PptPreviewActivity :
    Hilt_PptPreviewActivity<ActivityPptPreviewBinding>(),
    PPTShowAreaView.SlideListener {

    // ---- ViewModel ----
    private val viewModel: PptPreviewViewModel by viewModels()

    // ---- Adapters and Widgets ----
    lateinit var adapter: PptPreviewAdapter
    /**
     * Created on the first pen tap in showPenPopup and reused after that; while it is still null,
     * showPenPopup also resets the pen to red.
     */
    private var popupMenu: PenColorsPopup? = null

    // ---- State ----
    private var menuVisible = true
    /**
     * 1-based page number taken from curPageLiveData; every index into pages, the adapter and
     * pptShowView subtracts 1, so the page handlers rely on it being at least 1.
     */
    var currentPage: Int = 0
    var pageCount: Int = 0
    val pages: MutableList<PageBean> = ArrayList()
    /**
     * Measured size of pptShowView, captured in showOpeningDialog's post callback; both stay 0
     * until that callback runs.
     */
    var viewWidth: Int = 0
    var viewHeight: Int = 0
    /**
     * Slide size reported by sizeLiveData; it is the divisor for scaleX/scaleY.
     */
    var serverWidth: Int = 0
    var serverHeight: Int = 0
    /**
     * Factors from server coordinates to view coordinates for "drawLine"; e.g. view width 1920 and
     * server width 1280 give 1.5, so x 100 becomes 150. "mPptData" recomputes them from the loaded
     * image size.
     */
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    /**
     * Created in initData; showOpeningDialog and onDestroy read both dialogs, so initData must run
     * before either is called.
     */
    lateinit var openingDialog: Dialog
    lateinit var openFailedDialog: Dialog

    // ---- Lifecycle ----

    override fun initView() {
    }

    override fun initData() {
        // Paired with unregisterSticky in onDestroy.
        viewModel.registerSticky()
        setTitleBarVisible(false)
        // Sends the binding's click handlers to onClick below.
        getBinding().setClick(this)
        adapter = PptPreviewAdapter()
        getBinding().pptPageRecyclerView.adapter = adapter
        // Starts with the pointer tool highlighted, the same state updateToolSelection sets after
        // a tap on btnPointer.
        getBinding().btnPointer.isSelected = true

        openingDialog = DialogFactory.createDialog(
            this, R.layout.dialog_screen_record_prepare
        ).apply { window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT }

        // Cancel and Retry are handled in onClick under tvCancel and tvRetry.
        openFailedDialog = DialogFactory.createDialog(
            this, R.layout.dialog_ppt_open_fail,
            { _, holder ->
                holder.getTextView(R.id.tvCancel).setOnClickListener(this)
                holder.getTextView(R.id.tvRetry).setOnClickListener(this)
            }
        ).apply { window?.attributes?.width = WindowManager.LayoutParams.WRAP_CONTENT }

        // Called last because it reads openFailedDialog, which must already exist.
        showOpeningDialog()
    }

    override fun initObserver() {
        getBinding().pptShowView.setOnPptSlideListener(this)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Highlights the thumbnail right away; the zero-based position becomes a 1-based
                // page, so a tap on the third thumbnail (position 2) requests page 3.
                this@PptPreviewActivity.adapter.setSelectedPosition(position)
                viewModel.requestPageMode(position + 1)
            }
        })
    }

    override fun initListener() {
        viewModel.eventLiveData.observe(this) { data ->
            runOnUiThread {
                // Each action string selects one branch, and unknown actions are ignored;
                // runOnUiThread keeps view updates on the main thread.
                when (data.action) {
                    "exit" -> finish()
                    "updatePageSuccess" -> {
                        // Reloads the current page without cache, using the page timestamp; the
                        // empty check keeps a refresh that arrives before any pages from indexing
                        // the list.
                        if (pages.isNotEmpty()) {
                            loadImageNoCache(
                                getBinding().pptShowView,
                                pages[currentPage - 1].path,
                                pages[currentPage - 1].timestamp
                            )
                        }
                    }
                    "drawLine" -> {
                        val event = data.result as PptTouchPointerAction
                        // Server coordinates are scaled and truncated to view pixels before they
                        // are replayed on the drawing layer.
                        getBinding().pptShowView.dispatchEvent(
                            event.eventId,
                            (event.x * scaleX).toInt(),
                            (event.y * scaleY).toInt()
                        )
                    }
                    "downLoadOver" -> {
                        @Suppress("UNCHECKED_CAST")
                        val pageList = data.result as ArrayList<PageBean>
                        // Replaces the page list, then syncs the thumbnails, the image, the
                        // drawing layer (zero-based index) and the counters to currentPage before
                        // closing the opening dialog.
                        getBinding().layoutPpt.visibility = View.VISIBLE
                        pages.clear()
                        pages.addAll(pageList)
                        pageCount = pages.size

                        adapter.setSelectedPosition(currentPage - 1)
                        getBinding().pptPageRecyclerView.scrollToPosition(currentPage - 1)

                        loadImageNoCache(
                            getBinding().pptShowView,
                            pages[currentPage - 1].path,
                            pages[currentPage - 1].timestamp
                        )
                        getBinding().pptShowView.setLoadPageInfo(currentPage - 1)
                        getBinding().pptShowView.setCurrentDraw(currentPage - 1)
                        getBinding().tvCurrentPage.text = currentPage.toString()
                        // Writes the total directly here, while pageCountLiveData writes it
                        // through R.string.format_total_page.
                        getBinding().tvTotalPage.text = "/$pageCount"

                        updatePageButtons()

                        if (openingDialog.isShowing) openingDialog.dismiss()
                    }
                    "pageData" -> {
                        // Fills the list and thumbnails with page entries and shows loadView;
                        // loadView is hidden again when "mPptData" delivers the current page.
                        Log.d("rnd", "pageData")
                        @Suppress("UNCHECKED_CAST")
                        val pageList = data.result as ArrayList<PageBean>
                        pages.clear()
                        pages.addAll(pageList)
                        getBinding().layoutPpt.visibility = View.VISIBLE
                        adapter.setList(pageList)
                        if (openingDialog.isShowing) openingDialog.dismiss()
                        getBinding().loadView.visibility = View.VISIBLE
                    }
                    "mPptData" -> {
                        Log.d("rnd", "mPptData")
                        val pageBean = data.result as PageBean
                        // pageNum is 1-based and must fall inside the list that "pageData" stored,
                        // or the assignment throws.
                        pages[pageBean.pageNum - 1] = pageBean

                        if (pageBean.pageNum == currentPage) {
                            // Only the current page is drawn; the callback gets the loaded image
                            // size. E.g. image width 1600 and server width 800 give scaleX 2.0,
                            // and viewWidth 1200 gives a view scale of 0.75.
                            loadScaledImage(
                                getBinding().pptShowView,
                                pageBean.path,
                                getBinding().layoutPpt.width
                            ) { width, height ->
                                scaleX = width.toFloat() / serverWidth.toFloat()
                                scaleY = height.toFloat() / serverHeight.toFloat()
                                getBinding().pptShowView.setScale(
                                    viewWidth.toFloat() / width.toFloat(),
                                    viewHeight.toFloat() / height.toFloat()
                                )
                            }
                            getBinding().loadView.visibility = View.GONE
                        }

                        // The adapter list holds the same pages at the same indexes, so the
                        // thumbnail at pageNum - 1 is refreshed in place.
                        adapter.data[pageBean.pageNum - 1] = pageBean
                        adapter.notifyItemChanged(pageBean.pageNum - 1)

                        // Asks for the next page in turn, so pages arrive one after another; with
                        // pageCount 3, page 1 triggers page 2, page 2 triggers page 3, and page 3
                        // stops the chain.
                        if (pageBean.pageNum < pageCount) {
                            viewModel.openPptPage(pageBean.pageNum + 1)
                        }
                    }
                    "downLoadFailed" -> {
                        // Replaces the opening dialog with the failure dialog; the isShowing
                        // checks prevent showing it twice.
                        if (openingDialog.isShowing) openingDialog.dismiss()
                        if (!openFailedDialog.isShowing) openFailedDialog.show()
                    }
                }
            }
        }

        // Moves the selection, the scroll position, the drawing layer and the counters to the new
        // page; the image itself arrives through "updatePageSuccess", "downLoadOver" or
        // "mPptData".
        viewModel.curPageLiveData.observe(this) { data ->
            currentPage = data.result as Int
            adapter.setSelectedPosition(currentPage - 1)
            getBinding().pptPageRecyclerView.scrollToPosition(currentPage - 1)
            getBinding().pptShowView.setLoadPageInfo(currentPage - 1)
            getBinding().pptShowView.setCurrentDraw(currentPage - 1)
            getBinding().tvCurrentPage.text = currentPage.toString()
            updatePageButtons()
        }

        viewModel.pageCountLiveData.observe(this) { data ->
            pageCount = data.result as Int
            getBinding().tvTotalPage.text = ResourceUtils.getString(R.string.format_total_page, pageCount)
        }

        // Uses float division, so a zero server size gives Infinity or NaN rather than an
        // exception; if the view is not yet measured, the factors are 0 until "mPptData"
        // recomputes them.
        viewModel.sizeLiveData.observe(this) { data ->
            val slideModeResponse = data.result as PptSlideModeResponseAction
            serverWidth = slideModeResponse.serverWidth
            serverHeight = slideModeResponse.serverHeight
            scaleX = (viewWidth.toFloat()) * 1.0f / slideModeResponse.serverWidth
            scaleY = (viewHeight.toFloat()) * 1.0f / slideModeResponse.serverHeight
        }
    }

    // ---- Click handler ----

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                // Sends the slide-state request before closing; onDestroy sends it again.
                viewModel.requestSlideState()
                finish()
            }

            R.id.btnLaser -> {
                getBinding().pptPageRecyclerView.visibility = View.GONE
                // Only a real mode change resets the pen to red and sends code 2; codes 0, 1 and 2
                // match the SHOW, DRAW and LASER modes in this file.
                if (getBinding().pptShowView.getCurrentType() != PPTShowAreaView.PresentMode.LASER) {
                    switchToRedPen()
                    updateToolSelection(v)
                    getBinding().pptShowView.setCurrentType(PPTShowAreaView.PresentMode.LASER)
                    viewModel.sendPageTurn(2)
                }
            }

            R.id.btnPen -> {
                getBinding().pptPageRecyclerView.visibility = View.GONE
                updateToolSelection(v)
                // The popup opens on every tap; the mode switch inside showPenPopup happens only
                // once.
                showPenPopup()
            }

            R.id.btnPointer -> {
                updateToolSelection(v)
                // Resets menuVisible so that the next single tap hides the thumbnail list again.
                menuVisible = true
                getBinding().pptPageRecyclerView.visibility = View.VISIBLE
                if (getBinding().pptShowView.getCurrentType() != PPTShowAreaView.PresentMode.SHOW) {
                    getBinding().pptShowView.setCurrentType(PPTShowAreaView.PresentMode.SHOW)
                    viewModel.sendPageTurn(0)
                }
            }

            R.id.imgReturn -> {
                // Undoes locally and then sends requestPageDownload(0) to the view model.
                getBinding().pptShowView.undo()
                viewModel.requestPageDownload(0)
            }

            // Retrying reopens the opening dialog and re-sends the view size.
            R.id.tvRetry -> showOpeningDialog()

            R.id.tvCancel -> {
                if (openFailedDialog.isShowing) openFailedDialog.dismiss()
                finish()
            }

            // The arrow buttons share the swipe handler, so taps and swipes behave the same.
            R.id.imgGotoPre -> onSlide(PPTShowAreaView.SlideDirection.PREVIOUS)
            R.id.imgGotoNext -> onSlide(PPTShowAreaView.SlideDirection.NEXT)
        }
    }

    // ---- Helpers ----

    private fun showOpeningDialog() {
        if (openFailedDialog.isShowing) openFailedDialog.dismiss()
        if (!openingDialog.isShowing) openingDialog.show()

        // post runs after layout, so width and height are the measured values instead of 0.
        getBinding().pptShowView.post {
            viewWidth = getBinding().pptShowView.width
            viewHeight = getBinding().pptShowView.height
            viewModel.sendDrawing(viewWidth, viewHeight)
        }
    }

    private fun updatePageButtons() {
        // Selected is used as an active look: on page 3 of 3, previous is selected and next is
        // not.
        getBinding().imgGotoPre.isSelected = currentPage != 1
        getBinding().imgGotoNext.isSelected = currentPage < pageCount
    }

    private fun showPenPopup() {
        if (getBinding().pptShowView.getCurrentType() != PPTShowAreaView.PresentMode.DRAW) {
            getBinding().pptShowView.setCurrentType(PPTShowAreaView.PresentMode.DRAW)
            viewModel.sendPageTurn(1)
        }
        // Runs once, on the first pen tap; the created popup is reused afterwards.
        if (popupMenu == null) {
            switchToRedPen()
            popupMenu = PenColorsPopup.create(this).also { it.p() } as PenColorsPopup
            popupMenu?.hideColorOption(4)
            popupMenu?.setOnColorSelectedListener(object : PenColorsPopup.ColorSelectListener {
                override fun onColorSelected(colorType: Int) {
                    // colorType 1, 2 and 3 map to red, yellow and green, each sending
                    // sendEraser(colorType - 1); other values are ignored.
                    when (colorType) {
                        1 -> switchToRedPen()
                        2 -> switchToYellowPen()
                        3 -> switchToGreenPen()
                    }
                }
            })
        }
        popupMenu?.show(getBinding().btnPen)
    }

    private fun switchToRedPen() {
        // Sets the pen color locally and sends its code, red 0, to the server.
        getBinding().pptShowView.setPenColor(Color.RED)
        viewModel.sendEraser(0)
    }

    private fun switchToGreenPen() {
        getBinding().pptShowView.setPenColor(Color.GREEN)
        viewModel.sendEraser(2)
    }

    private fun switchToYellowPen() {
        getBinding().pptShowView.setPenColor(Color.YELLOW)
        viewModel.sendEraser(1)
    }

    private fun updateToolSelection(v: View) {
        // Exactly one of the three tool buttons ends up selected.
        getBinding().btnPointer.isSelected = v.id == R.id.btnPointer
        getBinding().btnPen.isSelected = v.id == R.id.btnPen
        getBinding().btnLaser.isSelected = v.id == R.id.btnLaser
    }

    // ---- Overrides ----

    override fun getLayoutId(): Int = R.layout.activity_ppt_preview

    override fun onSingleTap() {
        // Shows or hides the thumbnail list on each single tap of the slide area.
        menuVisible = !menuVisible
        getBinding().pptPageRecyclerView.visibility = if (menuVisible) View.VISIBLE else View.GONE
    }

    override fun onSlide(slideDirection: PPTShowAreaView.SlideDirection) {
        // A slide always brings the thumbnail list back into view.
        if (getBinding().pptPageRecyclerView.visibility == View.GONE) {
            getBinding().pptPageRecyclerView.visibility = View.VISIBLE
        }
        if (slideDirection == PPTShowAreaView.SlideDirection.NEXT) {
            // NEXT sends only before the last page, while PREVIOUS always sends; both pass the
            // current page, not the target page.
            if (currentPage < pageCount) {
                viewModel.sendPenColor(currentPage)
            }
        } else {
            viewModel.requestPageLoad(currentPage)
        }
    }

    override fun onDrawEvent(eventType: Int, x: Float, y: Float) {
        // Sends view coordinates, truncated to Int and not scaled, to the view model.
        viewModel.sendTouchPointer(eventType, x.toInt(), y.toInt())
    }

    override fun onDestroy() {
        // Dismiss before destroy so the dialog windows do not outlive the activity.
        if (openingDialog.isShowing) openingDialog.dismiss()
        if (openFailedDialog.isShowing) openFailedDialog.dismiss()
        // Runs while the activity still exists; unregisterSticky pairs with registerSticky in
        // initData, and super.onDestroy comes last.
        viewModel.requestSlideState()
        viewModel.unregisterSticky()
        super.onDestroy()
    }
}
