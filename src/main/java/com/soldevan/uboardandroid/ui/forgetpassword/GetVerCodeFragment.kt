/*
 * Runs the first page of password recovery. It takes a phone number, asks the shared view model to
 * send a verification code, and opens the reset page once the phone and code fields both hold
 * text. Sending a code starts a countdown on the get-code button. The countdown's deadline is kept
 * on the elapsedRealtime clock, so a rebuilt view can carry on with the time that is left instead
 * of starting over. The phone and code are copied into public fields that the activity reads when
 * it submits the reset, and they are also written into the saved instance state.
 */
package com.soldevan.uboardandroid.ui.forgetpassword

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.databinding.FragmentGetvercodeBinding
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel
import com.soldevan.uboardandroid.utils.TextViewCountDownTimer as CountDownTimerUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetVerCodeFragment:Hilt_GetVerCodeFragment<FragmentGetvercodeBinding>() {

    private val viewModel:ForgetPassWordViewModel by activityViewModels<ForgetPassWordViewModel>()
    private var countDownTimer:CountDownTimerUtils? = null
    /**
     * Deadline of the current countdown on the elapsedRealtime clock. It stays 0 until a code is
     * first sent, and it is kept only in this instance.
     */
    private var countDownEnd = 0L
    /**
     * Read by ForgetPasswordActivity.submitPasswordReset; both are set in onClick before the reset
     * page can open, and kept across recreation.
     */
    lateinit var phone:String
    lateinit var code:String

    override fun getLayoutId(): Int {
        return R.layout.fragment_getvercode
    }

    override fun initView() {
        binding.handler = this
        // For example, a code sent at elapsed time T sets the deadline to T + 60000. Coming back
        // from the reset page 20000 ms later gives 40000, so a new timer runs for the last 40
        // seconds.
        val remaining = countDownEnd - SystemClock.elapsedRealtime()
        if (countDownTimer == null && remaining > 0) {
            countDownTimer = CountDownTimerUtils(binding.btnGetCode, remaining, 1000).start() as CountDownTimerUtils
        }
    }
    override fun initData() {

    }

    override fun initObserver() {
        binding.etPhone.addTextChangedListener(object:TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The next button looks selected only while both fields hold text. onClick makes
                // its own emptiness check and does not read this state.
                binding.btnNext.isSelected = !TextUtils.isEmpty(binding.etPhone.text) && !TextUtils.isEmpty(binding.etCode.text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.etCode.addTextChangedListener(object:TextWatcher{
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnNext.isSelected = !TextUtils.isEmpty(binding.etPhone.text) && !TextUtils.isEmpty(binding.etCode.text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.tvSendCode ->{
                if(!TextUtils.isEmpty(binding.etPhone.text)){
                    countDownTimer?.cancel()
                    // 500 * 120 is 60000 ms, counted down in ticks of 1000 ms. Any timer already
                    // running is cancelled first, so only one timer drives the button.
                    countDownEnd = SystemClock.elapsedRealtime() + 500 * 120
                    countDownTimer = CountDownTimerUtils(binding.btnGetCode, 500 * 120, 1000).start() as CountDownTimerUtils
                    phone = binding.etPhone.text.toString()
                    code = binding.etCode.text.toString()
                    viewModel.getForgetPasswordVerCode(binding.etPhone.text.toString())
                }else{
                    ToastUtils.show(ResourceUtils.drawableRes(R.string.phone_cant_empty))
                }
            }

            R.id.btnNext ->{
                phone = binding.etPhone.text.toString()
                code = binding.etCode.text.toString()
                // If either field is empty, the user stays on this page and sees no message.
                if(!TextUtils.isEmpty(phone)){
                    if(!TextUtils.isEmpty(code)){
                        (activity as ForgetPasswordActivity).showResetPasswordPage()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("phone")?.let { phone = it }
        savedInstanceState?.getString("code")?.let { code = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading a lateinit property before it is assigned throws, so each value is saved only
        // once it has been set.
        if (this::phone.isInitialized) outState.putString("phone", phone)
        if (this::code.isInitialized) outState.putString("code", code)
    }

    override fun onDestroyView() {
        // The timer writes to a button in this view, so it has to stop when the view goes away.
        // Setting it to null lets initView start a fresh timer when the view comes back from the
        // back stack.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }
}
