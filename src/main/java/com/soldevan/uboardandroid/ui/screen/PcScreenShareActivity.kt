/*
 * Shows a remote PC screen by decoding video packets that arrive over TCP onto a SurfaceView, and
 * sends touches, drawing, text and pen settings back through ScreenShareModel. initView shows a
 * loading dialog and arms an 8-second timeout that swaps it for a close dialog. Once the surface
 * is laid out, it sends the surface size with sendPointerDown. Packets reach accept2: a successful
 * start action creates the NativeDecode on the surface, data actions feed it, and a successful
 * finish action releases it. Back, the close buttons and onStop send sendPointerUp, free the
 * drawing bitmap and finish 100 ms later.
 */
package com.soldevan.uboardandroid.ui.screen

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.tcp.VncControlDataAction
import com.soldevan.uboardandroid.bean.tcp.VncControlFinishAction
import com.soldevan.uboardandroid.bean.tcp.VncControlStartAction
import com.soldevan.uboardandroid.databinding.ActivityPcScreenShareBinding
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel
import com.soldevan.uboardandroid.utils.NativeDecode
import com.soldevan.uboardandroid.widget.DialogFactory
import com.soldevan.uboardandroid.widget.DispatchTouchView
import dagger.hilt.android.AndroidEntryPoint

/**
 * PC屏幕共享Activity
 */
@AndroidEntryPoint
class PcScreenShareActivity : Hilt_PcScreenShareActivity<ActivityPcScreenShareBinding>(), ObjectConsumer {
    /**
     * Set in initView; accept2 hands its surface to initPlay, so a start action handled before
     * initView would read an uninitialized property.
     */
    lateinit var surfaceHolder: SurfaceHolder

    /**
     * Stays visible until decodeVideo reports 1; it is set to null only in onDestroy, which is why
     * every access checks for null.
     */
    private var loadingDialog4: Dialog? = null
    /**
     * Shown when loading times out; its button reaches onClick as btn_screen_close.
     */
    lateinit var mVncCloseDialog: Dialog

    /**
     * Measured surface size in pixels, filled after layout and sent once with sendPointerDown.
     */
    private var width = 0
    private var height = 0
    lateinit var mDecode: NativeDecode//用于解码
    /**
     * True from a successful initPlay until destroyPlay, so releaseDecoder destroys each decoder
     * at most once.
     */
    private var decoderActive = false
    /**
     * Set by the pointer-down send and by a successful start action, and cleared on every exit
     * path; in this class it is read only to stop a second pointer-down.
     */
    var isPlaying: Boolean = false

    private val viewModel: ScreenShareModel by viewModels()

    /**
     * 获得屏幕宽度
     */
    private val screenWidth: Int
        get() {
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val outMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(outMetrics)
            return outMetrics.widthPixels
        }

    /**
     * Read by the delayed timeout runnable, so it sees the null that onDestroy may leave.
     */
    fun getMyLoadingDialog(): Dialog? {
        return loadingDialog4
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pc_screen_share
    }

    override fun initView() {
        isPlaying = false
        surfaceHolder = mBinding.showVideoSurface.holder

        loadingDialog4 = DialogFactory.createDialog(this, R.layout.dialog_screen_loading)

        mVncCloseDialog = DialogFactory.createDialog(
                this,
                R.layout.dialog_screen_close
        ) { _, holder ->
            holder.getTextView(R.id.btn_screen_close).setOnClickListener(this)
        }

        if (loadingDialog4 != null && !loadingDialog4!!.isShowing) {
            loadingDialog4!!.show()
        }

        // 8秒后若仍在加载，关闭加载框并弹出关闭提示框
        Handler().postDelayed({
            if (getMyLoadingDialog() != null) {
                if (getMyLoadingDialog()!!.isShowing) {
                    getMyLoadingDialog()!!.dismiss()
                    if (!(mVncCloseDialog.isShowing)) {
                        mVncCloseDialog.show()
                    }
                }
            }
        }, 1000 * 8.toLong())

        /**
         * 此处需要Surface创建完毕才能调用measure，否则会返回0 。
         */
        mBinding.showVideoSurface.post {
            width = this.measureSurface(false)
            height = this.measureSurface(true)

            if (!isPlaying) {
                viewModel.sendPointerDown(width, height)
                isPlaying = true
            }

        }
    }

    /**
     * 获取view的宽度/高度，调用函数的前提是Surface已经创建完毕
     * @param isHeight 是否获取view的高度
     * @return view的宽度/高度
     */
    private fun measureSurface(isHeight: Boolean): Int {
        return if (isHeight) {
            mBinding.showVideoSurface.measuredHeight
        } else {
            mBinding.showVideoSurface.measuredWidth
        }
    }

    override fun initObserver() {
        mBinding.dispatchTouchView.setOnVncControlListener(object : DispatchTouchView.VncControlListener {
            // Draw coordinates are truncated toward zero by toInt, so 12.9 is sent as 12; mouse
            // events already arrive as Int.
            override fun onDrawEvent(actionType: Int, x: Float, y: Float) {
                viewModel.sendDrawing(actionType, x.toInt(), y.toInt())
            }

            override fun onMouseEvent(actionType: Int, x: Int, y: Int) {
                viewModel.sendShape(actionType, x, y)
            }
        })

    }

    override fun initData() {
        // Registering as a TCP listener is what routes actions to accept2; onDestroy removes it
        // again.
        mBinding.setListener(this)
        setTitleBarVisible(false)
        MyApp.instance.addTcpListener(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN can hide the input bar. Other actions go straight to the window and
        // then onTouchEvent, the same path the default dispatch takes for them.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            //点击EditText意外区域，隐藏虚拟键盘。由于不需要再PcScreenShare界面打开虚拟键盘，因此关闭输入框。
            val v = currentFocus
            if (isTouchOutsideEditText(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // v is non-null here because isTouchOutsideEditText returns true only for an
                // EditText.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
                mBinding.vncSendTextLayout.visibility = View.GONE

            }
            return super.dispatchTouchEvent(ev)
        }

        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * 判断触摸点是否落在输入框之外（右边界取屏幕宽度）
     */
    fun isTouchOutsideEditText(v: View?, ev: MotionEvent): Boolean {
        if (v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = v.height + top

            return !(ev.x > left && ev.x < screenWidth && ev.y > top && ev.y < bottom)
        }
        return false
    }

    override fun onBackPressed() {
        // Does not call super; it runs the same exit sequence as the close buttons.
        viewModel.sendPointerUp()

        mBinding.dispatchTouchView.releaseBitmap()
        isPlaying = false

        Handler().postDelayed({ finish() }, 100)
    }

    @Synchronized
    override fun accept2(action: Any) {
        if (action is VncControlStartAction) {
            if (action.rspCode == 0) {
                isPlaying = true
                mDecode = NativeDecode()
                mDecode.initPlay(surfaceHolder.surface)
                decoderActive = true
            }

        } else if (action is VncControlDataAction) {

            // mDecode is assigned only by a start action with rspCode 0, so a data or finish
            // action arriving before that is ignored.
            if (!::mDecode.isInitialized) return
            // A result of 1 dismisses the loading dialog; any other value leaves it as it is.
            val finish = mDecode.decodeVideo(action.data, action.length)
            if (finish == 1) {
                //关闭加载窗口
                if (loadingDialog4 != null && loadingDialog4!!.isShowing) {
                    loadingDialog4!!.dismiss()
                }
            }

        } else if (action is VncControlFinishAction) {
            if (action.rspCode == 0) {
                releaseDecoder()
            }
        }
    }

    /** Destroys the decoder once; locked with accept2, which decodes on the TCP thread. */
    @Synchronized
    private fun releaseDecoder() {
        // When decoderActive is false, mDecode is not touched, which also covers the case where it
        // was never assigned.
        if (decoderActive) {
            mDecode.destroyPlay()
            decoderActive = false
        }
    }

    override fun onClick(view: View) {
        // Clicks from the layout and from the close dialog both land here.
        when (view.id) {
            R.id.btn_screen_close -> {
                // Same exit sequence as onBackPressed, and it also dismisses the close dialog.
                viewModel.sendPointerUp()
                mBinding.dispatchTouchView.releaseBitmap()
                isPlaying = false

                Handler().postDelayed({ finish() }, 100)

                if (mVncCloseDialog.isShowing) {
                    mVncCloseDialog.dismiss()
                }
            }
            R.id.btn_close -> {
                // 关闭进来的那个Activity。（手动关闭）
                viewModel.sendPointerUp()
                mBinding.dispatchTouchView.releaseBitmap()
                isPlaying = false

                Handler().postDelayed({ finish() }, 100)

                if (mVncCloseDialog.isShowing) {
                    mVncCloseDialog.dismiss()
                }
            }
            // Removes the last stroke locally and then asks the remote side to clear the drawing.
            R.id.btn_undo -> {
                //将最后一步画的线去掉
                mBinding.dispatchTouchView.undo()
                viewModel.clearDrawing()
            }
            R.id.btn_send -> {
                //发送按钮
                if (mBinding.vncInputEditText.text.toString() != "") {
                    viewModel.sendText(mBinding.vncInputEditText.text.toString())
                    mBinding.vncInputEditText.setText("")
                }
            }
            R.id.btn_keyboard -> {
                //虚拟键盘的开关输入框
                mBinding.vncSendTextLayout.visibility = View.VISIBLE
                mBinding.vncInputEditText.requestFocus()
                //关闭书写模式并切回鼠标模式
                mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.MOUSE
                viewModel.setPenWidth(1)
                mBinding.modeGroup.clearCheck()
            }
            R.id.btn_green -> {
                //画笔模式，使用绿色笔。点击第一次打开，再点击一次关闭。
                if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.MOUSE) {
                    mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.DRAW
                    viewModel.setPenWidth(0)
                    mBinding.dispatchTouchView.penColor = Color.GREEN
                    viewModel.setPenColor(2)
                } else if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.DRAW) {
                    if (mBinding.dispatchTouchView.penColor == Color.GREEN) {
                        mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.MOUSE
                        viewModel.setPenWidth(1)
                        mBinding.modeGroup.clearCheck()
                    } else if (mBinding.dispatchTouchView.penColor != Color.GREEN) {
                        mBinding.dispatchTouchView.penColor = Color.GREEN
                        viewModel.setPenColor(2)
                    }
                }

            }
            // Same toggle as green, with colour code 0.
            R.id.btn_red -> {
                //画笔模式，使用红色笔。点击第一次打开，再点击一次关闭。
                if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.MOUSE) {
                    //绘制模式
                    mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.DRAW
                    viewModel.setPenWidth(0)
                    mBinding.dispatchTouchView.penColor = Color.RED
                    viewModel.setPenColor(0)
                } else if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.DRAW) {
                    if (mBinding.dispatchTouchView.penColor == Color.RED) {
                        //鼠标模式
                        mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.MOUSE
                        viewModel.setPenWidth(1)
                        mBinding.modeGroup.clearCheck()
                    } else if (mBinding.dispatchTouchView.penColor != Color.RED) {//如果当前是红就点红关闭。如果当前不是红就点红打开红，再点一次就会关闭
                        mBinding.dispatchTouchView.penColor = Color.RED
                        viewModel.setPenColor(0)
                    }
                }
            }
            // Same toggle as green, with colour code 1.
            R.id.btn_yellow -> {
                //画笔模式，使用黄色笔。点击第一次打开，再点击一次关闭。
                if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.MOUSE) {
                    mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.DRAW
                    viewModel.setPenWidth(0)
                    mBinding.dispatchTouchView.penColor = Color.YELLOW
                    viewModel.setPenColor(1)
                } else if (mBinding.dispatchTouchView.currentType == DispatchTouchView.TouchMode.DRAW) {
                    if (mBinding.dispatchTouchView.penColor == Color.YELLOW) {
                        mBinding.dispatchTouchView.currentType = DispatchTouchView.TouchMode.MOUSE
                        viewModel.setPenWidth(1)
                        mBinding.modeGroup.clearCheck()
                    } else if (mBinding.dispatchTouchView.penColor != Color.YELLOW) {
                        mBinding.dispatchTouchView.penColor = Color.YELLOW
                        viewModel.setPenColor(1)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading dialog is dismissed and nulled only if it is still showing; otherwise the
        // reference is kept.
        if (loadingDialog4 != null && loadingDialog4!!.isShowing) {
            loadingDialog4!!.dismiss()
            loadingDialog4 = null
        }
        isPlaying = false

        // The listener is removed before the decoder is released, and a decode already running
        // holds the lock until it finishes.
        MyApp.instance.removeTcpListener(this)
        releaseDecoder()

    }

    override fun onStop() {
        // Moving to the background ends the share the same way as the back button, including the
        // delayed finish.
        super.onStop()

        viewModel.sendPointerUp()
        mBinding.dispatchTouchView.releaseBitmap()
        isPlaying = false

        Handler().postDelayed({ finish() }, 100)
        if (mVncCloseDialog.isShowing) {
            mVncCloseDialog.dismiss()
        }
    }

}
