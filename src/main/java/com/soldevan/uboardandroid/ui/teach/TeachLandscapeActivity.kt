/*
 * Drives the landscape teaching screen. It pairs an annotation canvas with page navigation, two
 * tool menus and a ViewModel that mirrors pen, page and mode changes to a remote side. Pages come
 * from one of two sources, chosen by the isTeach intent extra. In teach mode, slides are loaded
 * through SlideLoader into PageManager. Otherwise it builds a list of placeholder image pages
 * whose paths arrive later through dataLiveData. currentPage (counted from 1), pageCount, pathList
 * and drawMode are the state shared between the click handlers, the LiveData observers and the
 * AnnotationView callbacks. initView has to run before initData, because initData uses the
 * adapters that initView creates.
 */
package com.soldevan.uboardandroid.ui.teach

import android.app.Dialog
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.BottomToolbarAdapter
import com.soldevan.uboardandroid.adapter.ToolLandscapeAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.getScreenHeight
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadImageNoCache
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt.loadScaledImageWithRatio
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.PageBean
import com.soldevan.uboardandroid.bean.ToolBean
import com.soldevan.uboardandroid.n.BoardToolFacade
import com.soldevan.uboardandroid.databinding.ActivityTeachLandscapeBinding
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.PageManager
import com.soldevan.uboardandroid.listener.DrawerListener
import com.soldevan.uboardandroid.net.UploadFileService
import com.soldevan.uboardandroid.screen.PushService
import com.soldevan.uboardandroid.slide.SlideLoader
import com.soldevan.uboardandroid.ui.ai.AIAssistantActivity
import com.soldevan.uboardandroid.ui.camera.CameraActivity
import com.soldevan.uboardandroid.ui.capsule.CapsuleActivity
import com.soldevan.uboardandroid.ui.dice.DiceActivity
import com.soldevan.uboardandroid.ui.feedback.FeedBackActivity
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity
import com.soldevan.uboardandroid.ui.poll.ClassListActivity
import com.soldevan.uboardandroid.ui.poll.DismissClassActivity
import com.soldevan.uboardandroid.ui.poll.PollActivity
import com.soldevan.uboardandroid.ui.ppt.PptPreviewActivity
import com.soldevan.uboardandroid.ui.random.RandomActivity
import com.soldevan.uboardandroid.ui.answer.ResponderActivity
import com.soldevan.uboardandroid.ui.screen.ScreenShareActivity
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity
import com.soldevan.uboardandroid.ui.timer.TimerActivity
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity
import com.soldevan.uboardandroid.utils.PermissionUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.AnnotationView
import com.soldevan.uboardandroid.widget.DialogFactory
import com.soldevan.uboardandroid.widget.PenColorPopup
import dagger.hilt.android.AndroidEntryPoint
import me.jessyan.autosize.AutoSizeCompat

/**
 * Hilt-injected activity that also listens to AnnotationView for slide, tap and draw events. It
 * forwards each event to the ViewModel and keeps the on-screen page state in step with it.
 */
@AndroidEntryPoint
class TeachLandscapeActivity : Hilt_TeachLandscapeActivity<ActivityTeachLandscapeBinding>(),
    AnnotationView.OnAnnotationSlideListener {

    /**
     * Remote channel for every pen, page, flag and quit message. It is registered in initListener
     * and unregistered in onDestroy.
     */
    private val viewModel: TeachViewModel by viewModels()
    lateinit var toolAdapter: ToolLandscapeAdapter
    lateinit var bottomToolbarAdapter: BottomToolbarAdapter
    lateinit var toolList: MutableList<ToolBean>
    lateinit var bottomToolList: MutableList<ToolBean>
    /**
     * One PageBean per page in the non-teach mode, indexed by currentPage - 1. The pageLiveData
     * observer rebuilds it, and updatePath fills in the path for a page.
     */
    lateinit var pathList: MutableList<PageBean>
    /**
     * Created on the first showColorPicker call and reused after that, so its selection listener
     * is attached only once.
     */
    var colorPopup: PenColorPopup? = null
    /**
     * Last pen color chosen through a setter. It starts at 0, which showColorPicker treats as "not
     * red, orange or blue" and so resets to red. The eraser changes the view's color without
     * touching this field.
     */
    private var penColor = 0
    /**
     * Page number counted from 1. Every index into pathList, PageManager or the draw layers
     * subtracts 1, so page 3 uses index 2.
     */
    var currentPage = 1
    var pageCount = 0
    /**
     * Set once in initData from the intent extra. It decides whether pages come from PageManager
     * slides or from pathList images.
     */
    var isTeach = false
    /**
     * Shown in place of camera, upload, PPT and page actions while PushService.capturing is true.
     * Its two buttons route back through onClick.
     */
    lateinit var shareStopDialog: Dialog
    /**
     * Target activity held until a classState reply arrives. On a true reply it is started and
     * cleared.
     */
    var pendingIntent: Intent? = null
    private var uploadIntent: Intent? = null
    /**
     * Mode byte sent with each draw event: 1 for pen and laser, 2 for eraser.
     */
    var drawMode: Byte = 1
    override fun getLayoutId(): Int = R.layout.activity_teach_landscape
    /**
     * Each pen setter sets the local color and sends its matching color code: blue 1, orange 2,
     * red 3, black 4, white 5. Keep the color and the code paired.
     */
    private fun setBlackPen() {
        penColor = Color.parseColor("#000000")
        mBinding.annotationView.setPenColor(penColor)
        viewModel.sendPenColor(4)
    }
    private fun setBluePen() {
        penColor = Color.parseColor("#254EDB")
        mBinding.annotationView.setPenColor(penColor)
        viewModel.sendPenColor(1)
    }
    private fun setRedPen() {
        penColor = Color.parseColor("#EF0D0D")
        mBinding.annotationView.setPenColor(penColor)
        viewModel.sendPenColor(3)
    }
    private fun setWhitePen() {
        penColor = Color.parseColor("#FFFFFF")
        mBinding.annotationView.setPenColor(penColor)
        viewModel.sendPenColor(5)
    }
    private fun setOrangePen() {
        penColor = Color.parseColor("#E9E90D")
        mBinding.annotationView.setPenColor(penColor)
        viewModel.sendPenColor(2)
    }

    /**
     * After re-syncing the pen color, the method builds the popup on first use and shows it
     * anchored to layoutTool. The popup's color names map to the matching setter, and an unknown
     * name does nothing.
     */
    private fun showColorPicker() {
        // Re-sends the color code for the stored pen color so the remote side matches the local pen.
        // Red, the orange listener color and blue keep their color. Any other value falls back to
        // red, including the initial 0 and black or white.
        when (penColor) {
            Color.parseColor("#EF0D0D") -> {
                mBinding.annotationView.setPenColor(penColor)
                viewModel.sendPenColor(3)
            }
            Color.parseColor("#E9E90D") -> {
                mBinding.annotationView.setPenColor(penColor)
                viewModel.sendPenColor(2)
            }
            Color.parseColor("#254EDB") -> {
                mBinding.annotationView.setPenColor(penColor)
                viewModel.sendPenColor(1)
            }
            else -> {
                setRedPen()
            }
        }

        // The null check keeps a single popup instance, so repeated calls don't stack listeners or
        // windows.
        if (colorPopup == null) {
            colorPopup = PenColorPopup(this).apply {
                setOnColorSelectedListener { color ->
                    when (color) {
                        "orange" -> {
                            setOrangePen()
                        }
                        "red" -> {
                            setRedPen()
                        }
                        "blue" -> {
                            setBluePen()
                        }
                        "black" -> {
                            setBlackPen()
                        }
                        "white" -> {
                            setWhitePen()
                        }
                    }
                }
            }
        }

        colorPopup?.showAt(mBinding.layoutTool)
    }

    /**
     * true gives the drawer-opening menu (expand, lesson, back). false gives the annotation tools
     * (charts, laser, eraser, return). In teach mode the canvas is also hidden while the menu is
     * shown and visible while annotating. The list is cleared first, so calling it twice does not
     * duplicate items.
     */
    private fun setBottomToolbar(isLoading: Boolean) {
        if (isTeach) {
            mBinding.annotationView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        }
        bottomToolList.clear()
        if (isLoading) {
            bottomToolList.add(ToolBean(R.drawable.ic_create, R.string.expand))
            bottomToolList.add(ToolBean(R.drawable.ic_crash, R.string.lesson))
            bottomToolList.add(ToolBean(R.drawable.ic_back, R.string.back))
        } else {
            bottomToolList.add(ToolBean(R.drawable.ic_annotations, R.string.charts))
            bottomToolList.add(ToolBean(R.drawable.ic_line_dash, R.string.laser))
            bottomToolList.add(ToolBean(R.drawable.ic_eraser, R.string.eraser))
            bottomToolList.add(ToolBean(R.mipmap.ic_return, R.string.return_back))
        }
        bottomToolbarAdapter.setList(bottomToolList)
    }

    /**
     * Fills the side drawer with one of two sets: true for the lesson tools and false for the
     * class tools. Clicks are matched by title string, not position, so the order here does not
     * change what a click does.
     */
    private fun setToolList(isLoading: Boolean) {
        toolList.clear()
        if (isLoading) {
            toolList.add(ToolBean(R.mipmap.ic_screen_casting, R.string.screen_share))
            toolList.add(ToolBean(R.mipmap.ic_device_sharing, R.string.file_upload))
            toolList.add(ToolBean(R.mipmap.ic_orange_pen, R.string.pen))
            toolList.add(ToolBean(R.mipmap.ic_black_pen, R.string.black))
            toolList.add(ToolBean(R.mipmap.ic_blue_pen, R.string.blue))
            toolList.add(ToolBean(R.mipmap.ic_b1, R.string.dice))
            toolList.add(ToolBean(R.mipmap.ic_b5, R.string.spotlight))
            toolList.add(ToolBean(R.mipmap.ic_b6, R.string.chronometer))
            toolList.add(ToolBean(R.mipmap.ic_b9, R.string.voice))
            toolList.add(ToolBean(R.mipmap.ic_ppt_mode, R.string.ppt))
            toolList.add(ToolBean(R.mipmap.ic_capsule, R.string.time_capsule))
        } else {
            toolList.add(ToolBean(R.mipmap.ic_quit_class, R.string.quit_class))
            toolList.add(ToolBean(R.mipmap.ic_b4, R.string.poll))
            toolList.add(ToolBean(R.mipmap.ic_b7, R.string.responder))
            toolList.add(ToolBean(R.mipmap.ic_b8, R.string.random))
            toolList.add(ToolBean(R.mipmap.ic_b3, R.string.live_comment))
            toolList.add(ToolBean(R.mipmap.ic_b2, R.string.class_list))
            toolList.add(ToolBean(R.mipmap.ic_b10, R.string.page))
            toolList.add(ToolBean(R.mipmap.ic_music_cube, R.string.multi_screen))
        }
        toolAdapter.setList(toolList)
    }

    /**
     * Shows the page for currentPage without sending a page message. The observers call it after a
     * remote page change, so nothing is echoed back. Example: if currentPage is 4 in teach mode,
     * PageManager navigates to index 3.
     */
    private fun refreshPage() {
        if (isTeach) {
            // In teach mode, PageManager owns the slide content, so no image is loaded.
            PageManager.Companion.getInstance().navigateTo(currentPage - 1)
        } else {
            loadImageNoCache(
                mBinding.annotationView,
                pathList[currentPage - 1].path,
                pathList[currentPage - 1].timestamp
            )
        }
        mBinding.annotationView.setCurrentDraw(currentPage - 1)
        updatePageText()
        // This method sets isEnabled on the buttons, like the other paths.
        mBinding.btnNext.isEnabled = currentPage < pageCount
        mBinding.btnPrevious.isEnabled = currentPage != 1
    }

    /**
     * position is passed to CameraActivity unchanged. The tool list passes 2 for pen, 0 for black
     * and 1 for blue.
     */
    private fun openCamera(position: Int) {
        if (PushService.capturing) {
            if (!shareStopDialog.isShowing) {
                shareStopDialog.show()
            }
        } else {
            PermissionUtils.requestPermissionDetails(
                this,
                arrayOf("android.permission.CAMERA", "android.permission.RECORD_AUDIO")
            ) {
                // The callback receives the denied permissions. An empty list means both camera
                // and microphone were granted.
                it.setOnDenied {
                    // nothing denied: open the camera
                    if (it.isEmpty()) {
                        navigateTo(
                            this@TeachLandscapeActivity,
                            CameraActivity::class.java,
                            Bundle().apply {
                                putInt("position", position)
                            })
                    } else {
                        ToastUtils.show(R.string.str_camera_permission_lost)
                    }
                }
            }
        }
    }

    /**
     * The ViewModel is registered before any listener can send through it. Both menus dispatch on
     * the clicked item's title text.
     */
    override fun initListener() {
        viewModel.register()
        mBinding.annotationView.setOnAnnotationSlideListener(this)
        // Closing the drawer clears the bottom selection, so a dismissed expand or lesson item no
        // longer looks active.
        mBinding.drawerLayout.setDrawerListener(
            DrawerListener {
                it.setClosedAction { bottomToolbarAdapter.setSelectedPosition(-1) }
            })
        // Annotation changes are mirrored remotely through sendFlag: 1 for pen, 2 for laser and 3
        // for eraser. Laser and eraser send their flag only when the canvas type actually changes.
        bottomToolbarAdapter.setOnItemClickListener { _, _, position ->
            when (bottomToolbarAdapter.data[position].title) {
                ResourceUtils.getString(R.string.expand) -> {
                    setToolList(false)
                    bottomToolbarAdapter.setSelectedPosition(position)
                    mBinding.drawerLayout.openDrawer(GravityCompat.END)
                }
                ResourceUtils.getString(R.string.lesson) -> {
                    setToolList(true)
                    bottomToolbarAdapter.setSelectedPosition(position)
                    mBinding.drawerLayout.openDrawer(GravityCompat.END)
                }
                // Enters annotation mode. It restores and sends the pen color, swaps in the
                // annotation toolbar and selects position 0, which is charts in that list. It also
                // sends the state-off message and switches the canvas to the pen.
                ResourceUtils.getString(R.string.back) -> {
                    mBinding.drawerLayout.closeDrawer(GravityCompat.END)
                    viewModel.sendFlag(1)
                    showColorPicker()
                    setBottomToolbar(false)
                    // This has to follow setBottomToolbar(false), because position 0 must refer to
                    // the new list.
                    bottomToolbarAdapter.setSelectedPosition(0)
                    viewModel.sendStateOff()
                    mBinding.groupSwitchover.visibility = View.GONE
                    mBinding.groupBack.visibility = View.VISIBLE
                    if (!mBinding.annotationView.isDrawing) {
                        mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.DRAW)
                    }
                    drawMode = 1
                    mBinding.annotationView.setMode(AnnotationView.DrawMode.Pen)

                }
                // charts always re-sends flag 1 and the pen color, even if the canvas is already
                // drawing, and reopens the color popup.
                ResourceUtils.getString(R.string.charts) -> {
                    bottomToolbarAdapter.setSelectedPosition(position)
                    viewModel.sendFlag(1)
                    showColorPicker()
                    if (!mBinding.annotationView.isDrawing) {
                        mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.DRAW)
                    }
                    drawMode = 1
                    mBinding.annotationView.setMode(AnnotationView.DrawMode.Pen)
                }
                // The laser always uses red, and setRedPen sends color code 3 each time, before
                // the type check.
                ResourceUtils.getString(R.string.laser) -> {
                    setRedPen()
                    bottomToolbarAdapter.setSelectedPosition(position)
                    if (!mBinding.annotationView.isLaser) {
                        mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.LASER)
                        viewModel.sendFlag(2)
                    }
                    drawMode = 1
                    mBinding.annotationView.setMode(AnnotationView.DrawMode.Pen)
                }
                // The eraser paints in white locally and sets drawMode 2, which onDrawEvent then
                // sends. It sends no pen color code, and penColor keeps the last pen for the next
                // charts tap.
                ResourceUtils.getString(R.string.eraser) -> {
                    bottomToolbarAdapter.setSelectedPosition(position)
                    if (!mBinding.annotationView.isDrawing) {
                        mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.DRAW)
                        viewModel.sendFlag(3)
                    }
                    mBinding.annotationView.setPenColor(Color.WHITE)
                    mBinding.annotationView.setMode(AnnotationView.DrawMode.Eraser)
                    drawMode = 2

                }
                // The remote undo is sent before the local undo, and both always run together.
                ResourceUtils.getString(R.string.return_back) -> {
                    viewModel.sendUndo()
                    mBinding.annotationView.undo()
                }
            }
        }
        // Each class tool (quit, poll, responder, random, live comment, page) first asks for the
        // class state and parks its target in pendingIntent. The classState observer decides
        // whether to launch it.
        toolAdapter.setOnItemClickListener { _, _, position ->
            when (toolAdapter.data[position].title) {
                ResourceUtils.getString(R.string.screen_share) -> {
                    navigateTo(this@TeachLandscapeActivity, ScreenShareActivity::class.java)
                }
                ResourceUtils.getString(R.string.file_upload) -> {
                    if (PushService.capturing) {
                        if (!shareStopDialog.isShowing) {
                            shareStopDialog.show()
                        }
                    } else {
                        PermissionUtils.requestStorage(this@TeachLandscapeActivity) {
                            if (it) {
                                navigateTo(
                                    this@TeachLandscapeActivity,
                                    UploadFileActivity::class.java
                                )
                            } else {
                                ToastUtils.show(R.string.string_file)
                            }
                        }
                    }
                }
                // These three items only pick the camera position number: pen 2, black 0, blue 1.
                ResourceUtils.getString(R.string.pen) -> {
                    openCamera(2)
                }
                ResourceUtils.getString(R.string.black) -> {
                    openCamera(0)
                }
                ResourceUtils.getString(R.string.blue) -> {
                    openCamera(1)
                }
                ResourceUtils.getString(R.string.dice) -> {
                    navigateTo(this@TeachLandscapeActivity, DiceActivity::class.java)
                }
                ResourceUtils.getString(R.string.spotlight) -> {
                    navigateTo(this@TeachLandscapeActivity, SpotlightActivity::class.java)
                }
                ResourceUtils.getString(R.string.chronometer) -> {
                    navigateTo(this@TeachLandscapeActivity, TimerActivity::class.java)
                }
                ResourceUtils.getString(R.string.voice) -> {
                    PermissionUtils.requestRecordAudio(this@TeachLandscapeActivity) {
                        if (it) {
                            navigateTo(
                                this@TeachLandscapeActivity,
                                AIAssistantActivity::class.java
                            )
                        } else {
                            Toast.makeText(
                                this@TeachLandscapeActivity,
                                R.string.str_permission_lost,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                ResourceUtils.getString(R.string.ppt) -> {
                    if (PushService.capturing) {
                        if (!shareStopDialog.isShowing) {
                            shareStopDialog.show()
                        }
                    } else {
                        PermissionUtils.requestStorage(this@TeachLandscapeActivity) {
                            if (it) {
                                navigateTo(
                                    this@TeachLandscapeActivity,
                                    PptPreviewActivity::class.java
                                )
                            } else {
                                ToastUtils.show(R.string.string_file)
                            }
                        }
                    }
                }
                ResourceUtils.getString(R.string.time_capsule) -> {
                    navigateTo(this@TeachLandscapeActivity, CapsuleActivity::class.java)
                }
                ResourceUtils.getString(R.string.feedback) -> {
                    navigateTo(this@TeachLandscapeActivity, FeedBackActivity::class.java)
                }
                // Example: on a true class-state reply, DismissClassActivity starts. On a false
                // reply, ClassListActivity opens with showToast false, because the pending target
                // is DismissClassActivity.
                ResourceUtils.getString(R.string.quit_class) -> {
                    viewModel.queryClassState()
                    pendingIntent =
                        Intent(this@TeachLandscapeActivity, DismissClassActivity::class.java)
                }
                ResourceUtils.getString(R.string.poll) -> {
                    viewModel.queryClassState()
                    pendingIntent = Intent(this@TeachLandscapeActivity, PollActivity::class.java)
                }
                ResourceUtils.getString(R.string.responder) -> {
                    viewModel.queryClassState()
                    pendingIntent = Intent(this@TeachLandscapeActivity, ResponderActivity::class.java)
                }
                ResourceUtils.getString(R.string.random) -> {
                    viewModel.queryClassState()
                    pendingIntent = Intent(this@TeachLandscapeActivity, RandomActivity::class.java)
                }
                ResourceUtils.getString(R.string.live_comment) -> {
                    viewModel.queryClassState()
                    pendingIntent =
                        Intent(this@TeachLandscapeActivity, LiveCommentActivity::class.java)
                }
                ResourceUtils.getString(R.string.class_list) -> {
                    // The class list sends its own query and sets no pendingIntent.
                    viewModel.sendQuery()
                }
                ResourceUtils.getString(R.string.page) -> {
                    if (PushService.capturing) {
                        if (!shareStopDialog.isShowing) {
                            shareStopDialog.show()
                        }
                    } else {
                        // The class-state query and the pending UploadFileActivity, marked with
                        // issendtostudent true, are set only after storage permission is granted.
                        PermissionUtils.requestStorage(this@TeachLandscapeActivity) {
                            if (it) {
                                viewModel.queryClassState()
                                pendingIntent =
                                    Intent(this@TeachLandscapeActivity, UploadFileActivity::class.java)
                                val bundle = Bundle()
                                bundle.putBoolean("issendtostudent", true)
                                pendingIntent?.putExtras(bundle)
                            } else {
                                ToastUtils.show(R.string.string_file)
                            }
                        }

                    }
                }
                ResourceUtils.getString(R.string.multi_screen) -> {
                    navigateTo(this@TeachLandscapeActivity, TouchPadActivity::class.java)
                }
            }
        }
    }

    /**
     * Three streams drive the page state: remote page selection, page count and action messages in
     * a Data object. The whiteBoard stream changes the page and its draw layer but does not redraw
     * the page or update the page text.
     */
    override fun initObserver() {
        viewModel.whiteBoardPageLiveData.observe(this) { page ->
            currentPage = page
            mBinding.annotationView.setCurrentDraw(currentPage - 1)
        }

        // Only the count is known at this point. Each page gets an empty path and the current time
        // as its timestamp, and updatePath fills in the real path later. Example: pageNum 3 gives
        // pageNum 0, 1 and 2 entries.
        viewModel.pageLiveData.observe(this) { pageNum ->
            pageCount = pageNum
            pathList.clear()
            for (i in 0 until pageCount) {
                pathList.add(PageBean(i, "", System.currentTimeMillis().toString()))
            }
            updatePageText()
            mBinding.btnNext.isEnabled = currentPage < pageCount
            mBinding.btnPrevious.isEnabled = currentPage != 1
        }

        // Each action reads the result field as the type it expects: Boolean for classState, Int
        // for pageTurning and PageBean for updatePath.
        viewModel.dataLiveData.observe(this) { it: Data ->
            when (it.action) {
                "nextPage" -> {
                    if (currentPage < pageCount) {
                        currentPage++
                        refreshPage()
                    }
                }
                "previousPage" -> {
                    if (currentPage > 1) {
                        currentPage--
                        refreshPage()
                    }
                }
                "newPage" -> {
                    if (!isTeach) {
                        viewModel.sendPosition(getScreenWidth(this), getScreenHeight(this))
                        viewModel.sendClear()
                    }
                }
                "deletePage" -> {
                    // Deleting runs only when more than two pages exist. In teach mode only the
                    // PageManager list shrinks. Otherwise the remaining pathList entries are
                    // renumbered from 0.
                    if (pageCount > 2) {
                        if (isTeach) {
                            PageManager.Companion.getInstance().pages.removeAt(currentPage - 1)
                            pageCount--
                        } else {
                            pathList.removeAt(currentPage - 1)
                            var pageNum = 0
                            for (pb in pathList) {
                                pb.pageNum = pageNum++
                            }
                            pageCount = pathList.size
                        }
                        // If the last page was deleted, step back one. Example: pageCount 5 and
                        // currentPage 5 becomes pageCount 4, so 5 - 1 == 4 and currentPage drops
                        // to 4.
                        if (currentPage - 1 == pageCount) {
                            currentPage--
                        }
                        refreshPage()
                    }
                }
                "classState" -> {
                    // true means the class is active, so the parked activity starts and the
                    // request is consumed.
                    val classState = it.result as Boolean
                    if (classState) {
                        pendingIntent?.let { intent ->
                            startActivity(intent)
                            pendingIntent = null
                        }
                    } else {
                        // Otherwise the class list opens. The toast flag is false only when the
                        // pending target is the dismiss-class screen. pendingIntent is left set on
                        // this branch.
                        pendingIntent?.let { intent ->
                            val showToast =
                                intent.component?.className != "com.soldevan.uboardandroid.ui.poll.DismissClassActivity"
                            val bundle = Bundle().apply {
                                putBoolean("showToast", showToast)
                            }
                            navigateTo(
                                this@TeachLandscapeActivity,
                                ClassListActivity::class.java,
                                bundle
                            )
                        }

                    }
                }
                "pageTurning" -> {
                    // The remote side sets the page number directly, and refreshPage redraws it
                    // without sending a reply.
                    currentPage = it.result as Int
                    refreshPage()
                }
                "updatePath" -> {
                    // bean.pageNum indexes pathList directly, so pageLiveData must have built the
                    // list before a path arrives for that page. Only the current page is drawn
                    // now, scaled to the root width, and its arrival ends the loading state
                    // started in initData.
                    val bean = it.result as PageBean
                    bean.path?.let { path ->
                        pathList[bean.pageNum].path = path
                        if (bean.pageNum == currentPage - 1) {
                            loadScaledImageWithRatio(
                                mBinding.annotationView,
                                path,
                                mBinding.layoutRoot.width
                            ) { scaleW, scaleH ->
                                mBinding.annotationView.setScaleFactor(scaleW, scaleH)
                            }
                            showLoading(false)
                        }
                    }
                }
                "closePostil" -> {
                    // Remote end of annotation mode: it restores the menu toolbar, clears strokes
                    // and shows the canvas in SHOW type. Unlike rotateImage, it sends no state
                    // message.
                    setBottomToolbar(true)
                    bottomToolbarAdapter.setSelectedPosition(-1)
                    mBinding.annotationView.clearAll()
                    mBinding.groupSwitchover.visibility = View.VISIBLE
                    mBinding.groupBack.visibility = View.GONE
                    mBinding.groupBtn.visibility = View.VISIBLE
                    if (!mBinding.annotationView.isShow) {
                        mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.SHOW)
                    }
                    colorPopup?.y()
                }
            }
        }
    }

    /**
     * The lists are created before setBottomToolbar because it clears and fills bottomToolList.
     * Teach mode loads slides locally, while the other mode waits for page data from the remote
     * side.
     */
    override fun initData() {
        toolList = mutableListOf()
        bottomToolList = mutableListOf()
        setBottomToolbar(true)
        pathList = mutableListOf()
        isTeach = intent.getBooleanExtra("isTeach", false)
        // In teach mode, UploadFileService is started here and the intent is kept in uploadIntent.
        if (isTeach) {
            uploadIntent = Intent(this, UploadFileService::class.java)
            startService(uploadIntent)
            mBinding.frameLayout.apply {
                // post defers the work until frameLayout has been laid out, so BoardState and the
                // slide loader see its final size.
                post {
                    BoardState.companion.getInstance().setFrameLayout(this)
                    currentPage = PageManager.Companion.getInstance().pageNumber
                    val index = PageManager.Companion.getInstance().pageNumber - 1
                    try {
                        // The exception handler covers the loadSlides call. On failure it shows
                        // load_failed and closes the screen.
                        SlideLoader.loadSlides(this@TeachLandscapeActivity, false) {
                            // The count arrives before the slides. Clearing PageManager's pages
                            // here lets onSlide append them from index 0.
                            onCount { count ->
                                pageCount = count
                                PageManager.Companion.getInstance().pages.clear()
                                mBinding.btnNext.isEnabled = currentPage < pageCount
                                mBinding.btnPrevious.isEnabled = currentPage != 1
                            }
                            // Every slide is appended in order. Only the one matching the saved
                            // page index also pins the canvas to frameLayout's four edges, applies
                            // the loader's inverse scale, reports the page number counted from 1,
                            // and navigates to it.
                            onSlide { page, pageElement ->
                                PageManager.Companion.getInstance().pages.add(pageElement)
                                if (index == page) {
                                    ConstraintSet().apply {
                                        connect(
                                            R.id.annotationView,
                                            ConstraintSet.TOP,
                                            R.id.frameLayout,
                                            ConstraintSet.TOP
                                        )
                                        connect(
                                            R.id.annotationView,
                                            ConstraintSet.START,
                                            R.id.frameLayout,
                                            ConstraintSet.START
                                        )
                                        connect(
                                            R.id.annotationView,
                                            ConstraintSet.END,
                                            R.id.frameLayout,
                                            ConstraintSet.END
                                        )
                                        connect(
                                            R.id.annotationView,
                                            ConstraintSet.BOTTOM,
                                            R.id.frameLayout,
                                            ConstraintSet.BOTTOM
                                        )
                                    }.applyTo(mBinding.middleLayout)
                                    mBinding.annotationView.setScaleFactor(
                                        SlideLoader.inverseScaleX,
                                        SlideLoader.inverseScaleY
                                    )
                                    // index + 1 converts back to a page number counted from 1.
                                    // Example: saved pageNumber 3 gives index 2 and sends 3.
                                    viewModel.sendPageIndex(index + 1)
                                    PageManager.Companion.getInstance().navigateTo(index)
                                    updatePageText()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        ToastUtils.show(R.string.load_failed)
                        finish()
                    }
                }
            }
        } else {
            // The loading state stays on until updatePath delivers the current page's image. The
            // clear and screen-size messages ask the remote side to start sending pages.
            showLoading(true)
            viewModel.sendClear()
            viewModel.sendPosition(getScreenWidth(this), getScreenHeight(this))
        }
    }

    /**
     * Creates the adapters that initData and initListener depend on, sets mBinding.enabled to true
     * before any tap can toggle it, and builds the share-stop dialog.
     */
    override fun initView() {
        mBinding.setClickHandler(this)
        setStatusBarVisible(false)
        mBinding.enabled = true
        toolAdapter = ToolLandscapeAdapter()
        mBinding.toolRecyclerView.adapter = toolAdapter
        bottomToolbarAdapter = BottomToolbarAdapter()
        mBinding.bottomRecyclerView.adapter = bottomToolbarAdapter
        mBinding.drawerLayout.setScrimColor(Color.TRANSPARENT)
        // With the drawer locked closed, the user can't swipe it open. It opens only through
        // openDrawer in the bottom toolbar handlers.
        mBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // The dialog buttons reuse this activity as their click listener, so their handling lives
        // in onClick.
        shareStopDialog = DialogFactory.createDialog(this, R.layout.dialog_share_stop) { _, viewHolder ->
            viewHolder.getView(R.id.btnCancel).setOnClickListener(this@TeachLandscapeActivity)
            viewHolder.getView(R.id.btnStop).setOnClickListener(this@TeachLandscapeActivity)
        }
    }

    /**
     * Density is adapted on every resources lookup, so layouts and dimensions always use the
     * AutoSize-adjusted values.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        return super.getResources()
    }

    /**
     * The quit code depends on the mode: 67 in teach mode and 40 otherwise. Teach mode also drops
     * all connections before the normal back handling.
     */
    override fun onBackPressed() {
        viewModel.sendQuit(if (isTeach) 67 else 40)
        if (isTeach) {
            MyApp.instance.disconnectAll()
        }
        super.onBackPressed()
    }

    /**
     * One handler covers the layout buttons and both share-stop dialog buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Switching orientation opens the portrait screen with the same isTeach value and
            // closes this one.
            R.id.menuButton, R.id.tvSwitchover -> {
                navigateTo(
                    this@TeachLandscapeActivity,
                    TeachPortraitActivity::class.java,
                    Bundle().apply {
                        putBoolean("isTeach", isTeach)
                    })
                finish()
            }
            // Leaves annotation mode locally. It mirrors closePostil and also sends the state-on
            // message.
            R.id.rotateImage -> {
                setBottomToolbar(true)
                bottomToolbarAdapter.setSelectedPosition(-1)
                mBinding.annotationView.clearAll()
                viewModel.sendStateOn()
                mBinding.groupSwitchover.visibility = View.VISIBLE
                mBinding.groupBack.visibility = View.GONE
                mBinding.groupBtn.visibility = View.VISIBLE
                if (!mBinding.annotationView.isShow) {
                    mBinding.annotationView.setCurrentType(AnnotationView.AnnotationType.SHOW)
                }
            }
            // The arrow buttons reuse the swipe handler, so page changes by tap and by swipe send
            // the same messages.
            R.id.nextImage -> {
                onSlide(AnnotationView.SlideDirection.NEXT)
            }
            R.id.backButton -> {
                viewModel.sendQuit(if (isTeach) 67 else 40)
                if (isTeach) {
                    MyApp.instance.disconnectAll()
                }
                finish()

            }
            R.id.previousImage -> {
                onSlide(AnnotationView.SlideDirection.PREVIOUS)
            }
            R.id.btnCancel -> {
                if (shareStopDialog.isShowing) {
                    shareStopDialog.dismiss()
                }
            }
            // Stopping the share sends the TCP command first, then stops PushService, so
            // PushService.capturing is expected to clear and the blocked actions work again.
            R.id.btnStop -> {
                MyApp.instance.tcpConnection.sendCommand523()
                stopService(Intent(this, PushService::class.java))
                if (shareStopDialog.isShowing) {
                    shareStopDialog.dismiss()
                }
            }
        }
    }

    /**
     * Touch phases are forwarded with the current drawMode and coordinates truncated by toInt, so
     * 12.9 becomes 12. Phases 0 and 1 go through sendPostil with codes 1 and 4, phase 2 goes
     * through sendDrawEvent, and any other value is ignored.
     */
    override fun onDrawEvent(eventType: Int, pen: Int, x: Float, y: Float) {
        if (eventType == 0) {
            viewModel.sendPostil(1, drawMode, pen, x.toInt(), y.toInt())
        } else if (eventType == 1) {
            viewModel.sendPostil(4, drawMode, pen, x.toInt(), y.toInt())
        } else if (eventType == 2) {
            viewModel.sendDrawEvent(drawMode, 1, pen, x.toInt(), y.toInt())
        }
    }

    /**
     * Local page turn from a swipe or an arrow. Both directions are bounded: at page 1 PREVIOUS
     * does nothing, and at pageCount NEXT does nothing. The text, draw layer and button states are
     * refreshed either way.
     */
    override fun onSlide(slideType: AnnotationView.SlideDirection) {
        if (slideType == AnnotationView.SlideDirection.PREVIOUS) {
            // Turning back sends sendPreviousPage and turning forward sends sendNextPage, each only
            // when the page actually changes.
            if (currentPage > 1) {
                currentPage--
                viewModel.sendPreviousPage()
                if (isTeach) {
                    PageManager.Companion.getInstance().navigateTo(currentPage - 1)
                } else {
                    loadImageNoCache(
                        mBinding.annotationView,
                        pathList[currentPage - 1].path,
                        pathList[currentPage - 1].timestamp
                    )
                }
            }
        } else {
            if (currentPage < pageCount) {
                currentPage++
                viewModel.sendNextPage()
                if (isTeach) {
                    PageManager.Companion.getInstance().navigateTo(currentPage - 1)
                } else {
                    loadImageNoCache(
                        mBinding.annotationView,
                        pathList[currentPage - 1].path,
                        pathList[currentPage - 1].timestamp
                    )
                }
            }
        }
        updatePageText()
        mBinding.annotationView.setCurrentDraw(currentPage - 1)
        mBinding.btnPrevious.isEnabled = currentPage != 1
        mBinding.btnNext.isEnabled = currentPage < pageCount
    }

    /**
     * A tap shows or hides the controls bound to enabled, only outside teach mode. This relies on
     * initView having set it to true.
     */
    override fun onTap() {
        if (!isTeach) {
            mBinding.enabled = !mBinding.enabled!!
        }
    }

    /**
     * The state-on message is sent before unregistering, while the ViewModel can still send.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.sendStateOn()
        viewModel.unregister()
    }

    /**
     * Example: currentPage 2 and pageCount 7 format current_page with 2 and 7.
     */
    private fun updatePageText() {
        mBinding.tvPage.text = ResourceUtils.formatString(
            R.string.current_page,
            currentPage,
            pageCount
        )
    }
}
