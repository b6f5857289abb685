/*
 * Runs a picture presentation screen. It uploads the chosen pictures one after another, shows them
 * in a grid, and lets the user open one picture to rotate it, annotate it with a pen, or point at
 * it with a focus or laser overlay. The current mode is held in the label of picCloseOperateTv
 * (back, exit_mark or close_mark) together with isMarking, and the click, back and remote handlers
 * all branch on that label before switching panels. Local taps go through onClick, while the same
 * operations arriving over TCP reach accept2. Upload progress comes from EventBus in onStart, and
 * each finished picture makes goToNextImage send the next one until the last opens the controls.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.graphics.Color
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.bean.tcp.BackInitLayoutAction
import com.soldevan.uboardandroid.bean.tcp.ChoosePenColorAction
import com.soldevan.uboardandroid.bean.tcp.PicEnterMarkAction
import com.soldevan.uboardandroid.bean.tcp.PicEnterSelectAction
import com.soldevan.uboardandroid.bean.tcp.PicFocusExitAction
import com.soldevan.uboardandroid.bean.tcp.PicShowExitAction
import com.soldevan.uboardandroid.bean.tcp.PicSwitchPageAction
import com.soldevan.uboardandroid.bean.tcp.PicTouchPointerAction
import com.soldevan.uboardandroid.bean.tcp.PicUndoAction
import com.soldevan.uboardandroid.bean.tcp.RotateImgAction
import com.soldevan.uboardandroid.bean.tcp.WhichMarkAction
import com.soldevan.uboardandroid.databinding.ActivityUploadPicOperateBinding
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.EventBus
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.FocusAreaView
import com.soldevan.uboardandroid.widget.ImageDrawView
import com.soldevan.uboardandroid.widget.PicSixMarkLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * ObjectConsumer supplies accept2, which receives remote actions while the activity is registered
 * with MyApp (from initData until onDestroy). FocusAreaView.FocusAreaListener supplies
 * showOperatePanel and hideOperatePanel.
 */
@AndroidEntryPoint
@RuntimeTypeMarker
class UploadPicOperateActivity : Hilt_UploadPicOperateActivity<ActivityUploadPicOperateBinding>(),
    ObjectConsumer, FocusAreaView.FocusAreaListener {
    /**
     * Used only for sendPair586 when the laser is switched on from the operate panel;
     * uploadCurrentImage sends through MyApp's connection instead of this field.
     */
    @Inject
    lateinit var tcpConnection: ProtocolClient
    /**
     * Pictures taken from the "select_pic" extra, or an empty list when the extra is missing;
     * their order is the upload order, and currentImgNo indexes into them.
     */
    lateinit var selectImages: ArrayList<SendFileInfo>
    /**
     * Set once the first upload has been sent, so that later onStart calls do not send the current
     * picture again.
     */
    private var uploadStarted = false
    /**
     * Index of the picture being uploaded; -1 means none. initView sets it to 0, goToNextImage
     * advances it, and onDestroy puts it back to -1 so the indices check in the progress handler
     * fails from then on.
     */
    private var currentImgNo = -1
    /**
     * True while a single picture is open, whether in view mode (label exit_mark) or annotation
     * mode (label close_mark); onBackPressed uses it to choose between leaving the activity and
     * stepping back a level.
     */
    private var isMarking = false
    /**
     * Read from the "issendtostudent" extra, default false. When true, viewModel.reconnect is
     * skipped on return to the grid, the bars are not shown after the last upload, and the value
     * is passed on to setOpened.
     */
    private var isSendToStudent = false
    private val viewModel: UploadFileViewModel by viewModels()
    /**
     * Created once in onStart and disposed in onDestroy.
     */
    lateinit var subscription: Disposable

    override fun getLayoutId(): Int = R.layout.activity_upload_pic_operate
    /**
     * Each action type is tested with its own is check, and only a response with rspCode 0 is
     * applied. View changes are posted through runOnUiThread, so the method can be called from the
     * TCP listener's thread. Remote handlers pass true to the page layout where the matching local
     * tap passes false.
     */
    override fun accept2(b: Any) {
        //进入指定页的批注状态
        if (b is WhichMarkAction) {
            // Remote counterpart of a grid tap: it is ignored while a picture is already open.
            // whichPage is one higher than the position index, so page 3 opens index 2 through
            // showPager(2, true).
            if (b.rspCode == 0) {
                runOnUiThread {
                    if (!isMarking) {
                        binding.operateTypeFocusImg.visibility = View.GONE //焦点
                        binding.operateTypeLaserImg.visibility = View.GONE //激光
                        binding.operateTypeRotateImg.visibility = View.VISIBLE//旋转
                        binding.operateTypePenImg.visibility = View.VISIBLE//批注
                        binding.picMarkMainLayout.showPager(b.whichPage - 1, true)
                        isMarking = true//标识批注状态
                        binding.picCloseOperateTv.setText(R.string.exit_mark)
                        val markDrawable =
                            resources.getDrawable(R.drawable.icon_mark_selected)
                        // setCompoundDrawables draws with the drawable's own bounds, so the bounds
                        // are set to its minimum size first; otherwise the icon would not show.
                        markDrawable.setBounds(
                            0,
                            0,
                            markDrawable.minimumWidth,
                            markDrawable.minimumHeight
                        )
                        binding.picCloseOperateTv.setCompoundDrawables(markDrawable, null, null, null)
                    }
                }
            }
        }
        //返回初始布局
        if (b is BackInitLayoutAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Acts only when the label is exit_mark, that is, when a picture is open but
                    // not being annotated; in the grid or annotation state the action is ignored.
                    // Unlike the local exit path, it does not call viewModel.reconnect.
                    if (binding.picCloseOperateTv.text.toString() == getString(R.string.exit_mark)) {
                        binding.operateTypeLaserImg.visibility = View.VISIBLE//激光
                        binding.operateTypeRotateImg.visibility = View.GONE//旋转
                        binding.operateTypePenImg.visibility = View.GONE//批注
                        isMarking = false
                        binding.picMarkMainLayout.arrangeGrid()
                        binding.picCloseOperateTv.setText(R.string.back)
                        val backDrawable =
                            resources.getDrawable(R.mipmap.icon_back_small)
                        backDrawable.setBounds(
                            0,
                            0,
                            backDrawable.minimumWidth,
                            backDrawable.minimumHeight
                        )
                        binding.picCloseOperateTv.setCompoundDrawables(backDrawable, null, null, null)
                    }
                }
            }
        }
        //进入批注，默认画笔颜色为红色
        if (b is PicEnterMarkAction) {
            // Switches to the annotation panel whatever panel is currently shown and always starts
            // with red, checking the red radio and passing Color.RED to zoomCurrent.
            if (b.rspCode == 0) {
                runOnUiThread {
                    binding.operateTypeGroupLayout.visibility = View.GONE
                    binding.picDrawMainLayout.visibility = View.VISIBLE
                    binding.picPenRedRadio.isSelected = true
                    binding.picPenRedRadio.isChecked = true
                    binding.picCloseOperateTv.setText(R.string.close_mark)
                    val closeMarkDrawable =
                        resources.getDrawable(R.drawable.icon_mark_selected)
                    closeMarkDrawable.setBounds(
                        0,
                        0,
                        closeMarkDrawable.minimumWidth,
                        closeMarkDrawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(closeMarkDrawable, null, null, null)
                    binding.picMarkMainLayout.zoomCurrent(Color.RED, true)
                }
            }
        }
        //选择画笔颜色后，进入批注
        if (b is ChoosePenColorAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // The panels are switched only when the operate group is visible. If
                    // annotation is already open, only the colour changes.
                    if (binding.operateTypeGroupLayout.visibility == View.VISIBLE) {
                        binding.operateTypeGroupLayout.visibility = View.GONE
                        binding.picDrawMainLayout.visibility = View.VISIBLE
                        binding.picCloseOperateTv.setText(R.string.close_mark)
                        val closeMarkDrawable =
                            resources.getDrawable(R.drawable.icon_mark_selected)
                        closeMarkDrawable.setBounds(
                            0,
                            0,
                            closeMarkDrawable.minimumWidth,
                            closeMarkDrawable.minimumHeight
                        )
                        binding.picCloseOperateTv.setCompoundDrawables(closeMarkDrawable, null, null, null)
                    }
                    // colorType 0, 1 and 2 map to red, yellow and green. Any other value leaves
                    // the radios and the pen colour unchanged, but panCurrent below still runs.
                    when (b.colorType) {
                        0 -> {
                            binding.picPenRedRadio.isSelected = true
                            binding.picPenRedRadio.isChecked = true
                            binding.picMarkMainLayout.zoomCurrent(Color.RED, true)
                        }
                        1 -> {
                            binding.picPenYellowRadio.isSelected = true
                            binding.picPenYellowRadio.isChecked = true
                            binding.picMarkMainLayout.zoomCurrent(Color.YELLOW, true)
                        }
                        2 -> {
                            binding.picPenGreenRadio.isSelected = true
                            binding.picPenGreenRadio.isChecked = true
                            binding.picMarkMainLayout.zoomCurrent(Color.GREEN, true)
                        }
                    }
                    // Passes the sender's width and height to the page layout after the colour is
                    // applied.
                    binding.picMarkMainLayout.panCurrent(b.serverWidth, b.serverHeight)
                }
            }
        }
        //退出批注 进入图片选择
        if (b is PicEnterSelectAction) {
            // Returns from annotation to the single-picture view as the close_mark branch of the
            // close button does, but it leaves the focus overlay alone and does not call
            // viewModel.pauseTransfer.
            if (b.rspCode == 0) {
                runOnUiThread {
                    binding.picDrawMainLayout.visibility = View.GONE
                    binding.operateTypeGroupLayout.visibility = View.VISIBLE
                    binding.picCloseOperateTv.setText(R.string.exit_mark)
                    val backMarkDrawable =
                        resources.getDrawable(R.drawable.icon_mark_selected)
                    backMarkDrawable.setBounds(
                        0,
                        0,
                        backMarkDrawable.minimumWidth,
                        backMarkDrawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(backMarkDrawable, null, null, null)
                    binding.picPenColorGroup.clearCheck()
                    binding.picMarkMainLayout.resetCurrentPage()
                }
            }
        }
        //翻页操作
        if (b is PicSwitchPageAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // switchCount is handed to movePage unchanged.
                    binding.picMarkMainLayout.movePage(b.switchCount)
                }
            }
        }
        //旋转图片
        if (b is RotateImgAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Only a degree of exactly 90 rotates the picture; any other value is ignored.
                    if (b.degree == 90) {
                        binding.picMarkMainLayout.rotateCurrent(true)
                    }
                }
            }
        }
        //触摸点事件
        if (b is PicTouchPointerAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Forwards the remote touch event id and coordinates so the page layout draws
                    // the stroke.
                    binding.picMarkMainLayout.startDrawing(b.eventId, b.x, b.y)
                }
            }
        }
        //撤销批注
        if (b is PicUndoAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Remote undo; the local undo button calls finishCurrent(false).
                    binding.picMarkMainLayout.finishCurrent(true)
                }
            }
        }
        //退出展示
        if (b is PicShowExitAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Drawings are cleared before the activity finishes; unlike the local close
                    // path, viewModel.disconnect is not called here.
                    binding.picMarkMainLayout.clearAllDrawings()
                    finish()
                }
            }
        }
        //关闭焦点功能
        if (b is PicFocusExitAction) {
            if (b.rspCode == 0) {
                runOnUiThread {
                    // Resets the overlay and the annotation toolbar icons only; unlike the local
                    // close paths, it calls neither resumeTransfer nor cancelTransfer.
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                }
            }
        }
    }

    /**
     * Reads the extras and hands the pictures to the page layout together with the screen width,
     * then the height. For example, on a 1080x1920 display this calls loadFiles(list, 1080, 1920).
     */
    override fun initView() {
        isSendToStudent = intent.getBooleanExtra("issendtostudent", false)
        // Starting at 0 makes the first uploadCurrentImage call in onStart send the first picture.
        currentImgNo = 0
        selectImages = intent.getParcelableArrayListExtra("select_pic") ?: arrayListOf()
        binding.picMarkMainLayout.loadFiles(
            selectImages,
            getScreenSize(false),
            getScreenSize(true)
        )
    }

    override fun initObserver() {
        // A tap on a grid cell opens that picture in view mode with showPager(position, false) and
        // swaps the focus and laser buttons for rotate and pen. Taps are ignored while a picture
        // is already open.
        binding.picMarkMainLayout.setOnItemClickListener(object : PicSixMarkLayout.ItemClickListener {
            override fun onItemClick(position: Int) {
                if (!isMarking) {
                    binding.operateTypeFocusImg.visibility = View.GONE //焦点
                    binding.operateTypeLaserImg.visibility = View.GONE //激光
                    binding.operateTypeRotateImg.visibility = View.VISIBLE//旋转
                    binding.operateTypePenImg.visibility = View.VISIBLE//批注
                    binding.picMarkMainLayout.showPager(position, false)
                    isMarking = true//标识批注状态
                    binding.picCloseOperateTv.setText(R.string.exit_mark)
                    val markDrawable =
                        ResourceUtils.getDrawable(R.drawable.icon_mark_selected)!!
                    markDrawable.setBounds(
                        0,
                        0,
                        markDrawable.minimumWidth,
                        markDrawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(markDrawable, null, null, null)
                }
            }
        })
    }

    /**
     * setClickListener routes the bound views' clicks to onClick, and addTcpListener starts
     * delivery to accept2 until onDestroy removes it.
     */
    override fun initData() {
        binding.setClickListener(this)
        setTitleBarVisible(false)
        MyApp.getInstance().addTcpListener(this)
    }

    /**
     * 顯示焦點激光操作面板
     */
    override fun showOperatePanel() {
        // Picks the panel from the label: while annotating (close_mark) the colour row comes back,
        // otherwise the operate row does. The upload bar is shown in both cases.
        if (binding.picCloseOperateTv.text.toString() == getString(R.string.close_mark)) {
            binding.picDrawMainLayout.visibility = View.VISIBLE//選擇顏色那一排
        } else {
            binding.operateTypeGroupLayout.visibility = View.VISIBLE//退出批注，批注展示，焦點操作 那一排
        }
        binding.picUploadOperateBar.visibility = View.VISIBLE//圖片往前，往后 那一排
    }

    override fun onBackPressed() {
        // Steps back one level per press: annotation to single picture, single picture to grid,
        // and only from the grid out of the activity. If isMarking is true but the label matches
        // neither string, the press does nothing.
        if (isMarking) {
            if (binding.picCloseOperateTv.text.toString() == getString(R.string.close_mark)) {
                //退出批注之前，首先判断是否处于焦点状态
                if (binding.picFocusTouchView.visibility == View.VISIBLE) {
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    if (binding.picFocusTouchView.currentType === FocusAreaView.FocusType.FOCUS) {
                        viewModel.resumeTransfer()
                    } else if (binding.picFocusTouchView.currentType === FocusAreaView.FocusType.LASER) {
                        viewModel.cancelTransfer()
                    }
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                }
                binding.picDrawMainLayout.visibility = View.GONE
                binding.operateTypeGroupLayout.visibility = View.VISIBLE//退出批注 和 批注展示 那一排
                binding.picCloseOperateTv.setText(R.string.exit_mark)
                val backMarkDrawable =
                    resources.getDrawable(R.drawable.icon_mark_selected)
                backMarkDrawable.setBounds(
                    0,
                    0,
                    backMarkDrawable.minimumWidth,
                    backMarkDrawable.minimumHeight
                )
                binding.picCloseOperateTv.setCompoundDrawables(backMarkDrawable, null, null, null)
                binding.picPenColorGroup.clearCheck()
                binding.picMarkMainLayout.resetCurrentPage()
                // Called after the pen selection and current page are reset, once the screen is
                // back in view mode.
                viewModel.pauseTransfer()
            } else if (binding.picCloseOperateTv.text.toString() == getString(R.string.exit_mark)) {
                // From view mode, back returns to the grid by restoring the laser button, hiding
                // rotate and pen, and rearranging the pages. Unless the pictures are being sent to
                // students, viewModel.reconnect is called.
                binding.operateTypeLaserImg.visibility = View.VISIBLE
                binding.operateTypeRotateImg.visibility = View.GONE//旋转
                binding.operateTypePenImg.visibility = View.GONE//批注
                isMarking = false
                binding.picMarkMainLayout.arrangeGrid()
                if (!isSendToStudent) {
                    viewModel.reconnect()
                }
                binding.picCloseOperateTv.setText(R.string.back)
                val back = resources.getDrawable(R.mipmap.icon_back_small)
                back.setBounds(
                    0,
                    0,
                    back.minimumWidth,
                    back.minimumHeight
                )
                binding.picCloseOperateTv.setCompoundDrawables(
                    back,
                    null,
                    null,
                    null
                )
            }
        } else {
            // In the grid, drawings are cleared and the view model disconnected before the default
            // back handling closes the activity.
            binding.picMarkMainLayout.clearAllDrawings()
            viewModel.disconnect()
            super.onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Toggle: a second tap while FOCUS is active hides the overlay and calls
            // resumeTransfer. Any other tap, including one while LASER is active, shows the
            // overlay as FOCUS and sends the screen width and height through setWindowSize.
            R.id.operate_type_focus_img -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE && binding.picFocusTouchView.currentType === FocusAreaView.FocusType.FOCUS) {
                    viewModel.resumeTransfer()
                    binding.operateTypeFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                } else {
                    binding.operateTypeFocusImg.setImageResource(R.mipmap.icon_focus_blue_pressed)
                    binding.operateTypeLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    binding.picFocusTouchView.visibility = View.VISIBLE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.FOCUS
                    viewModel.setWindowSize(getScreenSize(false), getScreenSize(true))
                }
            }
            // Toggle like the focus button, except that turning off calls cancelTransfer and
            // turning on sends the width and height with tcpConnection.sendPair586 rather than
            // through the view model.
            R.id.operate_type_laser_img -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE && binding.picFocusTouchView.currentType === FocusAreaView.FocusType.LASER) {
                    viewModel.cancelTransfer()
                    binding.operateTypeLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                } else {
                    binding.operateTypeLaserImg.setImageResource(R.mipmap.icon_focus_gray_pressed)
                    binding.operateTypeFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picFocusTouchView.visibility = View.VISIBLE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.LASER
                    tcpConnection.sendPair586(getScreenSize(false), getScreenSize(true))
                }
            }
            // The close button's action depends on its label. close_mark leaves annotation,
            // exit_mark returns to the grid, and any other label (back) leaves the activity. The
            // first two branches match onBackPressed.
            R.id.pic_close_operate_tv -> {
                if (binding.picCloseOperateTv.text.toString() == getString(R.string.close_mark)) {
                    //退出批注之前，首先判断是否处于焦点状态
                    if (binding.picFocusTouchView.visibility == View.VISIBLE) {
                        binding.picFocusTouchView.visibility = View.GONE
                        binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                        binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                        if (binding.picFocusTouchView.currentType === FocusAreaView.FocusType.FOCUS) {
                            viewModel.resumeTransfer()
                        } else if (binding.picFocusTouchView.currentType == FocusAreaView.FocusType.LASER) {
                            viewModel.cancelTransfer()
                        }
                        binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                    }
                    binding.picDrawMainLayout.visibility = View.GONE
                    binding.operateTypeGroupLayout.visibility = View.VISIBLE//退出批注 和 批注展示 那一排
                    binding.picCloseOperateTv.text = getString(R.string.exit_mark)
                    val backMarkDrawable =
                        ResourceUtils.getDrawable(R.drawable.icon_mark_selected)!!
                    backMarkDrawable.setBounds(
                        0,
                        0,
                        backMarkDrawable.minimumWidth,
                        backMarkDrawable.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(backMarkDrawable, null, null, null)
                    binding.picPenColorGroup.clearCheck()
                    binding.picMarkMainLayout.resetCurrentPage()
                    viewModel.pauseTransfer()
                } else if (binding.picCloseOperateTv.text.toString() == getString(R.string.exit_mark)) {
                    binding.operateTypeLaserImg.visibility = View.VISIBLE
                    binding.operateTypeRotateImg.visibility = View.GONE//旋转
                    binding.operateTypePenImg.visibility = View.GONE//批注
                    isMarking = false
                    binding.picCloseOperateTv.setText(R.string.back)
                    binding.picMarkMainLayout.arrangeGrid()
                    if (!isSendToStudent) {
                        viewModel.reconnect()
                    }
                    val back = ResourceUtils.getDrawable(R.mipmap.icon_back_small)!!
                    back.setBounds(
                        0,
                        0,
                        back.minimumWidth,
                        back.minimumHeight
                    )
                    binding.picCloseOperateTv.setCompoundDrawables(back, null, null, null)
                } else {
                    // Here disconnect runs before the drawings are cleared, and finish() is used
                    // instead of the default back handling.
                    viewModel.disconnect()
                    binding.picMarkMainLayout.clearAllDrawings()
                    finish()
                }
            }
            // Counterpart of the operate focus button in the annotation toolbar. Before the
            // overlay opens, the pen selection is cleared, the page reset and pauseTransfer
            // called, so the pen and the overlay are not active at the same time.
            R.id.pic_tool_focus_img -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE && binding.picFocusTouchView.currentType === FocusAreaView.FocusType.FOCUS) {
                    viewModel.resumeTransfer()
                    binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                } else {
                    binding.picPenColorGroup.clearCheck()
                    binding.picMarkMainLayout.resetCurrentPage()
                    viewModel.pauseTransfer()
                    binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue_pressed)
                    binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    binding.picFocusTouchView.visibility = View.VISIBLE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.FOCUS
                    viewModel.setWindowSize(getScreenSize(false), getScreenSize(true))
                }
            }
            // Annotation toolbar laser button. It clears the pen the same way as the focus button,
            // but sends the screen size through viewModel.setPosition.
            R.id.pic_tool_laser_img -> {
                if (binding.picFocusTouchView.visibility == View.VISIBLE && binding.picFocusTouchView.currentType === FocusAreaView.FocusType.LASER) {
                    viewModel.cancelTransfer()
                    binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
                    binding.picFocusTouchView.visibility = View.GONE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
                } else {
                    binding.picPenColorGroup.clearCheck()
                    binding.picMarkMainLayout.resetCurrentPage()
                    viewModel.pauseTransfer()
                    binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_pressed)
                    binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
                    binding.picFocusTouchView.visibility = View.VISIBLE
                    binding.picFocusTouchView.currentType = FocusAreaView.FocusType.LASER
                    viewModel.setPosition(getScreenSize(false), getScreenSize(true))
                }
            }
            // Local rotation; a remote RotateImgAction of 90 degrees calls rotateCurrent(true).
            R.id.operate_type_rotate_img -> binding.picMarkMainLayout.rotateCurrent(false)
            // Opens the annotation panel without choosing a colour; the pen becomes active only
            // when a colour radio is tapped.
            R.id.operate_type_pen_img -> {
                binding.operateTypeGroupLayout.visibility = View.GONE
                binding.picDrawMainLayout.visibility = View.VISIBLE
                binding.picCloseOperateTv.setText(R.string.close_mark)
                val closeMarkDrawable =
                    resources.getDrawable(R.drawable.icon_mark_selected)
                closeMarkDrawable.setBounds(
                    0,
                    0,
                    closeMarkDrawable.minimumWidth,
                    closeMarkDrawable.minimumHeight
                )
                binding.picCloseOperateTv.setCompoundDrawables(closeMarkDrawable, null, null, null)
            }
            // Local undo; the remote PicUndoAction calls finishCurrent(true).
            R.id.pic_mark_undo_img -> binding.picMarkMainLayout.finishCurrent(false)
            R.id.pic_pen_green_radio -> onPenColorClicked(Color.GREEN)
            R.id.pic_pen_red_radio -> onPenColorClicked(Color.RED)
            R.id.pic_pen_yellow_radio -> onPenColorClicked(Color.YELLOW)
        }
    }

    /**
     * 选择批注颜色
     *
     * @param color 画笔颜色
     */
    private fun onPenColorClicked(color: Int) {
        // Tapping the colour that is already active in PEN mode turns the pen off. For example,
        // with PEN and Color.RED current, tapping red clears the radios, resets the page and calls
        // pauseTransfer. Any other tap switches the pen to that colour.
        if (binding.picMarkMainLayout.currentType === ImageDrawView.DrawMode.PEN && binding.picMarkMainLayout.currentColor == color) {
            binding.picPenColorGroup.clearCheck()
            binding.picMarkMainLayout.resetCurrentPage()
            viewModel.pauseTransfer()
            return
        }
        // transfer is not changed below, so a local colour pick passes false to zoomCurrent, while
        // the remote colour handlers pass true.
        var transfer = false
        // A visible focus or laser overlay is closed first, calling resumeTransfer for FOCUS or
        // cancelTransfer for LASER, so that the pen starts with currentType NONE.
        if (binding.picFocusTouchView.visibility == View.VISIBLE){
            binding.picFocusTouchView.visibility = View.GONE
            binding.picToolFocusImg.setImageResource(R.mipmap.icon_focus_blue)
            binding.picToolLaserImg.setImageResource(R.mipmap.icon_focus_gray_normal)
            if (binding.picFocusTouchView.currentType === FocusAreaView.FocusType.FOCUS){
                viewModel.resumeTransfer()
            }else if (binding.picFocusTouchView.currentType === FocusAreaView.FocusType.LASER){
                viewModel.cancelTransfer()
            }
            binding.picFocusTouchView.currentType = FocusAreaView.FocusType.NONE
        }
        binding.picMarkMainLayout.zoomCurrent(color, transfer)
    }

    /**
     * Unregisters from MyApp's TCP listeners so that accept2 no longer receives actions for this
     * destroyed activity, then releases the EventBus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentImgNo = -1
        MyApp.getInstance().removeTcpListener(this)
        // The check skips a subscription already disposed.
        if(!subscription.isDisposed) {
            subscription.dispose()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed on the first start and disposed in onDestroy, so upload progress is still
        // heard while the activity is stopped.
        if (!::subscription.isInitialized) subscription = EventBus.getInstance().observe(SendFileInfo::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Events are routed by fileType; types other than 5, 10 and 11 are ignored.
                when (it.fileType) {
                    5 -> {
                        // Every fileType 5 event updates progress in the page layout, whichever
                        // picture it belongs to.
                        binding.picMarkMainLayout.updateProgress(it)
                        //当前图片发送完成后，继续发送下一张
                        if (currentImgNo in selectImages.indices
                            && it.fileID == selectImages[currentImgNo].fileID
                            && it.fileSendStatus == 2
                            && it.finishedSize == it.fileSize
                        ) {
                            goToNextImage()
                        }
                    }
                    10 -> {
                        // fileType 10 hides the colour row and the upload bar, and fileType 11
                        // shows them again.
                        binding.picDrawMainLayout.visibility = View.GONE
                        binding.picUploadOperateBar.visibility = View.GONE
                    }
                    11 -> {
                        binding.picDrawMainLayout.visibility = View.VISIBLE
                        binding.picUploadOperateBar.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
        // Upload starts with the first picture once the subscription hears its progress; later
        // pictures are sent only when the previous one completes, so a restart sends none again.
        if (!uploadStarted) {
            // The flag is set before the first upload is sent, so a second onStart does not resend
            // the first picture.
            uploadStarted = true
            uploadCurrentImage()
        }
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * 进入下一张图片
     */
    private fun goToNextImage() {
        // Advances while pictures remain and uploads the next one. With three pictures, index 0
        // goes to 1, 1 goes to 2, and at 2 the else branch opens the controls. goToNextImage is
        // only called with an index inside the list, so an empty list never reaches it.
        if (currentImgNo >= 0 && currentImgNo < selectImages.size - 1) {
            if (currentImgNo == selectImages.size - 1) {
                if (!isSendToStudent) {
                    binding.picUploadOperateBar.visibility = View.VISIBLE
                    binding.operateTypeGroupLayout.visibility = View.VISIBLE
                }
                binding.picMarkMainLayout.setOpened(true, isSendToStudent)
            }
            currentImgNo++
            uploadCurrentImage()
        } else if (currentImgNo >= selectImages.size - 1) {
            if (!isSendToStudent) {
                binding.picUploadOperateBar.visibility = View.VISIBLE
                binding.operateTypeGroupLayout.visibility = View.VISIBLE
            }
            binding.picMarkMainLayout.setOpened(true, isSendToStudent)
        }
    }

    /**
     * 发送当前图片
     */
    private fun uploadCurrentImage() {
        // The bounds check makes an empty list or the -1 index send nothing. The file is
        // registered with addSendFile before its id, name and size are sent, and the progress
        // events matched in onStart refer to that id.
        if (currentImgNo >= 0 && currentImgNo < selectImages.size) {
            val picFileInfo = selectImages[currentImgNo]
            MyApp.getInstance().addSendFile(picFileInfo)
            MyApp.getInstance().tcpConnection
                .sendTextWithTime(
                    picFileInfo.fileID,
                    picFileInfo.fileName,
                    picFileInfo.fileSize
                )
        }
    }

    /**
     * true returns the height in pixels and false the width; on a 1080x1920 display,
     * getScreenSize(true) is 1920. Callers pass false first, so width always comes before height.
     */
    fun getScreenSize(heightOrWidth: Boolean): Int {
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val dm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(dm)
        return if (heightOrWidth) {
            dm.heightPixels
        } else {
            dm.widthPixels
        }
    }

    /**
     * Mirror of showOperatePanel: the label decides whether the colour row or the operate row is
     * hidden.
     */
    override fun hideOperatePanel() {
        if (binding.picCloseOperateTv.text.toString() == getString(R.string.close_mark)) {
            binding.picDrawMainLayout.visibility = View.GONE//選擇顏色那一排
        } else {
            binding.operateTypeGroupLayout.visibility = View.GONE//退出批注，批注展示，焦點操作 那一排
        }
        //隐藏操作面板时，同时隐藏上传操作栏
        binding.picUploadOperateBar.visibility = View.GONE//圖片往前，往后 那一排
    }
}
