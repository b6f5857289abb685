/*
 * Drives a WeChat registration flow through three fragments in fraLay: phone and code, login name
 * and password, then class info, tracked as step 1, 2 and 3. All requests go through one
 * RegisterViewModel shared with the code fragment, and a single liveData observer chains each
 * reply to the next request by its action name. An existing account is bound, logged in, and the
 * activity finishes. A new user fills in login info, registers, is bound and logged in, and then
 * moves to class info. Phone, code and login data are read straight from the fragment instances.
 */
package com.soldevan.uboardandroid.ui.register.wx

import com.soldevan.uboardandroid.databinding.ActivityWxregisterBinding
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import org.greenrobot.eventbus.EventBus

class WxRegisterActivity : Hilt_WxRegisterActivity<ActivityWxregisterBinding>() {
    private val viewModel by viewModels<RegisterViewModel>()
    /**
     * 1 is the code fragment, 2 is login info and 3 is class info; the show methods and goBack set
     * it, and the back button and onKeyDown read it.
     */
    private var step = 1
    lateinit var wxGetRegisterVerCodeFragment: WxGetRegisterVerCodeFragment
    lateinit var wxSetLoginInfoFragment: WxSetLoginInfoFragment
    lateinit var wxSetClassInfoFragment: WxSetClassInfoFragment
    /**
     * Required intent extra: the !! in initView throws NullPointerException when it is missing.
     */
    var unionId: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_wxregister;
    }

    override fun initView() {
        // After recreation the fragment manager has restored the shown fragments; those are kept.
        wxGetRegisterVerCodeFragment = supportFragmentManager.findFragmentByTag("code") as? WxGetRegisterVerCodeFragment ?: WxGetRegisterVerCodeFragment()
        wxSetLoginInfoFragment = supportFragmentManager.findFragmentByTag("login") as? WxSetLoginInfoFragment ?: WxSetLoginInfoFragment()
        // Not looked up by tag, since showClassInfoFragment adds it without one.
        wxSetClassInfoFragment = WxSetClassInfoFragment()
        unionId = intent.getStringExtra("unionId")!!
    }

    override fun initListener() {}

    /**
     * 提交注册
     */
    fun submitRegister() {
        // Phone and code come from the code fragment, set by its btnRegister click before
        // verification; the reply arrives as the "register" action.
        viewModel.register(
            wxSetLoginInfoFragment.loginName,
            wxGetRegisterVerCodeFragment.phone,
            wxSetLoginInfoFragment.loginPassword,
            wxGetRegisterVerCodeFragment.code
        );
    }

    private fun goBack() {
        // Step is reset first, because onBackPressed pops the entry added by showLoginInfoFragment
        // and brings back the code fragment.
        step = 1
        onBackPressed()
    }

    private fun showClassInfoFragment() {
        step = 3
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Added to the back stack, so back from class info would return to login info; onKeyDown
        // skips super for back at this step.
        beginTransaction.replace(R.id.fraLay, wxSetClassInfoFragment).addToBackStack(null).commit()
    }

    private fun showLoginInfoFragment() {
        step = 2
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Tagged "login" so that initView finds this same instance after recreation, and
        // submitRegister reads the fields the user typed.
        beginTransaction.replace(R.id.fraLay, wxSetLoginInfoFragment, "login").addToBackStack(null).commit()
    }

    override fun initObserver() {
        // Replies are dispatched by action name. Each branch casts result to HttpResponse, so any
        // other result type throws ClassCastException.
        viewModel.liveData.observe(this) {
            when (it.action) {
                "verifyUserIsRegisted" -> {
                    //已注册，请登录
                    val hResponse = it.result as HttpResponse<*>
                    // With 202, the phone is bound to this unionId using the decrypted "wxuser"
                    // value and then logged in. Any other code opens login info for registering a
                    // new account.
                    if (hResponse.responsCode == 202) {
                        viewModel.bindWeChatOpenId(
                            AesCrypto.decrypt(SharedPrefs.readString(
                                "wxuser")),
                           unionId,
                            wxGetRegisterVerCodeFragment.phone
                        )
                    } else {
                        showLoginInfoFragment()
                    }
                }
                "verifyUserIsBindWechat" -> {
                    val hResponse = it.result as HttpResponse<*>
                    // Only 203 continues to the registration check; any other code shows a toast
                    // and ends the activity.
                    if (hResponse.responsCode == 203) {
                        viewModel.verifyUserIsRegisted(wxGetRegisterVerCodeFragment.phone)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.verifyUserIsBindWechat))
                        finish()
                    }
                }
                "register" -> {
                    //注册
                    val hResponse = it.result as HttpResponse<*>
                    // On success, binds through the Unreg variant and hides the back layout while
                    // binding and login proceed.
                    if (hResponse.responsCode == 200) {
                        viewModel.bindWeChatOpenIdUnReg(
                            AesCrypto.decrypt(SharedPrefs.readString(
                                "wxuser")),
                            unionId,
                            wxGetRegisterVerCodeFragment.phone
                        )
                        mBinding.layoutBack.visibility = View.INVISIBLE
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.registerfail))
                    }
                }
                "verifyUserCode" -> {
                    //判断验证码是否过期
                    val hResponse = it.result as HttpResponse<*>
                    // First reply in the chain, triggered by the code fragment's btnRegister
                    // click.
                    if (hResponse.responsCode == 200) {
                        viewModel.verifyUserIsBindWechat(wxGetRegisterVerCodeFragment.phone)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.verifycodefail))
                    }
                }
                "bindWeChatOpenIdUnReg" -> {
                    //绑定并登录
                    val hResponse = it.result as HttpResponse<*>
                    // A successful bind logs in with the same phone and unionId; a failure ends
                    // the activity.
                    if (hResponse.responsCode == 200) {
                        viewModel.weChatCheckInLoginUnReg(
                            wxGetRegisterVerCodeFragment.phone,
                            unionId,
                            1
                        )
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.wexinbindfail))
                        finish()
                    }
                }
                "weChatCheckInLoginUnReg" -> {
                    val hResponse = it.result as HttpResponse<*>
                    // Stores phone, unionId and token encrypted. The token is prefixed, so data
                    // "abc" is stored as the encryption of "Bearer abc", and hResponse.data must
                    // be a String. The login event is posted, then class info is shown instead of
                    // finishing.
                    if (hResponse.responsCode == 200) {
                        SharedPrefs.saveValue(
                            "phone",
                            AesCrypto.encrypt(wxGetRegisterVerCodeFragment.phone)
                        )
                        SharedPrefs.saveValue(
                            "unionId",
                            AesCrypto.encrypt(unionId)
                        )
                        SharedPrefs.saveValue(
                            "token",
                           AesCrypto.encrypt(("Bearer ${hResponse.data as String}"))
                        )
                        EventBus.getDefault().post(EventMessage("login",true))
                        showClassInfoFragment()
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.loginFail))
                        finish()
                    }
                }
                "bindWeChatOpenId" -> {//绑定微信
                    val hResponse = it.result as HttpResponse<*>
                    if (hResponse.responsCode == 200) {
                        viewModel.weChatCheckInLogin(
                            wxGetRegisterVerCodeFragment.phone,
                            unionId,
                            1
                        )
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.wexinbindfail))
                        finish()
                    }
                }
                "weChatCheckInLogin" -> {
                    val hResponse = it.result as HttpResponse<*>
                    // Saves the same data as the Unreg branch except unionId, then finishes
                    // instead of showing class info.
                    if (hResponse.responsCode == 200) {
                        SharedPrefs.saveValue(
                            "phone",
                            AesCrypto.encrypt(wxGetRegisterVerCodeFragment.phone)
                        )
                        SharedPrefs.saveValue(
                            "token",
                            AesCrypto.encrypt("Bearer ${hResponse.data as String}")
                        )
                        EventBus.getDefault().post(EventMessage("login",true))
                        finish()
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.loginFail))
                        finish()
                    }
                }
                "getRegisterVerCode"->{
                    val result = it.result as HttpResponse<*>
                    // Only reports whether sending worked; the fragment has already started its
                    // countdown whatever the result.
                    if (result.responsCode == 200) {
                        ToastUtils.show(ResourceUtils.getString(R.string.sendverctcodesuccess))
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.sendverctcodefail))
                    }
                }
            }
        }
        // Errors from any request are shown as a toast, and the chain stops there because no next
        // request is made.
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
        }
    }


    override fun initData() {
        setTitleBarVisible(false);
        mBinding.click = this;
        // After recreation the restored fragment is already in fraLay, so the code fragment is not
        // added a second time.
        if (supportFragmentManager.findFragmentById(R.id.fraLay) != null) return
        val beginTransaction = supportFragmentManager.beginTransaction()
        //默认显示注册界面
        beginTransaction.add(
            R.id.fraLay,
            wxGetRegisterVerCodeFragment, "code"
        ).commit()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fr_btnback -> {
                // Step 3 has no branch, so the button does nothing there.
                when (step) {//判断显示哪个Fragment
                    1 -> {
                        finish()
                    }
                    2 -> {
                        goBack()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 屏蔽序列3界面的返回键，序列2允许返回序列1
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // For back at step 3 it returns false without calling super, so the back handling in super
        // does not run; other keys and steps go to super.
        return if (keyCode == KeyEvent.KEYCODE_BACK && step == 3) {
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

}
