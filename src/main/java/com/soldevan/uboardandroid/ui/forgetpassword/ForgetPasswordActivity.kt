/*
 * Drives a two-step password recovery. GetVerCodeFragment collects a phone number and a
 * verification code, then ResetPasswordFragment collects the new password, and both are shown in
 * one container. The activity's own ViewModelStore holds the ForgetPassWordViewModel, and the
 * fragments get the same instance through activityViewModels, so requests made on either page are
 * answered by the observers registered here. On submit the activity takes the phone and code from
 * the first fragment and the password from the second, so both instances must stay alive. The
 * first one survives because the switch to the second page uses replace with addToBackStack.
 */
package com.soldevan.uboardandroid.ui.forgetpassword

import android.view.View
import androidx.lifecycle.ViewModelLazy
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.databinding.ActivityForgetpasswordBinding
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgetPasswordActivity : Hilt_ForgetPasswordActivity<ActivityForgetpasswordBinding>() {

    private val viewModelLazy = ViewModelLazy(ForgetPassWordViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory })
    private val viewModel:ForgetPassWordViewModel get() = viewModelLazy.value
    /**
     * Records which page is shown: 1 for the code page and 2 for the reset page. onClick uses it
     * to decide whether cancel closes the screen or steps back to the code page.
     */
    private var step = 1
    lateinit var getVerCodeFragment:GetVerCodeFragment
    lateinit var resetPasswordFragment:ResetPasswordFragment

    override fun getLayoutId(): Int {
        return R.layout.activity_forgetpassword
    }

    override fun initView() {
        // After recreation the fragment manager has restored the shown fragments; those are kept.
        getVerCodeFragment = supportFragmentManager.findFragmentByTag("code") as? GetVerCodeFragment ?: GetVerCodeFragment()
        resetPasswordFragment = supportFragmentManager.findFragmentByTag("reset") as? ResetPasswordFragment ?: ResetPasswordFragment()
    }

    override fun initData() {
        setTitleBarVisible(false)
        binding.setListener(this)
        // After recreation the container already holds the restored fragment, so adding the first
        // page again would put a second copy on top of it.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) != null) return
        supportFragmentManager.beginTransaction().add(R.id.fragmentContainerView,getVerCodeFragment,"code").commit()
    }

    override fun initObserver() {

    }

    override fun initListener() {
        // Each result carries an action string that says which request it answers. A response code
        // of 200 counts as success, and only a successful password change closes the screen.
        viewModel.liveData.observe(this){
            when(it.action){
                "getForgetPasswordVerCode"->{
                    val httpResponse = it.result as HttpResponse<String>
                    if(httpResponse.responsCode == 200){
                        ToastUtils.show(ResourceUtils.drawableRes(R.string.send_success))
                    }else{
                        ToastUtils.show(ResourceUtils.drawableRes(R.string.send_message_error))
                    }
                }
                "changePassword"->{
                    val httpResponse = it.result as HttpResponse<String>
                    if(httpResponse.responsCode == 200){
                        ToastUtils.show(ResourceUtils.drawableRes(R.string.change_success))
                        finish()
                    }else{
                        ToastUtils.show(ResourceUtils.drawableRes(R.string.couldnt_once_password))
                    }
                }
            }
        }

        viewModel.errorLiveData.observe(this){
            ToastUtils.show(it.message)
        }
    }

    fun showResetPasswordPage(){
        step = 2
        // The back stack entry lets onBackPressed in onClick pop back to the code page with its
        // fields still filled in.
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainerView,resetPasswordFragment,"reset").addToBackStack(null).commit()
    }

    fun submitPasswordReset(){
        viewModel.changePassword(getVerCodeFragment.phone,resetPasswordFragment.newPassword,getVerCodeFragment.code)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvCancel -> {
                when(step){
                    1 ->{
                        finish()
                    }
                    2->{
                        step = 1
                        onBackPressed()
                    }
                }
            }
        }
    }
}
