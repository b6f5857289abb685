/*
 * Hosts the registration flow as a sequence of fragments in `fl_registContainer`. One observer on
 * the shared view model routes each response by its action name: phone check, then send code, then
 * verify code, then register, then log in. The `step` field tracks the page shown: 1 for the phone
 * and code page, 2 for login details, 3 for class info. That value controls what the back icon and
 * the back key do. Phone and code come from the first fragment's fields, and the name and password
 * from the login fragment.
 */
package com.soldevan.uboardandroid.ui.register

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.databinding.ActivityRegisterBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import java.net.HttpURLConnection

@TypeTargetMarker
@AndroidEntryPoint
class RegisterActivity: Hilt_RegisterActivity<ActivityRegisterBinding>() {

    private val viewModel: RegisterViewModel by viewModels()
    lateinit var getRegisterVerCodeFragment: GetRegisterVerCodeFragment
    lateinit var setClassInfoFragment: SetClassInfoFragment
    lateinit var setLoginInfoFragment: SetLoginInfoFragment

    /**
     * Set to 2 in `showLoginFragment`, 3 after a login that stores a new token, and 1 in `goBack`.
     * It starts at 1 on a new instance.
     */
    private var step=1

    override fun getLayoutId(): Int = R.layout.activity_register

    override fun initView() {
        // After recreation the fragment manager has restored the shown fragments; those are kept.
        getRegisterVerCodeFragment = supportFragmentManager.findFragmentByTag("code") as? GetRegisterVerCodeFragment ?: GetRegisterVerCodeFragment()
        setLoginInfoFragment = supportFragmentManager.findFragmentByTag("login") as? SetLoginInfoFragment ?: SetLoginInfoFragment()
        // It has no tag, so unlike the other two fragments a new instance is always made.
        setClassInfoFragment = SetClassInfoFragment()
    }

    override fun initListener() {
        // Each branch casts `result` to `HttpResponse<String>` and acts on `responsCode`.
        viewModel.liveData.observe(this){ data:Data ->
            when (data.action) {
                "getRegisterVerCode" -> {
                    val responseData = data.result as HttpResponse<String>
                    if (responseData.responsCode== HttpURLConnection.HTTP_OK) {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_getVerCodeSuccess))
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_getVerCodeFailed))
                    }
                }

                "verifyUserIsRegisted" -> {
                    val responseData = data.result as HttpResponse<String>
                    // Only 201 moves on to starting the countdown and requesting a code. Any other
                    // code shows the already-registered toast.
                    if (responseData.responsCode== HttpURLConnection.HTTP_CREATED) {
                        getRegisterVerCodeFragment.startCountDown()
                        // This reads the `phone` the fragment stored when its button was clicked.
                        viewModel.getRegisterVerCode(getRegisterVerCodeFragment.phone)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_phoneIsRegisted))
                    }
                }

                "verifyUserCode" -> {
                    val responseData = data.result as HttpResponse<String>
                    if (responseData.responsCode== HttpURLConnection.HTTP_OK) {
                        showLoginFragment()
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_verCodeError))
                    }
                }

                "register" -> {
                    val responseData = data.result as HttpResponse<String>
                    if (responseData.responsCode== HttpURLConnection.HTTP_OK) {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_registerSucess))
                        // Logs in right away with the phone and the password just registered, and
                        // the result comes back as `"login"`.
                        viewModel.login(
                            getRegisterVerCodeFragment.phone,
                            setLoginInfoFragment.loginPassword,1
                        )
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.hist_registerFailed))
                    }
                }

                "login" -> {
                    val responseData = data.result as HttpResponse<String>
                    if (responseData.responsCode== HttpURLConnection.HTTP_OK) {
                        // Credentials are saved and the page advances only when no token is stored
                        // yet. With a token already present, a successful login changes nothing
                        // here.
                        if (TextUtils.isEmpty(SharedPrefs.readString("token"))) {
                            SharedPrefs.saveValue("token",AesCrypto.encrypt( "Bearer " + responseData.data))
                            SharedPrefs.saveValue("phone", AesCrypto.encrypt(getRegisterVerCodeFragment.phone))
                            SharedPrefs.saveValue("password", AesCrypto.encrypt(setLoginInfoFragment.loginPassword))
                            // Notifies subscribers on the default EventBus that a login took
                            // place.
                            EventBus.getDefault().post(EventMessage("login", true))
                            // At step 3 the back icon is hidden and the back key is refused, so
                            // the user cannot return to the earlier pages.
                            step=3
                            supportFragmentManager.beginTransaction()
                                .replace(R.id.fl_registContainer, setClassInfoFragment)
                                .addToBackStack(null).commit()
                            binding.layoutBack.visibility=View.INVISIBLE
                        }
                    }
                }

                else -> {

                }
            }
        }
        // Request errors from the view model appear as a toast of the exception message.
        viewModel.errorLiveData.observe(this, Observer<Exception> { e -> ToastUtils.show(e.message) })
    }

    override fun initData() {
        hideTitleBar()
        binding.setHandler(this)
        // After recreation the fragment manager has already restored the container's fragment, so
        // adding it again would stack a duplicate.
        if (supportFragmentManager.findFragmentById(R.id.fl_registContainer) != null) return
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_registContainer, getRegisterVerCodeFragment, "code").commit()
    }


    override fun onClick(v: View) {
        when(v.id){
            R.id.ivLoginBack->{
                // At step 3 neither branch runs, and the icon is invisible then anyway.
                when(step){
                    1->finish()
                    2->goBack()
                }
            }
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean{
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if(step==3){
                // Returning without calling `super` skips the activity's default back-key
                // handling.
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    fun goBack() {
        // Reset before popping, since `onBackPressed` removes the login page added with
        // `addToBackStack`.
        step=1
        onBackPressed()
    }

    //发送注册请求
    fun registerUser() {
        // The result arrives under the action `"register"`. The phone and code are the values the
        // code fragment stored on its last click.
        viewModel.register(
            setLoginInfoFragment.loginName,
            getRegisterVerCodeFragment.phone,
            setLoginInfoFragment.loginPassword,
            getRegisterVerCodeFragment.code
        )
    }

    //显示设置登录信息页面
    fun showLoginFragment() {
        step=2
        // The `"login"` tag lets `initView` find this fragment after recreation, and the
        // back-stack entry lets back return to the code page.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_registContainer, setLoginInfoFragment, "login")
            .addToBackStack(null).commit()
    }

    override fun initObserver() {}
}
