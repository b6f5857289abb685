/*
 * This is the screen for a user who is not signed in, offering registration, phone login or WeChat
 * login. WeChat login is a chain: the button sends a SendAuth request, an "UnionId" event reaches
 * onReceiveEvent, and the view model checks whether that id is bound. The bind result on liveData
 * either opens WeChat registration or starts weChatCheckInLogin with the returned phone. A 200
 * check-in stores encrypted credentials and posts a "login" event. The unionId, phone and userName
 * fields carry values between these steps, so the check-in depends on the bind check having filled
 * them first.
 */
package com.soldevan.uboardandroid.ui.main

import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseFragment
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.bean.PersonalInfoBean
import com.soldevan.uboardandroid.databinding.FragmentUnloginBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity
import com.soldevan.uboardandroid.ui.main.viewmodel.UnLoginViewModel
import com.soldevan.uboardandroid.ui.register.RegisterActivity
import com.soldevan.uboardandroid.ui.register.wx.WxRegisterActivity
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.tencent.mm.opensdk.modelmsg.SendAuth
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@TypeTargetMarker
class UnLoginFragment : Hilt_UnLoginFragment<FragmentUnloginBinding>(), View.OnClickListener {

    /**
     * Results come back on liveData as Data tagged with an action name, and initListener
     * dispatches them by that name.
     */
    private val viewModel by viewModels<UnLoginViewModel>()
    /**
     * Set only by the "UnionId" event, and read later both for the registration bundle and for the
     * check-in call.
     */
    private var unionId = ""
    /**
     * Filled from the bind-check response and saved only after a successful check-in.
     */
    private var phone = ""
    private var userName = ""
    override fun getLayoutId() = R.layout.fragment_unlogin

    override fun initView() {
        // The layout binding routes every clickable view to onClick below.
        mBinding.setClickListener(this)
    }

    override fun initObserver() {

    }

    override fun initListener() {
        viewModel.liveData.observe(this, Observer<Data> { data ->
            when (data.action) {
                "verifyUserOpenIdIsBindWechat" -> {
                    val data = (data.result as HttpResponse<PersonalInfoBean>)
                    if (data.responsCode == 500) { //此微信用户未绑定APP账号
                        activity?.let {
                            // The unionId goes in the bundle under the key "unionId" so the
                            // registration screen receives the WeChat identity.
                            val bundle = Bundle()
                            bundle.putString("unionId", unionId)
                            it.navigateTo(WxRegisterActivity::class.java, bundle)
                        }
                    } else {
                        val info = data.data
                        phone = info.userPhone
                        userName = info.userName
                        viewModel.weChatCheckInLogin(phone, unionId, 1)
                    }
                }
                "weChatCheckInLogin" -> {
                    val data = data.result as HttpResponse<String>
                    if (data.responsCode == 200) {
                        val token = data.data
                        // Every stored value is AES-encrypted, so readers must decrypt before use.
                        SharedPrefs.saveValue("phone", AesCrypto.encrypt(phone))
                        SharedPrefs.saveValue("unionId", AesCrypto.encrypt(unionId))
                        SharedPrefs.saveValue("user", AesCrypto.encrypt(userName))
                        // The token is prefixed before encryption, so a token abc is stored as
                        // encrypt("Bearer abc").
                        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer $token"))
                        // Listeners receive code "login" with data true.
                        EventBus.getDefault().post(EventMessage("login", true))
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.login_fail))
                    }
                }
            }
        })
        // Failed requests show the same failure toast as a non-200 check-in.
        viewModel.errorLiveData.observe(this, Observer<Exception> { ToastUtils.show(ResourceUtils.getString(R.string.login_fail)) })
    }

    override fun initData() {
        // The register text is inserted into the new_user format string, and the result is parsed
        // as HTML so any markup in the resource renders.
        mBinding.tvRegister.text =
            Html.fromHtml(ResourceUtils.formatString(R.string.new_user, ResourceUtils.getString(R.string.register)))
    }

    override fun onReceiveEvent(msg: EventMessage) {
        when (msg.code) {
            "UnionId" -> {
                unionId = msg.data as String
                // The answer arrives later in the "verifyUserOpenIdIsBindWechat" branch of
                // initListener.
                viewModel.verifyUserOpenIdIsBindWechat(unionId)
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_register -> activity?.navigateTo(RegisterActivity::class.java)
            R.id.btn_phone_login -> activity?.navigateTo(PhoneLoginActivity::class.java)
            R.id.btn_wx_login -> {
                // Without WeChat installed, only a toast is shown and no request is sent.
                if (!MyApp.wxApi.isWXAppInstalled) {
                    ToastUtils.show(ResourceUtils.getString(R.string.not_wx))
                } else {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    req.transaction = "login"
                    // This fragment continues only when an "UnionId" event reaches onReceiveEvent.
                    MyApp.wxApi.sendReq(req)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d("hd", "onResume")
    }
}
