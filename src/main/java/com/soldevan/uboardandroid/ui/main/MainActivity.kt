/*
 * Runs a drawing-board screen in which buttons forward to BoardToolFacade to reset the board, step
 * between pages and enter select mode. initView prepares the DrawView surface above the window, an
 * EditTextView bound to that surface's holder and layout params anchored to drag_area, and it
 * registers the frame layout with BoardState. initObserver wires the text-edit and keyboard-closed
 * callbacks, which act on the first element of PageManager's current page. initData requests
 * permissions and loads one SVG into two image views through Glide. A SlideJump event moves to a
 * page given as a 1-based string.
 */
package com.soldevan.uboardandroid.ui.main

import android.graphics.PixelFormat
import android.graphics.drawable.PictureDrawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.SvgSoftwareLayerSetter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.n.BoardToolFacade
import com.soldevan.uboardandroid.n.OperationType
import com.soldevan.uboardandroid.databinding.ActivityMainBinding
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.PageManager
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.listener.KeyboardVisibilityListener
import com.soldevan.uboardandroid.listener.NoArgListener
import com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel
import com.soldevan.uboardandroid.utils.KeyboardUtils
import com.soldevan.uboardandroid.utils.PermissionUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.EditTextView
import dagger.hilt.android.AndroidEntryPoint

@TypeTargetMarker
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>() {
    /**
     * Built in initView to anchor a view at the top-left of drag_area, with wrap-content size.
     */
    lateinit var layoutParams: ConstraintLayout.LayoutParams
    /**
     * Created in initView; the keyboard-closed action reads its shape and removes it from
     * constraintLayout.
     */
    lateinit var editText: EditTextView
    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }
    private val urls = listOf(
        "微信.apk", "网易云音乐.apk",
        "bilbil.apk", "Sina.apk",
        "keep.apk", "百度网盘.apk",
        "迅雷.apk"
    )
    private val viewModel: MainViewModel by viewModels()
    override fun initObserver() {
        mBinding.button3.setOnClickListener {
        }
        // Reset also empties frameLayout, which is the same layout handed to BoardState in
        // initView. It hides drawView with INVISIBLE, so the view keeps its layout space.
        mBinding.button1.setOnClickListener {
            BoardToolFacade.resetBoard()
            mBinding.frameLayout.removeAllViews()
            mBinding.drawView.visibility = View.INVISIBLE
        }
        mBinding.button4.setOnClickListener {
            BoardToolFacade.goToPrevious()
        }
        mBinding.button2.setOnClickListener {
            BoardToolFacade.goToNext()
        }
        // Select mode is the only shown action that makes drawView visible again after a reset.
        mBinding.button6.setOnClickListener {
            BoardToolFacade.setOperationType(OperationType.SELECT)
            mBinding.drawView.visibility = View.VISIBLE
        }
        mBinding.button5.setOnClickListener {

        }

        BoardToolFacade.setTextEditListener(object :NoArgListener{
            override fun execute() {
               // This needs the current page to hold at least one element, because get(0) throws
               // on an empty list.
               val view = PageManager.instance.getElements().get(0)

                if (view is EditText) {
                    val editText = view as EditText
                    editText.setSelection(editText.text?.length?:1-1)
                }

                KeyboardUtils.hideKeyboard()

            }
        })

        // When the keyboard closes, the first page element loses focus. If editText has a shape
        // with non-empty text, the shape is resized to the text width and the view height, and
        // editText is removed from constraintLayout 300 ms later.
        KeyboardVisibilityListener(this){
            it.setClosedAction {
                (PageManager.instance.getElements().get(0) as View).clearFocus()
                val shape = editText.shape
                if (shape != null && !TextUtils.isEmpty(shape.text)) {
                    shape.resize(editText.getTextWidth(), editText.height)
                    Handler().postDelayed({
                        mBinding.constraintLayout.removeView(
                            editText
                        )
                    },300)
                }

            }
        }

    }



    override fun initData() {

        PermissionUtils.requestDefaultPermissions(this) {
            it.setOnGranted {

            }

            it.setOnDenied {

            }
        }


        // The SVG address comes from the system property uboard.svg when it is set, and falls back
        // to the built-in default otherwise.
        val svgUri =
            Uri.parse(System.getProperty("uboard.svg", "http://www.clker.com/cliparts/u/Z/2/b/a/6/android-toy-h.svg"))
        // Both loads decode the same URI as a PictureDrawable; only the second one adds a
        // cross-fade transition.
        Glide.with(this)
            .`as`(PictureDrawable::class.java)
            .listener(SvgSoftwareLayerSetter())
            .load(svgUri)
            .into(mBinding.imageView1)

        Glide.with(this)
            .`as`(PictureDrawable::class.java)
            .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            .listener(SvgSoftwareLayerSetter())
            .load(svgUri)
            .into(mBinding.imageView2)



    }

    override fun initView() {
        setTitleBarVisible(false)

        // Drawing the surface on top with a translucent format lets transparent pixels show the
        // views beneath it.
        mBinding.drawView.setZOrderOnTop(true)
        mBinding.drawView.holder.setFormat(PixelFormat.TRANSLUCENT)


        editText = EditTextView(this)
        editText.background = ResourceUtils.getDrawable(R.drawable.btn_circle_white)
        // The editor shares the drawing surface's holder, so both work on the same SurfaceHolder.
        editText.holder = mBinding.drawView.holder
        layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        layoutParams.topToTop = R.id.drag_area
        layoutParams.leftToLeft = R.id.drag_area

        BoardState.instance.setFrameLayout(mBinding.frameLayout)
    }

    override fun onReceiveEvent(msg: EventMessage) {
        when(msg.code){
            "SlideJump"->{
               val  value  =msg.data as String
                // The page number is 1-based and is shifted to a 0-based index; for example, "3"
                // navigates to 2. A non-numeric string throws NumberFormatException.
                PageManager.instance.navigateTo(value.toInt()-1)

            }
        }
    }

}
