/*
 * Runs the personal-center screen, treating a non-empty stored "phone" value as the sign of a
 * logged-in user throughout. The fragment binds its view model and itself as the layout's click
 * handler, then routes clicks to other screens or to login, share and logout dialogs that are
 * built once and kept in fields. Share actions build text from the decrypted stored "user" value
 * and either send it through the WeChat API or copy it to the clipboard. Event-bus messages reload
 * the profile, update a download badge and a notice dot, or reset view-model fields. Each onResume
 * starts a network subscription that sets viewModel.loggedIn, and onPause disposes it.
 */
package com.soldevan.uboardandroid.ui.main

import com.soldevan.uboardandroid.databinding.FragmentMyBinding
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.Html
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.loadCircleResourceImage
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.base.delayObservable
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.about.AboutActivity
import com.soldevan.uboardandroid.ui.download.DownloadListActivity
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity
import com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel
import com.soldevan.uboardandroid.ui.my.EditinformationActivity
import com.soldevan.uboardandroid.ui.my.RecyclebinActivity
import com.soldevan.uboardandroid.ui.notice.NoticeActivity
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.LoginDialog
import com.soldevan.uboardandroid.widget.ShareDialog
import com.soldevan.uboardandroid.widget.TipsDialog
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import io.reactivex.disposables.Disposable

/**
 * 文件名: MyFragment
 * 描述：个人中心fragment
 */
@TypeTargetMarker
class MyFragment : Hilt_MyFragment<FragmentMyBinding>() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and shared by the binding,
     * the click handlers and the network subscription.
     */
    private val viewModel: MyViewModel by viewModels()
    /**
     * Each dialog field stays null until its dialog is first needed, and is then reused on later
     * clicks.
     */
    private var shareDialog: ShareDialog? = null
    private var loginDialog: LoginDialog? = null
    private var logoutDialog: TipsDialog? = null
    /**
     * Running total of downloads reported by "downloadNumber" events since the badge was last
     * cleared.
     */
    private var downloadCount = 0
    /**
     * Kept between onResume and onPause so that onPause can stop the network updates started in
     * onResume.
     */
    private var networkDisposable: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my
    }

    /**
     * Sets vm and click on the binding before anything else, because the layout reads both of
     * them.
     */
    override fun initView() {
        mBinding.apply {
            vm = viewModel
            click = this@MyFragment
        }

        // Only logged-in users fetch the profile here and see the logout button; otherwise the
        // button is removed from the layout with GONE.
        if (SharedPrefs.readString("phone") != "") {
            viewModel.getPersonalInfo()
            mBinding.btnLogout.visibility = View.VISIBLE
        } else {
            mBinding.btnLogout.visibility = View.GONE
        }
    }

    override fun initObserver() {
        with(mBinding.refreshMy) {
            setOnRefreshListener {
                // Ends the refresh indicator after a 1000 ms delay, whether or not the profile
                // fetch below has finished.
                it.finishRefresh(1000)
                if (SharedPrefs.readString("phone") != "")
                    viewModel.getPersonalInfo()
                else
                    ToastUtils.show(ResourceUtils.getString(R.string.refresh_after_login))
            }
        }
    }

    override fun initListener() {
        viewModel.errorLiveData.observe(this, Observer {
        })
    }

    override fun initData() {
        mBinding.apply {
            ivHead.loadCircleResourceImage(R.mipmap.head)
        }
    }

    /**
     * Most account items check the stored phone first. The profile item does nothing when logged
     * out, while the recycle bin and logout items show a toast asking the user to log in.
     */
    override fun onClick(v: View) {
        when (v.id) {
            //我的资料
            R.id.layoutInfo -> {
                if (SharedPrefs.readString("phone") != "")
                    activity?.navigateTo(EditinformationActivity::class.java)
            }

            //通知
            R.id.layoutNotice -> activity?.navigateTo(NoticeActivity::class.java)
            //登录
            R.id.btnLogin -> {
                // The login dialog opens only when no phone is stored, so this button has no
                // effect for a logged-in user.
                if (SharedPrefs.readString("phone") == "") showLoginDialog()
            }

            //分享
            R.id.layoutShare -> showShareDialog()
            //回收站
            R.id.layoutRecyclebin -> {
                if (SharedPrefs.readString("phone") != "")
                    startActivity(Intent(mContext, RecyclebinActivity::class.java))
                else
                    ToastUtils.show(ResourceUtils.getString(R.string.refresh_after_login))
            }

            //下载列表
            R.id.layoutDownload -> {
                // Opening the list clears the count, so later "downloadNumber" events start again
                // from zero.
                downloadCount = 0
                mBinding.tvDownloadNumber.visibility = View.GONE
                activity?.navigateTo(DownloadListActivity::class.java)
            }

            //关于
            R.id.layoutAbout -> activity?.navigateTo(AboutActivity::class.java)
            //退出登录
            R.id.loginOut -> {
                if (SharedPrefs.readString("phone") != "") showLogoutDialog()
                else ToastUtils.show(ResourceUtils.getString(R.string.refresh_after_login))
            }
        }
    }

    //登录弹窗
    private fun showLoginDialog() {
        // The listener is attached only when the dialog is built, and it dismisses the dialog
        // after any choice, including an unmatched type.
        if (loginDialog == null) {
            loginDialog = LoginDialog(mContext).apply {
                setOnSelectListener { type ->
                    when (type) {
                        "phone" -> {
                            //手机号登录
                            activity?.navigateTo(PhoneLoginActivity::class.java)
                        }

                        "wechat" -> {
                            //微信登录
                            if (!MyApp.wxApi.isWXAppInstalled) {
                                ToastUtils.show(ResourceUtils.getString(R.string.wechat_app_not_yet_installed))
                            } else {
                                // This only sends the SendAuth request to the WeChat app; the
                                // login result is not handled in this method.
                                val req = SendAuth.Req()
                                req.scope = "snsapi_userinfo"
                                req.state = "wechat_sdk_demo_test"
                                req.transaction = "login"
                                MyApp.wxApi.sendReq(req)
                            }
                        }
                    }
                    loginDialog?.dismiss()
                }
            }
        }
        loginDialog?.show()
    }

    //退出登录弹窗
    private fun showLogoutDialog() {
        // Built once, with a listener that calls viewModel.loginOut(). The message and button
        // style are applied again on every call.
        if (logoutDialog == null) {
            logoutDialog = TipsDialog(mContext).apply {
                setListener { viewModel.loginOut() }
            }
        }
        logoutDialog?.setMessageAndButtons(R.string.determine_logout, R.string.cancel, R.string.determine)
        logoutDialog?.setButtonBackground(ResourceUtils.getDrawable(R.drawable.btn_bg), Color.parseColor("#D5383A"))
    }

    //分享弹窗
    private fun showShareDialog() {
        if (shareDialog == null) {
            // Each share type is handled inside this one listener, and the dialog is dismissed
            // after the chosen action runs.
            shareDialog = ShareDialog(mContext).apply {
                setListener { type ->
                    when (type) {
                        "wechat" -> shareToWeChat("weChatMessage", SendMessageToWX.Req.WXSceneSession)
                        "moments" -> shareToWeChat("weChatMoments", SendMessageToWX.Req.WXSceneTimeline)
                        "link" -> {
                            // Copies the share text to the clipboard. If the decrypted "user"
                            // value is empty, a fixed placeholder string is copied; otherwise
                            // share_content is formatted with that value and converted from HTML
                            // to plain text.
                            val cm = mContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val mClipData = ClipData.newPlainText(
                                "link",
                                if (AesCrypto.decrypt(SharedPrefs.readString("user")) == "") ResourceUtils.getString(R.string.link_not_data)
                                else Html.fromHtml(
                                    ResourceUtils.formatString(
                                        R.string.share_content,
                                        AesCrypto.decrypt(SharedPrefs.readString("user"))
                                    )
                                ).toString()
                            )
                            cm.setPrimaryClip(mClipData)
                            ToastUtils.show(ResourceUtils.getString(R.string.link_already_copied))
                        }

                        "qrcode" -> activity?.navigateTo(QRcodeShareActivity::class.java)
                    }
                    shareDialog?.dismiss()
                }
            }
        }
        shareDialog?.show()
    }

    //微信分享函数
    private fun shareToWeChat(transaction: String, scene: Int) {
        // Returns early with a toast when WeChat is missing, so no request is sent.
        if (!MyApp.wxApi.isWXAppInstalled) {
            ToastUtils.show(ResourceUtils.getString(R.string.wechat_app_not_yet_installed))
            return
        }
        val webPage = WXTextObject()
        // Same text rule as the clipboard link: a placeholder when the decrypted "user" value is
        // empty, otherwise share_content with its HTML removed.
        webPage.text = if (AesCrypto.decrypt(SharedPrefs.readString("user")) == "") ResourceUtils.getString(R.string.link_not_data)
        else Html.fromHtml(ResourceUtils.formatString(R.string.share_content, AesCrypto.decrypt(SharedPrefs.readString("user")))).toString()
        val msg = WXMediaMessage()
        msg.mediaObject = webPage
        msg.description = "下载链接分享"
        val req = SendMessageToWX.Req()
        req.transaction = "weChatMessage"
        // The final transaction and scene come from the caller: WXSceneSession for a chat share,
        // WXSceneTimeline for a Moments share.
        req.transaction = transaction
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.scene = scene
        MyApp.wxApi.sendReq(req)
    }

    //事件总线
    override fun onReceiveEvent(msg: EventMessage) {
        // Each branch matches an exact code string; a message with any other code is ignored.
        when (msg.code) {
            //登录
            "login" -> {
                if (SharedPrefs.readString("phone") != "") viewModel.getPersonalInfo()
            }

            //下载数
            "downloadNumber" -> {
                // Expects data to be an Int; any other type throws ClassCastException at this
                // cast.
                val downloadNumber = msg.data as Int
                if (downloadNumber > 0) {
                    mBinding.tvDownloadNumber.visibility = View.VISIBLE
                    // Counts add up: events of 2 and then 3 show "5". An event of 0 or less clears
                    // the count and hides the badge.
                    downloadCount += downloadNumber
                    mBinding.tvDownloadNumber.text = downloadCount.toString()
                } else {
                    downloadCount = 0
                    mBinding.tvDownloadNumber.visibility = View.GONE
                }
            }

            //通知消息
            "notice_system", "notice_private" -> {
                // Both notice codes share one red dot; true shows it and false hides it, so the
                // last event received decides its state.
                val visibility = msg.data as Boolean
                if (visibility) mBinding.tvCir.visibility = View.VISIBLE else mBinding.tvCir.visibility = View.GONE
            }

            //退出登录
            "loginOut" -> viewModel.resetFields()
        }
    }

    /**
     * Disposes only a live subscription, which stops loggedIn updates while the fragment is
     * paused.
     */
    override fun onPause() {
        super.onPause()
        networkDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps only CONNECTED or DISCONNECTED states on mobile, Wi-Fi or Ethernet networks. A new
        // stream is built on every resume.
        val networkFlow =
            ReactiveNetwork.observeNetworkConnectivity(activity?.applicationContext)
                .filter(
                    ConnectivityPredicate.hasState(
                        NetworkInfo.State.CONNECTED,
                        NetworkInfo.State.DISCONNECTED
                    )
                )
                .filter(
                    ConnectivityPredicate.hasType(
                        ConnectivityManager.TYPE_MOBILE,
                        ConnectivityManager.TYPE_WIFI,
                        ConnectivityManager.TYPE_ETHERNET
                    )
                )
        // Maps each event to true only when it is CONNECTED on one of those three types. For
        // example, Wi-Fi CONNECTED gives true and Wi-Fi DISCONNECTED gives false. loggedIn is then
        // set only when this value is true and a phone is stored.
        networkDisposable = networkFlow.delayObservable().map { data ->
            (data.type() == ConnectivityManager.TYPE_WIFI
                    || data.type() == ConnectivityManager.TYPE_MOBILE
                    || data.type() == ConnectivityManager.TYPE_ETHERNET) && data.state() == NetworkInfo.State.CONNECTED
        }.subscribe { data ->
            viewModel.loggedIn.set(SharedPrefs.readString("phone") != "" && data)
        }
    }
}
