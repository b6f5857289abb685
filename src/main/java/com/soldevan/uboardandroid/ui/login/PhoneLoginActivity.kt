/*
 * Phone-and-password login screen. Both text watchers mark the login button selected only while
 * neither field is empty. A click on it records the phone and password and asks LoginViewModel to
 * log in. The dataLiveData observer answers a "login" reply with code 200 by storing encrypted
 * credentials, showing a toast, posting a login EventBus message and finishing, and errorLiveData
 * messages appear as toasts. The other clickable views finish this screen, opening registration or
 * password recovery where they apply.
 */
package com.soldevan.uboardandroid.ui.login

import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.databinding.ActivityPhoneLoginBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.forgetpassword.ForgetPasswordActivity
import com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel
import com.soldevan.uboardandroid.ui.register.RegisterActivity
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
@TypeTargetMarker
class PhoneLoginActivity : Hilt_PhoneLoginActivity<ActivityPhoneLoginBinding>(), View.OnClickListener {

    /**
     * Set only in onClick just before login, and read by the login observer so it stores the same
     * values that were sent.
     */
    var phone: String? = null
        private set
    var password: String? = null
        private set
    private val loginViewModel : LoginViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_phone_login

    override fun initView() {
        val text =
            ResourceUtils.getFormattedString(R.string.agree, ResourceUtils.getString(R.string.user_agreement))
        // The formatted agreement text is parsed as HTML, so markup inside the string resource
        // shows as styling.
        mBinding.tvUserAgreement.text = Html.fromHtml(text)
    }

    override fun initObserver() {
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // This checks both fields, not only the one being edited, so the state stays
                // correct whichever field changes. For example, a filled phone and an empty
                // password give false.
                mBinding.btnLogin.isSelected = !(TextUtils.isEmpty(mBinding.etPhone.text)
                        || TextUtils.isEmpty(mBinding.etPassword.text))
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.btnLogin.isSelected = !(TextUtils.isEmpty(mBinding.etPhone.text)
                        || TextUtils.isEmpty(mBinding.etPassword.text))
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    override fun initListener() {
        loginViewModel.dataLiveData.observe(this){
            if (it.action == "login"){
                val loginResponse = it.result as HttpResponse<String>
                // Login replies with any other code are ignored here.
                if (loginResponse.responsCode == 200){
                    // The token, with its Bearer prefix, and the credentials are written only when
                    // no token is stored yet, so an existing token keeps the earlier values.
                    if (SharedPrefs.readString("token").isNullOrEmpty()) {
                        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer ${loginResponse.data}"))
                        SharedPrefs.saveValue("phone", AesCrypto.encrypt(phone))
                        SharedPrefs.saveValue("password", AesCrypto.encrypt(password))
                    }
                    ToastUtils.show(ResourceUtils.getString(R.string.login_successfully))
                    EventBus.getDefault().post(EventMessage("login",true))
                    finish()
                }
            }
        }
        loginViewModel.errorLiveData.observe(this,ErrorToastObserver)
    }

    /**
     * It is a nested object with no reference to the activity, so one instance serves every
     * observation.
     */
    private object ErrorToastObserver : Observer<Exception> {
        override fun onChanged(ex: Exception) {
            ToastUtils.show(ex.message)
        }
    }

    override fun initData() {
        setTitleBarVisible(false)
        // Routes clicks from the layout's bound views to onClick below.
        mBinding.setClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_login -> {
                phone = mBinding.etPhone.text.toString()
                password = mBinding.etPassword.text.toString()
                loginViewModel.login(phone!!, password!!, 1)
            }
            R.id.tv_register -> {
                // Finishing before navigating means Back from registration does not return to this
                // screen.
                finish()
                navigateTo(this@PhoneLoginActivity, RegisterActivity::class.java)
            }
            R.id.tv_forget_password -> {
                finish()
                navigateTo(this@PhoneLoginActivity, ForgetPasswordActivity::class.java)
            }
            R.id.ib_cancel -> {
                finish()
            }
        }
    }
}
