/*
 * Runs the first registration page: it takes a phone number and a verification code, sends
 * requests through the view model shared with its host activity, and shows a 60-second resend
 * countdown on the code label. Clicks send requests and store `phone` and `code` first, because
 * the activity reads those fields when the responses arrive. The activity calls `startCountDown`
 * once the phone check succeeds. The countdown deadline lives on the fragment instance, so a
 * rebuilt view resumes the time that is left.
 */
package com.soldevan.uboardandroid.ui.register

import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.databinding.FragmentGetregistervercodeBinding
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.TextViewCountDownTimer as CountDownTimerUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GetRegisterVerCodeFragment: Hilt_GetRegisterVerCodeFragment<FragmentGetregistervercodeBinding>(), View.OnClickListener {
    /**
     * `activityViewModels` hands back the same instance the activity gets from `viewModels()`, so
     * results of calls made here reach the activity's `liveData` observer.
     */
    private val viewModel:RegisterViewModel by activityViewModels()

    private var countDownTimer: CountDownTimerUtils? = null
    /**
     * Deadline on the `SystemClock.elapsedRealtime` clock, or 0 if no countdown has started. It is
     * not written to the saved state, so a recreated fragment starts at 0.
     */
    private var countDownEnd = 0L
    /**
     * Read by RegisterActivity when the registration check returns and when registering, and kept
     * across recreation. Reading before a click has set them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var phone:String
    lateinit var code:String

    override fun getLayoutId(): Int = R.layout.fragment_getregistervercode

    override fun initView() {
        binding.setClickListener(this)
        binding.tvUserAgreement.setText(
            Html.fromHtml(
                ResourceUtils.formatString(
                    R.string.hist_agreeProtocolNote,
                    ResourceUtils.getString(R.string.hist_userProtocol)
                )
            )
        )
        // Example: a countdown started at 100000 ms sets the deadline to 160000; a view rebuilt at
        // 125000 resumes with 35000 ms left. A deadline of 0 gives a negative value and no timer.
        val remaining = countDownEnd - SystemClock.elapsedRealtime()
        // `onDestroyView` clears the timer, so a rebuilt view gets a new one bound to the new
        // `tvVerCode`.
        if (countDownTimer == null && remaining > 0) {
            countDownTimer = CountDownTimerUtils(binding.tvVerCode, remaining, 1000).start() as CountDownTimerUtils
        }
    }

    override fun initObserver() {
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // The button is selected only when both fields are non-empty. Both watchers use
                // the same test, so an edit in either field re-checks the pair.
                binding.btnRegister.isSelected = (!TextUtils.isEmpty(binding.etPhone.text)&&!TextUtils.isEmpty(binding.etCode.text))
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                binding.btnRegister.isSelected = (!TextUtils.isEmpty(binding.etPhone.text)&&!TextUtils.isEmpty(binding.etCode.text))
            }
            override fun afterTextChanged(editable: Editable?) {}
        })
    }

    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those written in `onSaveInstanceState`. A missing key leaves the property
        // unset.
        savedInstanceState?.getString("phone")?.let { phone = it }
        savedInstanceState?.getString("code")?.let { code = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writing an unset lateinit property would throw, so only the fields a click has set are
        // saved.
        if (this::phone.isInitialized) outState.putString("phone", phone)
        if (this::code.isInitialized) outState.putString("code", code)
    }

    override fun onDestroyView() {
        // The timer writes to this view's `tvVerCode`, so it is stopped before the view goes away.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This covers a timer still held when the fragment is destroyed without `onDestroyView`
        // having cleared it.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.getVerCodeTv -> {
                if (!TextUtils.isEmpty(binding.etPhone.text)) {
                    // Stored before the request because the activity reads `phone` when the
                    // `verifyUserIsRegisted` result comes back. `code` may still be empty here.
                    phone=binding.etPhone.text.toString()
                    code=binding.etCode.text.toString()
                    viewModel.verifyUserIsRegisted(binding.etPhone.text.toString())
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.hist_inputPhone))
                }
            }
            R.id.btnRegister->{
                phone=binding.etPhone.text.toString()
                code=binding.etCode.text.toString()
                // If either field is empty, nothing is sent and no toast is shown.
                if(!TextUtils.isEmpty(phone)&&!TextUtils.isEmpty(code)){
                    // The result arrives in the activity under the action `"verifyUserCode"`.
                    viewModel.verifyUserCode(phone,code,0)
                }
            }
        }
    }

    fun startCountDown() {
        // Cancelling first means a second call restarts the countdown at a full 60 s instead of
        // running two timers.
        countDownTimer?.cancel()
        // This deadline lets `initView` resume the countdown after the view is rebuilt.
        countDownEnd = SystemClock.elapsedRealtime() + 60000
        countDownTimer = CountDownTimerUtils(binding.tvVerCode, 60000, 1000).start() as CountDownTimerUtils
    }

}
