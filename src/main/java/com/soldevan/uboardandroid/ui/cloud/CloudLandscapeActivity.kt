/*
 * Shows one courseware in landscape. It loads the slides into the board frame and a thumbnail
 * list, and lets the user collect or uncollect it, share it, switch to portrait, or start
 * teaching. Teaching runs in this order: btn_teach turns booleanLiveData on, the view model looks
 * up an address, "getIpAddressSuccess" calls createConnect, and CourseWareStateAction messages in
 * handle then drive dialogs or open the teaching screen. Sharing keeps the dialog's choices in
 * fields until the async "shareCourseWare" result reads them to build the text. Each dialog is
 * created on first use and reused after that.
 */
package com.soldevan.uboardandroid.ui.cloud

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CloudCoursewareAdapter
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.IpadressPort
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.teach.CourseWareStateAction
import com.soldevan.uboardandroid.databinding.ActivityCloudLandscapeBinding
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.PageManager
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.slide.SlideLoader
import com.soldevan.uboardandroid.n.BoardToolFacade
import com.soldevan.uboardandroid.ui.cloud.viewmodel.CloudViewModel
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeActivity
import com.soldevan.uboardandroid.utils.ActivityStackManager
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.ConfirmDialog
import com.soldevan.uboardandroid.widget.ConfirmTipsDialog
import com.soldevan.uboardandroid.widget.CourseWareFolderShareDialog
import com.soldevan.uboardandroid.widget.InstructionDialog
import com.soldevan.uboardandroid.widget.NoDevicesDialog
import com.soldevan.uboardandroid.widget.SyncDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import java.io.IOException
import java.security.SecureRandom

@RuntimeTypeMarker
class CloudLandscapeActivity : Hilt_CloudLandscapeActivity<ActivityCloudLandscapeBinding>(),View.OnClickListener {

    override fun getLayoutId(): Int = R.layout.activity_cloud_landscape
    /**
     * The view model's LiveData carries results back to this activity: the connect flag, action
     * results and errors.
     */
    private val viewModel:CloudViewModel by viewModels()
    /**
     * Assigned in initData; initView and initObserver both touch it, so initData must have run
     * first or the lateinit access throws.
     */
    lateinit var adapter:CloudCoursewareAdapter
    private var instructionDialog: InstructionDialog? = null
    private var syncDialog: SyncDialog? = null
    private var confirmDialog: ConfirmDialog? = null
    var shareDialog:CourseWareFolderShareDialog? = null
        private set
    private var courseWare: CourseWareBean? = null
    /**
     * Total slide count reported by onCount; the title shows it as the second number, after
     * PageManager's current page.
     */
    var page:Int = 0
    /**
     * The declared default is false, but initData replaces it with the intent extra, which
     * defaults to true when the extra is missing.
     */
    private var isCloud = false
    /**
     * Either a six-character extraction code or empty; being non-empty decides whether the share
     * text adds the code, and it is also passed to the QR screen.
     */
    var password:String = ""
    var tipDialog: ConfirmTipsDialog? = null
        private set
    private var noDevicesDialog: NoDevicesDialog? = null
    /**
     * shareLink, shareType, shareName and shareTime carry state from the share dialog callback to
     * the later async share result.
     */
    var shareLink: String = ""
    var shareType: String = ""
    var shareName: String = ""
    var shareTime:Int = 0
    private fun showInstructionDialog() {
        if (instructionDialog == null) {
            instructionDialog = InstructionDialog(this)
        }
        instructionDialog?.show()
    }
    /**
     * Confirming the no-devices dialog opens the instruction dialog.
     */
    private fun showNoDevicesDialog() {
        if (noDevicesDialog == null) {
            noDevicesDialog = NoDevicesDialog(this)
            noDevicesDialog?.setOnConfirmListener {
                showInstructionDialog()
            }
        }
        noDevicesDialog?.show()
    }
    /**
     * The listener is attached only when the dialog is first created; it forwards the user's save
     * choice to the view model. The dialog is shown for courseware state 4.
     */
    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this)
            confirmDialog?.setListener { save ->
                viewModel.saveCourseWare(save)
            }
        }
        confirmDialog?.show()
    }
    /**
     * The callback is installed once and records type, name and duration before the request goes
     * out. chooseType 1 generates a code; any other value shares without one. The result arrives
     * later through dataLiveData as "shareCourseWare".
     */
    private fun showShareDialog(bean: CourseWareBean) {
        if (shareDialog == null) {
            shareDialog = CourseWareFolderShareDialog(requireContextOrThrow())
            shareDialog?.shareListener = { shareType, bean, time, chooseType ->

                this@CloudLandscapeActivity.shareType = shareType
                this@CloudLandscapeActivity.shareName = bean.coursewareName
                this@CloudLandscapeActivity.shareTime = time

                if (chooseType == 1) {
                    password = generateRandomCode()
                } else {
                    password = ""
                }
                viewModel.sharePersonalCourseWare(bean.id,password,chooseType,time)
                shareDialog?.dismiss()
            }
        }
        shareDialog?.showCourseWare(bean)
    }
    private fun showSyncDialog() {
        if (syncDialog == null) {
            syncDialog = SyncDialog(this)
        }
        syncDialog?.show()
    }

    /**
     * The listener is chosen by comparing the pressed button's text with resource strings.
     * to_connect only disconnects, while reconnect asks the view model to reconnect first. Later
     * calls reuse the same dialog and only change its message.
     */
    private fun showTipDialog(message: Int) {
        if (tipDialog == null) {
            tipDialog = ConfirmTipsDialog(this)
            tipDialog?.listener = { str ->
                if (str == ResourceUtils.getString(R.string.to_connect)) {
                    MyApp.instance.disconnectAll()
                }else if (str == ResourceUtils.getString(R.string.reconnect)) {
                    viewModel.reconnect()
                    MyApp.instance.disconnectAll()
                }
            }
        }
        tipDialog?.showMessage(message)
    }
    /**
     * Sends the link as a plain text message. The transaction and scene that take effect are the
     * parameters, because they are assigned last; callers pass 0 for "wechat" and 1 for "moments".
     */
    private fun shareToWeChat(url: String, transaction: String, scene: Int) {
        val textObject = WXTextObject()
        textObject.text = url
        val msg = WXMediaMessage()
        msg.mediaObject = textObject
        msg.description = "下载链接分享"

        val request = SendMessageToWX.Req()
        request.transaction = "weChatMessage"
        request.transaction = transaction
        request.message = msg
        request.scene = SendMessageToWX.Req.WXSceneSession
        request.scene = scene
        MyApp.wxApi.sendReq(request)

    }

    /**
     * Draws six characters from 36 symbols with SecureRandom, giving 36^6 = 2,176,782,336 possible
     * codes; for example, index 10 yields 'A'.
     */
    fun generateRandomCode(): String {
        // 定义可用字符集
        val characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        var code = ""
        // 生成随机验证码
        repeat(6) { // 假设验证码长度为6
            val index = random.nextInt(characters.length)
            code += characters[index]
        }
        return code
    }

    /**
     * Runs off the main thread. Server address and port are saved, the device model is sent as the
     * name, and teaching starts only if the connection reports connected. The finally block always
     * posts false so the observer dismisses the tip dialog on the main thread; postValue is used
     * because this is a background thread.
     */
    fun createConnect(ipAddress: String, port: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                MyApp.instance.connect(ipAddress, port)
                if (MyApp.instance.tcpConnection.isConnected()) {
                    SharedPrefs.saveValue("ServerIp", ipAddress)
                    SharedPrefs.saveValue("ServerPort", port)
                    SharedPrefs.saveValue("ServerNettyPort", 6607)
                    val deviceName = Build.MODEL
                    MyApp.instance.tcpConnection.sendText100(deviceName)
                    MyApp.instance.name = deviceName
                    courseWare?.let { viewModel.startTeach(it.id) }
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.connectFailed))
                }
            } catch (e: IOException) {
                ToastUtils.show(ResourceUtils.getString(R.string.connectFailed))
            } finally {
                viewModel.booleanLiveData.postValue(false)
            }
        }
    }
    override fun initView() {
        // May be null; later uses go through let, so a missing bean skips collect, share and
        // startTeach.
        courseWare = intent.getParcelableExtra("bean")
        showLoading(true)
        // Deferred with post so the frame layout is attached before BoardState takes it and slides
        // are drawn into it.
        mBinding.frameLayout.post {
            BoardState.instance.frameLayout = mBinding.frameLayout
            // PageManager's page number is treated as 1-based here, so saved page 3 selects
            // adapter position 2.
            val pageNumber = PageManager.instance.pageNumber - 1

            adapter.setList(SlideLoader.loadPageList())

            adapter.setSelectedPosition(pageNumber)
            try {
                SlideLoader.loadSlides(this@CloudLandscapeActivity, false) {
                    // Clearing pages here matters if onCount fires before the slides, so onSlide
                    // adds into an empty list rather than after an earlier courseware's pages.
                    onCount { i ->
                        page = i
                        // 更新标题文本
                        mBinding.tvPage.text  = ResourceUtils.formatString(R.string.title_page, PageManager.instance.pageNumber,page)
                        mBinding.recyclerView.scrollToPosition(pageNumber)
                        PageManager.instance.pages.clear()
                    }
                    onSlide { index, page ->
                        PageManager.instance.pages.add(page)
                        // Navigation waits until the slide at the saved position has been added,
                        // so the target page exists in PageManager.
                        if (pageNumber == index) {
                            PageManager.instance.navigateTo(pageNumber)
                        }
                    }
                }
            } catch (e: Exception) {

                ToastUtils.show(R.string.parse_failed)
                finish()
            } finally {
                showLoading(false)
            }
        }
    }


    override fun initObserver() {
        // A thumbnail tap highlights it, moves the board to that page and rewrites the title from
        // PageManager's page number.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                this@CloudLandscapeActivity.adapter.setSelectedPosition(position)
                BoardToolFacade.navigateTo(position)
                // 更新标题文本
                mBinding.tvPage.text  = ResourceUtils.formatString(R.string.title_page,PageManager.instance.pageNumber,page)
            }
        })

    }

    override fun initListener() {
        // true shows the "to connect" tip; false, posted by createConnect's finally block,
        // dismisses it.
        viewModel.booleanLiveData.observe(this, object : Observer<Boolean>{
            override fun onChanged(value: Boolean) {
                if (value) {
                    showTipDialog(R.string.to_connect)
                } else {
                    tipDialog?.dismiss()
                }
            }

        })
        viewModel.dataLiveData.observe(this, object : Observer<Data> {
            override fun onChanged(bean: Data) {
                when(bean.action) {
                    "getIpAddressSuccess" ->{
                        val ipadressPort = bean.result as IpadressPort
                        val address = ipadressPort.IpAdress
                        val port = ipadressPort.Port
                        MyApp.instance.disconnectAll()
                        try {
                            Thread.sleep(100)
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                        if (tipDialog?.isShowing == true) {
                            createConnect(address, port)
                        }
                    }

                   "getIpAddressFailed" ->{
                       showNoDevicesDialog()
                    }

                    "shareCourseWare" -> {
                        // 如果有提取码，则格式化分享链接
                        val shareLink = bean.result as SharePersonalCourseWareBean
                        val shortCodeLink = shareLink.shortCodeLink
                        // The text is the decrypted saved user name line, the share line with the
                        // courseware name, then the short link; with a code, the extraction-code
                        // label and the code are appended.
                        if (password.isNullOrEmpty().not()) {
                            this@CloudLandscapeActivity.shareLink  = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                                getString(R.string.cloud_courseware_share_text),shareName)+
                                    "$shortCodeLink ${ResourceUtils.getString(R.string.withExtractionCodeText)} $password"
                        } else {
                            this@CloudLandscapeActivity.shareLink = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                                getString(R.string.cloud_courseware_share_text),shareName)+
                                    shortCodeLink
                        }
                        // Any shareType other than these four builds the text but does nothing
                        // with it.
                        when(shareType) {
                            "wechat" -> {
                                shareToWeChat(this@CloudLandscapeActivity.shareLink, "weChatMessage",0)

                            }
                            "moments" -> {
                                shareToWeChat(this@CloudLandscapeActivity.shareLink, "weChatMessage",1)

                            }
                            "qrcode" -> {
                                val param = Bundle()
                                param.putString("url",shortCodeLink)
                                param.putString("password",password)
                                param.putString("shareName",shareName)
                                param.putInt("time",shareTime)
                                navigateTo(this@CloudLandscapeActivity,
                                    QRcodeShareActivity::class.java,param)

                            }
                            "link" -> {
                                val clipboard = requireContextOrThrow().getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
                                val clip = android.content.ClipData.newPlainText("link", this@CloudLandscapeActivity.shareLink)
                                clipboard.setPrimaryClip(clip)
                                ToastUtils.show(ResourceUtils.getString(R.string.copySuccess))
                            }
                        }
                    }
                }
            }

        })

        // View model errors are shown as a toast with the exception message.
        viewModel.errorLiveData.observe(this, Observer<Exception> { ToastUtils.show(it.message) })
        // The collect icon shows isCollect: 0 means not collected, any other value collected.
        courseWare?.let {
            Log.d("TAG", "initObserve: >>>>>>>>>>>>>>>"+it.isCollect.toString())
            if (it.isCollect == 0) {
                // 未收藏
                findViewById<ImageView>(R.id.btn_collect)!!.setImageResource(R.mipmap.courseware_folder_share_outcollect)
            } else {
                // 已收藏
                findViewById<ImageView>(R.id.btn_collect)!!.setImageResource(R.mipmap.courseware_folder_share_collect)

            }
        }
    }

    override fun initData() {
        setTitleBarVisible(false)
        mBinding.setHandler(this)
        adapter = CloudCoursewareAdapter()
        // Turning off change animations stops the cross-fade when setSelectedPosition refreshes
        // items.
        mBinding.recyclerView.run {
            adapter = this@CloudLandscapeActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false// 禁用动画
        }
        isCloud = intent.getBooleanExtra("cloud",true)
        // A non-cloud courseware can be collected but not shared or taught.
        if (!isCloud){
            findViewById<ImageView>(R.id.btn_collect)!!.visibility = View.VISIBLE
            findViewById<ImageView>(R.id.btn_share)!!.visibility = View.GONE
            findViewById<ImageView>(R.id.btn_teach)!!.visibility = View.GONE
        }
    }

    /**
     * AutoSize re-applies its density every time resources are fetched, so layouts keep its
     * scaling.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(), this)
        return super.getResources()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.back -> finish()
            // Passes the same bean and cloud flag to the portrait screen, then closes this one.
            R.id.change -> {
                val bundle = Bundle()
                bundle.putParcelable("bean",courseWare)
                bundle.putBoolean("cloud",isCloud)
                navigateTo(this, CloudPortraitActivity::class.java,bundle)
                finish()
            }
            // The bean's flag and icon change right away, before the view model request; no
            // rollback is done here.
            R.id.btn_collect -> {
                courseWare?.let {
                    if (it.isCollect == 0) {
                        it.isCollect = 1
                        ToastUtils.show(ResourceUtils.getString(R.string.collectSuccess))
                        findViewById<ImageView>(R.id.btn_collect)!!.setImageResource(R.mipmap.courseware_folder_share_collect)
                        viewModel.collectCourseWare(it)
                    } else {
                        it.isCollect = 0
                        ToastUtils.show(ResourceUtils.getString(R.string.cancel_collect))
                        findViewById<ImageView>(R.id.btn_collect)!!.setImageResource(R.mipmap.courseware_folder_share_outcollect)
                        viewModel.unCollectCourseWare(it)
                    }
                }
            }
            R.id.btn_share -> {
                courseWare?.let { showShareDialog(it) }
            }
            // Shows or hides the thumbnail list.
            R.id.icon -> {
                mBinding.recyclerView.visibility = if(mBinding.recyclerView.visibility ==View.VISIBLE) View.GONE else View.VISIBLE
            }
            R.id.btn_teach -> {
                // Setting the value directly works because clicks arrive on the main thread; the
                // IP lookup result continues the flow in the dataLiveData observer.
                viewModel.booleanLiveData.value = true
                viewModel.getPersonalIPAddressPortIntoServer()
            }
        }
    }


    /**
     * Messages may arrive off the main thread, so dialogs and navigation run through
     * runOnUiThread. The first data element picks the state: -1 ends the class and closes every
     * screen but main, 0 asks to reconnect, 1 opens teaching, 2 reports the course closed, 3 syncs
     * and 4 asks to save. Other values are ignored.
     */
    override fun handle(action: BaseNettyAction) {
        runOnUiThread {
            if (action is CourseWareStateAction) {
                val state = action.data[0]
                when (state.toInt()) {
                    -1 -> {
                        ActivityStackManager.finishAllExceptMain()
                        MyApp.instance.disconnectAll()
                        ToastUtils.show(R.string.on_class_over)
                    }

                    0 -> showTipDialog(R.string.reconnect)
                    1 -> {
                        tipDialog?.dismiss()
                        val bundle = Bundle()
                        bundle.putBoolean("isTeach", true)
                        navigateTo(this, TeachLandscapeActivity::class.java, bundle)
                    }
                    2 -> {
                        ToastUtils.show(R.string.course_has_been_closed)
                    }
                    3 -> showSyncDialog()
                    4 -> showConfirmDialog()
                }
            }
        }
    }
}
