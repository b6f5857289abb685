/*
 * Receives WeChat OpenSDK callbacks and turns a successful login into a stored nickname and a
 * posted union id. An auth code from onResp drives an access-token request, and its result on
 * resultLiveData triggers a user-info request. That result saves the encrypted nickname, posts the
 * union id on the default EventBus, and closes the activity. Shares, denials, cancels and errors
 * close the activity or show a toast.
 */
package com.soldevan.uboardandroid.wxapi

import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.AccessToken
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.WXUserInfo
import com.soldevan.uboardandroid.databinding.ActivityWxentryBinding
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.wxapi.viewmodel.WXLoginViewModel
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class WXEntryActivity : Hilt_WXEntryActivity<ActivityWxentryBinding>(), IWXAPIEventHandler {
    private val viewModel: WXLoginViewModel by viewModels<WXLoginViewModel>()

    override fun initListener() {
        // Results are told apart by event.action, and each branch casts event.result to the type
        // its request produces; unmatched actions are ignored.
        viewModel.resultLiveData.observe(this, Observer { event ->
            when (event.action) {
                "getAccessToken" -> {
                    val at = event.result as AccessToken
                    // An errcode of 0 means success; only then are the token and openid passed on
                    // to the second request.
                    if (at.errcode == 0) {
                        viewModel.getUserInfo(
                            at.access_token,
                            at.openid
                        )
                    } else {
                        ToastUtils.show(ResourceUtils.colorResUtils.getString(R.string.toast_wechat_authorization_failed))
                        finish()
                    }
                }
                "getUserInfo" -> {
                    val ui = event.result as WXUserInfo
                    if (ui.errcode == 0) {
                        // The nickname is encrypted before it is saved under the key wxuser.
                        SharedPrefs.saveValue(
                            "wxuser",
                            AesCrypto.encrypt(ui.nickname)
                        )
                        EventBus.getDefault().post(
                            EventMessage(
                                "UnionId",
                                ui.unionid
                            )
                        )
                    } else {
                        ToastUtils.show(ResourceUtils.colorResUtils.getString(R.string.toast_wechat_authorization_failed))
                    }
                    // Closes on both outcomes, whereas the token branch keeps the activity open
                    // while the user-info call runs.
                    finish()
                }
            }
        })
        
        viewModel.errorLiveData.observe(this, ErrorToastObserver.instance)
    }

    override fun initData() {
        setTitleBarVisible(false)
        binding.setClickListener(this)
    }

    override fun initView() {
        // The SDK dispatches this intent to onReq or onResp, with this activity as handler.
        MyApp.wxApi.handleIntent(intent, this)
    }

    override fun initObserver() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_wxentry
    }

    override fun onClick(v: View) {}
    override fun onReq(baseResp: BaseReq) {
        finish()
    }

    override fun onResp(baseResp: BaseResp) {
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The transaction tag separates share results, which only close, from login
                // responses.
                when (baseResp.transaction) {
                    "weChatMessage" ->
                        finish()
                    "weChatMoments" ->
                        finish()
                    else -> {
                        // Any other transaction is treated as a login, so this cast requires a
                        // SendAuth.Resp.
                        val authresp = baseResp as SendAuth.Resp
                        val code = authresp.code
                        // With an empty code, no request is made and the activity stays open.
                        if (!TextUtils.isEmpty(code)) {
                            viewModel.getAccessToken (
                                "YOUR_WX_APP_ID",
                                "YOUR_WX_APP_SECRET",
                                code,
                                "authorization_code"
                            )
                        }
                    }
                }
            }
            // Denial and cancel each show a fixed message and then close.
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                ToastUtils.show("请同意使用微信登录")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.show("微信登录失败")
                finish()
            }
            else -> finish()
        }
    }

    private class ErrorToastObserver : Observer<Exception> {
        override fun onChanged(e: Exception) {
            ToastUtils.show(e.message)
        }

        companion object {
            /**
             * A single shared observer shows each exception's message as a toast.
             */
            val instance = ErrorToastObserver()
        }
    }
}
