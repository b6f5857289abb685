/*
 * Collects a phone number and a verification code, asks the shared RegisterViewModel to send a
 * code and later to check it, and limits resending with a 60-second countdown on the get-code
 * label. The view model comes from activityViewModels(), so the replies reach the host activity's
 * observers rather than this fragment. The host reads the phone and code stored here later in its
 * flow, and they are also saved in the instance state bundle. The countdown end is kept as an
 * elapsedRealtime deadline, so a rebuilt view can resume the time that is left.
 */
package com.soldevan.uboardandroid.ui.register.wx

import com.soldevan.uboardandroid.databinding.FragmentWxgetregistervercodeBinding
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
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.TextViewCountDownTimer as CountDownTimerUtils
import com.soldevan.uboardandroid.utils.ResourceUtils

class WxGetRegisterVerCodeFragment : Hilt_WxGetRegisterVerCodeFragment<FragmentWxgetregistervercodeBinding>() {
    /**
     * Bound to the current view's tvGetCode label; onDestroyView cancels and clears it, so
     * initView builds a new one for the next view.
     */
    private var timer: CountDownTimerUtils?= null
    /**
     * Absolute deadline on the SystemClock.elapsedRealtime() clock, and 0 until the first send.
     * Example: sending at 1,000,000 ms sets 1,060,000, and a view rebuilt at 1,025,000 resumes a
     * 35,000 ms countdown.
     */
    private var countDownEnd = 0L
    /**
     * Assigned in onClick, and kept across recreation. Reading phone or code before the first
     * click throws UninitializedPropertyAccessException.
     */
    lateinit var phone:String
    lateinit var code:String
    private val viewModel: RegisterViewModel by activityViewModels()
    /**
     * Stays 0: nothing here assigns it, and it is passed unchanged as the third argument of
     * verifyUserCode.
     */
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.fragment_wxgetregistervercode;
    }

    override fun initView() {
        mBinding.click = this
        // The formatted agreement string is parsed as HTML, so any markup in the resource is
        // rendered.
        mBinding.tvUserAgreement.setText(
            Html.fromHtml(
                "${
                    ResourceUtils.formatString(
                        R.string.pw_profile_rulehttp,
                        ResourceUtils.getString(R.string.wr_userinfoagreement)
                    )
                }"
            )
        )
        val remaining = countDownEnd - SystemClock.elapsedRealtime()
        // Resumes only when no timer is live and time is left; while countDownEnd is still 0,
        // remaining is negative and the label stays as laid out.
        if (timer == null && remaining > 0) {
            timer = CountDownTimerUtils(mBinding.tvGetCode, remaining, 1000).start() as CountDownTimerUtils
        }
    }

    override fun initObserver() {
        mBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Selected only when both fields are non-empty. The code watcher recomputes the
                // same condition, so editing either field keeps the state current. Selection does
                // not block clicks; onClick checks the fields again.
                mBinding.btnRegister.isSelected =
                    ((!TextUtils.isEmpty(mBinding.etPhone.getText()))
                            && (!TextUtils.isEmpty(mBinding.etCode.getText())))
            }

            override fun afterTextChanged(s: Editable) {}
        })
        mBinding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                mBinding.btnRegister.isSelected =
                    ((!TextUtils.isEmpty(mBinding.etPhone.getText()))
                            && (!TextUtils.isEmpty(mBinding.etCode.getText())))
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun initData() {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvGetCode -> {
                // An empty phone shows the error toast and starts no countdown.
                if (!TextUtils.isEmpty(mBinding.etPhone.getText())) {
                    phone = mBinding.etPhone.getText().toString()
                    // The code is captured here as well, though it is usually still empty; the
                    // btnRegister branch overwrites both values.
                    code = mBinding.etCode.getText().toString()
                    // The deadline is set before the timer starts, so a view rebuilt mid-countdown
                    // resumes from it.
                    countDownEnd = SystemClock.elapsedRealtime() + 60000
                    timer = CountDownTimerUtils(mBinding.tvGetCode, 60000, 1000).start() as CountDownTimerUtils
                    // The reply arrives as the "getRegisterVerCode" action in the host activity's
                    // observer.
                    viewModel.getRegisterVerCode(mBinding.etPhone.getText().toString())
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.error_phone))
                }
            }
            R.id.btnRegister -> {
                phone = mBinding.etPhone.getText().toString()
                code = mBinding.etCode.getText().toString()
                // With either field empty, nothing is sent and no message is shown. Otherwise the
                // host starts its verifyUserCode chain, which reads phone from this fragment.
                if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code)) {
                    viewModel.verifyUserCode(phone,code,type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores a value only when the bundle holds it; otherwise the property stays
        // uninitialized.
        savedInstanceState?.getString("phone")?.let { phone = it }
        savedInstanceState?.getString("code")?.let { code = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized checks avoid the throw when no click has happened yet.
        if (this::phone.isInitialized) outState.putString("phone", phone)
        if (this::code.isInitialized) outState.putString("code", code)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Cancelled here because the timer writes to this view's label, which is going away; the
        // fragment instance itself can stay alive on the back stack.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears any timer still present when the instance itself is destroyed.
        timer?.apply {
            cancel()
            timer = null
        }
        super.onDestroy()
    }
}
