/*
 * Shows one cloud courseware as a portrait slide preview where the user can page through it, share
 * it, collect it or start teaching it on a connected board device. initView either unzips a
 * package on an IO thread and then loads slides, or reloads from the page already held by
 * PageManager; slides fill the shared PageManager page list and tvPage shows the current page
 * against the total. A share runs from CourseWareFolderShareDialog to the view model's share
 * request, and its result comes back through dataLiveData, where shareType picks the channel.
 * Teaching starts by showing the connect dialog and requesting a server address; on success the
 * activity opens a TCP connection, and device replies reach handle as status bytes that drive
 * dialogs or open the teaching screen.
 */
package com.soldevan.uboardandroid.ui.cloud

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CloudCoursewareAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.IpadressPort
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.teach.CourseWareStateAction
import com.soldevan.uboardandroid.n.BoardToolFacade
import com.soldevan.uboardandroid.databinding.ActivityCloudPortriaitBinding
import com.soldevan.uboardandroid.history.BoardState
import com.soldevan.uboardandroid.history.PageManager
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.slide.SlideLoader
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
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.security.SecureRandom
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat

/**
 * The share callback fills password, shareName, shareTime and shareType before the request is
 * sent, and the result handler reads them back later, so they always describe the most recent
 * share.
 */
@RuntimeTypeMarker
@AndroidEntryPoint
class CloudPortraitActivity : Hilt_CloudPortraitActivity<ActivityCloudPortriaitBinding>() {

    /**
     * Scoped to this activity; its LiveData streams are observed in initListener.
     */
    private val viewModel: CloudViewModel by viewModels()
    /**
     * Assigned in initData; reading it before that throws because it is lateinit.
     */
    lateinit var adapter: CloudCoursewareAdapter


    /**
     * Created on first use in showShareDialog and reused afterwards; other classes can read it but
     * not replace it.
     */
    var sharePanel: CourseWareFolderShareDialog? = null
        private set

    /**
     * The connect and failure dialog; whether it is still showing decides, when the server address
     * arrives, if a connection is opened at all.
     */
    var actionDialog: ConfirmTipsDialog? = null
        private set
    private var tipDialog: NoDevicesDialog? = null
    private var instructionDialog: InstructionDialog? = null

    private var loadingDialog: SyncDialog? = null
    private var confirmDialog: ConfirmDialog? = null
    /**
     * Holds the total page count reported by onCount, not the page being viewed; it is the second
     * number in the tvPage text.
     */
    var currentPage = 0
    /**
     * Empty when the share is not encrypted; the share result handler tests for empty to decide
     * whether to append the password.
     */
    var password: String = ""
    var shareName: String = ""
    private var courseWare: CourseWareBean? = null
    /**
     * Effective time from the share dialog, forwarded to the QR code screen.
     */
    var shareTime = 0
    var shareType = ""
    var shareLink = ""

    /**
     * When the intent carries false, initData shows the collect controls and hides the share and
     * teach controls.
     */
    private var isCloud: Boolean = false
    /**
     * One shared observer instance that only toasts the exception's message, so it holds no
     * per-activity state.
     */
    private object ToastErrorObserver : Observer<Exception> {
        override fun onChanged(t: Exception) {
            ToastUtils.show(t.message)
        }
    }
    private fun showInstructionDialog() {
        if (instructionDialog == null) {
            instructionDialog = InstructionDialog(this)
        }
        instructionDialog?.show()
    }

    /**
     * The confirm listener is attached once, when the dialog is created, so repeated calls do not
     * stack listeners; confirming opens the instruction dialog.
     */
    private fun showTipDialog() {
        if (tipDialog == null) {
            tipDialog = NoDevicesDialog(this)
            tipDialog?.onConfirmListener = {
                showInstructionDialog()
            }
        }
        tipDialog?.show()
    }
    /**
     * Shown for device status byte 4.
     */
    private fun showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = ConfirmDialog(this)
            // The checkbox result is sent as the save-courseware flag, and the connect dialog is
            // shown again.
            confirmDialog?.listener = { isCb ->
                showActionDialog(R.string.conn_device)
                viewModel.saveCourseWare(isCb)
            }
        }
        confirmDialog?.show()
    }

    /**
     * The listener is registered only on first creation; later calls just show the new bean.
     * Inside the lambda, bean is the dialog's bean, which shadows this method's argument. A
     * password is generated only when isEncryption is 1; any other value sends an empty password.
     */
    private fun showShareDialog(bean: CourseWareBean) {
        if (sharePanel == null) {
            sharePanel = CourseWareFolderShareDialog(requireContextOrThrow())
            sharePanel?.shareListener = { shareType, bean, effectiveTime, isEncryption ->
                this.shareType = shareType
                shareName = bean.coursewareName
                shareTime = effectiveTime
                password = if (isEncryption == 1) generateRandomCode() else ""
                viewModel.sharePersonalCourseWare(bean.id, password, isEncryption, effectiveTime)
                sharePanel?.dismiss()
            }
        }
        sharePanel?.showCourseWare(bean)
    }

    /**
     * Builds six characters, each picked with SecureRandom from a 36-symbol alphabet, giving 36^6
     * = 2,176,782,336 possible codes; for example, index 10 picks 'A'.
     */
    fun generateRandomCode(): String {
        val characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        var str = ""
        repeat(6) {
            val index = random.nextInt(characters.length)
            str += characters[index]
        }
        return str
    }

    /**
     * Shown for device status byte 3.
     */
    private fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = SyncDialog(this)
        }
        loadingDialog?.show()
    }

    /**
     * The listener compares the chosen option with localized strings: the connect text drops all
     * connections, the failure text asks the view model to reconnect and then drops all
     * connections, and any other text is ignored. The dialog is built once and reused with a new
     * message each time.
     */
    private fun showActionDialog(messageId: Int) {
        if (actionDialog == null) {
            actionDialog = ConfirmTipsDialog(this)
            actionDialog?.listener = { option ->
                if (option == ResourceUtils.ColorResUtils.getString(R.string.conn_device)) {
                    MyApp.getInstance().disconnectAll()
                } else if (option == ResourceUtils.ColorResUtils.getString(R.string.conn_failed)) {
                    viewModel.reconnect()
                    MyApp.getInstance().disconnectAll()
                }
            }
        }
        actionDialog?.showMessage(messageId)
    }

    /**
     * The request goes out with the text argument as its transaction and the scene argument as its
     * scene, since those are assigned last; the message body is the url.
     */
    private fun shareToWeChat(url: String, text: String, scene: Int) {
        val textObj = WXTextObject()
        textObj.text = url
        val msg = WXMediaMessage()
        msg.mediaObject = textObj
        msg.description = "下载链接分享"
        val req = SendMessageToWX.Req()
        req.transaction = "weChatMessage"
        req.transaction = text
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.scene = scene
        MyApp.wxApi.sendReq(req)
    }

    /**
     * Unzips on an IO thread and resumes on Main. On success it loads from the first page and
     * hides the loader; on failure it shows a parse error and closes the activity.
     */
    fun parseData(path: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val bg = withContext(Dispatchers.IO) {
                SlideLoader.unzipPackage(path)
            }
            if (bg) {
                loadPage(0)
                showLoading(false)
            } else {
                ToastUtils.show(R.string.parse_error)
                finish()
            }
        }
    }

    /**
     * index is zero-based. onCount clears the shared page list so this load rebuilds it, and
     * formats the label with index + 1 and the total; for example, index 0 of 12 pages gives 1 and
     * 12. Every slide passed to onSlide is appended, and when its pageId matches index the page
     * group becomes visible and PageManager moves to it.
     */
    fun loadPage(index: Int) {
        try {
            SlideLoader.loadSlides(this, preview = true, onEnd = {
                // receives the total page count
                onCount {
                    PageManager.getInstance().pages.clear()
                    currentPage = it

                    mBinding.tvPage.text = ResourceUtils.ColorResUtils.formatString(
                        R.string.page,
                        index + 1,
                        currentPage
                    )
                }
                onSlide { pageId, page ->
                    PageManager.getInstance().pages.add(page)
                    if (index == pageId) {
                        mBinding.group.visibility = View.VISIBLE
                        PageManager.getInstance().navigateTo(index)
                    }
                }
            })
        } catch (e: Exception) {
            // Only exceptions thrown while loadSlides runs synchronously reach this catch.
            ToastUtils.show(R.string.parse_error)
            finish()
        }
    }

    override fun initView() {
        // A missing path extra becomes an empty string.
        val path = intent.getStringExtra("path") ?: ""
        val isParse = intent.getBooleanExtra("parse", false)
        courseWare = intent.getParcelableExtra("bean")
        // Posting waits until the frame has been laid out, and BoardState receives the frame
        // before any slide load starts.
        mBinding.frameLayout.post {
            BoardState.getInstance().frameLayout = mBinding.frameLayout
            if (isParse) {
                showLoading(true)
                parseData(path)
            } else {
                // pageNumber is one-based, so a pageNumber of 3 loads index 2 and the label shows
                // 3.
                loadPage(PageManager.getInstance().pageNumber - 1)
            }
        }
    }

    override fun initListener() {
        // true shows the connect dialog and false dismisses it; btn_teach sets true, and a failed
        // connect posts false.
        viewModel.booleanLiveData.observe(this, Observer { first ->
            if (first) {
                showActionDialog(R.string.conn_device)
            } else {
                actionDialog?.dismiss()
            }
        })
        viewModel.dataLiveData.observe(this, Observer<Data> {
            when (it.action) {
                "shareCourseWare" -> {
                    // Casts without checking, so a result of another type throws
                    // ClassCastException.
                    val response = it.result as SharePersonalCourseWareBean
                    val shortLink = response.shortCodeLink
                    // Both branches build the same prefix from the formatted user and share name;
                    // an encrypted share also appends the password label and the code after a
                    // space.
                    if (!TextUtils.isEmpty(password)) {
                        val url = String.format(getString(R.string.cloud_courseware_user),AesCrypto.decrypt(SharedPrefs.readString("user")))
                        val name = String.format(getString(R.string.cloud_courseware_share_text),shareName)
                        shareLink = "${url}${name}${shortLink} ${ResourceUtils.ColorResUtils.getString(R.string.password)} $password"
                    }else{
                        val url = String.format(getString(R.string.cloud_courseware_user),AesCrypto.decrypt(SharedPrefs.readString("user")))
                        val name = String.format(getString(R.string.cloud_courseware_share_text),shareName)
                        shareLink = "${url}${name}${shortLink}"
                    }
                   // Any other shareType leaves shareLink built but does nothing with it.
                   when (shareType) {
                        "wechat" -> {
                            shareToWeChat(shareLink, "weChatMessage", SendMessageToWX.Req.WXSceneSession)
                        }
                        "moments" -> {
                            shareToWeChat(shareLink, "weChatMessage", SendMessageToWX.Req.WXSceneTimeline)
                        }
                        "qrcode"->{
                            val bundle = Bundle()
                            // The QR screen receives the bare short link rather than the full
                            // share text, along with the password, name and time.
                            bundle.putString("url", shortLink)
                            bundle.putString("password", password)
                            bundle.putString("shareName", shareName)
                            bundle.putInt("time", shareTime)
                            navigateTo(this, QRcodeShareActivity::class.java,bundle)
                        }
                       "link"->{
                           // Copies the full share text to the clipboard, including the password
                           // when one was set.
                           val clipboard = requireContextOrThrow()
                               .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                           val clip = ClipData.newPlainText("link", shareLink)
                           clipboard.setPrimaryClip(clip)
                           ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.link_copied))
                       }
                   }

                }
                "getIpAddressSuccess" -> {
                    val bean = it.result as IpadressPort
                    val serverIp = bean.IpAdress
                    val serverPort = bean.Port
                    // Existing connections are dropped and the Main thread pauses for 100 ms
                    // before any new connection is attempted.
                    MyApp.getInstance().disconnectAll()
                    try {
                        Thread.sleep(100)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                    // Connects only while the connect dialog is still open, so a user who closed
                    // it, or picked its option that drops connections, is not connected.
                    if (actionDialog?.isShowing == true) {
                        createConnect(serverIp, serverPort)
                    }
                }

                "getIpAddressFailed" -> {
                    // A failed address lookup shows the no-devices dialog.
                    showTipDialog()
                }

                else -> {

                }
            }
        })
        viewModel.errorLiveData.observe(this, ToastErrorObserver)
        // An isCollect of 0 shows the not-collected state; any other value shows collected.
        courseWare?.let {
            if (it.isCollect == 0) {
                findViewById<TextView>(R.id.tv_collect)!!.setText(R.string.collect)
                findViewById<ImageView>(R.id.iv_collect)!!.setImageResource(R.drawable.ic_not_collect)
            } else {
                findViewById<TextView>(R.id.tv_collect)!!.setText(R.string.collected)
                findViewById<ImageView>(R.id.iv_collect)!!.setImageResource(R.drawable.ic_is_collect)
            }
        }
    }

    override fun initObserver() {
    }


    override fun initData() {
        setTitleBarVisible(false)
        // Binds this activity as the layout's handler, so clicks in the layout reach onClick.
        mBinding.setHandler(this)
        adapter = CloudCoursewareAdapter()
        mBinding.recyclerView.adapter = adapter
        // A missing cloud extra counts as true.
        isCloud = intent.getBooleanExtra("cloud", true)
        if(!isCloud){
            findViewById<TextView>(R.id.tv_collect)!!.visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_collect)!!.visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_share)!!.visibility=View.GONE
            findViewById<ImageView>(R.id.iv_share)!!.visibility=View.GONE
            findViewById<TextView>(R.id.btn_teach)!!.visibility=View.GONE
            findViewById<ImageView>(R.id.iv_teach)!!.visibility=View.GONE
        }
    }

    /**
     * Every call applies the AutoSize density conversion before returning the resources.
     */
    override fun getResources(): Resources {
        AutoSizeCompat.autoConvertDensityOfCustomAdapt(super.getResources(),this)
        return super.getResources()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_cloud_portriait
    }

    override fun onClick(v: View) {
        when (v.id) {
            // After moving the page, the label reads PageManager's one-based pageNumber directly,
            // whereas loadPage adds 1 to its zero-based index.
            R.id.image_previous_page->{
                BoardToolFacade.goToPrevious()
                mBinding.tvPage.text =
                    ResourceUtils.ColorResUtils.formatString(R.string.page, PageManager.getInstance().pageNumber, currentPage)

            }
            R.id.image_next_page->{
                BoardToolFacade.goToNext()
                mBinding.tvPage.text =
                    ResourceUtils.ColorResUtils.formatString(R.string.page, PageManager.getInstance().pageNumber, currentPage)
            }
            R.id.back -> {
                this.finish()
            }
            R.id.tv_share,R.id.iv_share -> {
                courseWare?.let {
                    showShareDialog(it)
                }
            }
            // Opens the landscape view with the same bean and cloud flag, then closes this screen.
            R.id.text_sharable,R.id.image_shareable ->{
                val bundle=Bundle()
                bundle.putParcelable("bean",courseWare)
                bundle.putBoolean("cloud",isCloud)
                navigateTo(this, CloudLandscapeActivity::class.java,bundle)
                this.finish()
            }
            R.id.btn_teach -> {
                // Setting the value directly on Main shows the connect dialog through the observer
                // before the address request goes out.
                viewModel.booleanLiveData.value = true
                viewModel.getPersonalIPAddressPortIntoServer()
            }
            // The bean is changed in place and the UI and toast update first, then the view model
            // is told to collect or uncollect.
            R.id.iv_collect,R.id.tv_collect->{
                courseWare?.let {
                    if (it.isCollect == 0) {
                        it.isCollect = 1
                        ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.collect_cloud_success))
                        findViewById<TextView>(R.id.tv_collect)!!.setText(R.string.collected)
                        findViewById<ImageView>(R.id.iv_collect)!!.setImageResource(R.drawable.ic_is_collect)
                        viewModel.collectCourseWare(it)
                    } else {
                        it.isCollect = 0
                        ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.cancel_collect_success))
                        findViewById<TextView>(R.id.tv_collect)!!.setText(R.string.collect)
                        findViewById<ImageView>(R.id.iv_collect)!!.setImageResource(R.drawable.ic_not_collect)
                        viewModel.unCollectCourseWare(it)
                    }
                }
            }
        }
    }


    /**
     * Runs on the UI thread and handles only CourseWareStateAction, switching on its first byte: 0
     * shows the failure dialog, 1 opens the teaching screen, -1 closes every activity except main,
     * drops connections and reports the port as occupied, 2 reports an unsupported type, 3 shows
     * loading, and 4 asks for confirmation. Other values only dismiss the action dialog, and an
     * empty data array throws at data[0].
     */
    override fun handle(action: BaseNettyAction) {
        runOnUiThread {
            if (action is CourseWareStateAction) {
                Log.d("rnd", action.data[0].toString())
                // Dismissed for every status, so status 0 reopens the same dialog with the failure
                // message.
                actionDialog?.dismiss()
                when (action.data[0]) {
                    0.toByte() -> {
                        showActionDialog(R.string.conn_failed)
                    }

                    1.toByte() -> {
                        actionDialog?.dismiss()
                        val bundle = Bundle()
                        bundle.putBoolean("isTeach", true)
                        navigateTo(this, TeachLandscapeActivity::class.java, bundle)
                    }

                    (-1).toByte() -> {
                        ActivityStackManager.finishAllExceptMain()
                        MyApp.getInstance().disconnectAll()
                        ToastUtils.show(R.string.port_occupied)
                    }

                    2.toByte() -> {
                        ToastUtils.show(R.string.unsupported_type)
                    }
                    3.toByte() -> {
                        showLoadingDialog()
                    }

                    4.toByte() -> {
                        showConfirmDialog()
                    }

                }

            }
        }
    }
    /**
     * Runs on an IO thread. After connecting, it sends the device model as text, records it as the
     * app name, starts teaching the bean and saves the server address and ports. If the connection
     * is not up or connecting throws IOException, it shows a toast and posts false to dismiss the
     * connect dialog; postValue is needed because this runs off Main.
     */
    fun createConnect(ipAddress: String, port: Int) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                MyApp.getInstance().connect(ipAddress, port)
                if (MyApp.getInstance().tcpConnection.isConnected()) {
                    val model = Build.MODEL
                    MyApp.getInstance().tcpConnection.sendText100(model)
                    MyApp.getInstance().name = model
                    courseWare?.let{
                        viewModel.startTeach((it.id))
                    }
                    SharedPrefs.saveValue("ServerIp", ipAddress)
                    SharedPrefs.saveValue("ServerPort", port)
                    SharedPrefs.saveValue("ServerNettyPort", 6607)
                } else {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.failed_to_connect_device))
                    viewModel.booleanLiveData.postValue( false)
                }
            } catch (e: IOException) {
                ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.failed_to_connect_device))
                viewModel.booleanLiveData.postValue( false)
            }
        }

    }
}
