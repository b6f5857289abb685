/*
 * Runs the second page of password recovery. The two password fields must match and hold at least
 * six characters before the hosting ForgetPasswordActivity is told to submit. The entered values
 * stay in public fields, and the activity reads newPassword from here when it calls the view
 * model.
 */
package com.soldevan.uboardandroid.ui.forgetpassword

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.databinding.FragmentResetpasswordBinding
import com.soldevan.uboardandroid.utils.TextViewCountDownTimer as CountDownTimerUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ResetPasswordFragment:Hilt_ResetPasswordFragment<FragmentResetpasswordBinding>() {

    private var countDownTimer: CountDownTimerUtils? = null
    lateinit var oldPassword:String
    lateinit var newPassword:String

    override fun getLayoutId(): Int {
        return R.layout.fragment_resetpassword
    }

    override fun initData() {

    }

    override fun initView() {
        binding.handler = this
    }

    override fun initObserver() {
        binding.etOldPassword.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The reset button looks selected only while both fields hold text. onClick
                // repeats the emptiness check on its own.
                binding.btnReset.isSelected = !TextUtils.isEmpty(binding.etOldPassword.text) && !TextUtils.isEmpty(binding.etNewPassword.text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
        binding.etNewPassword.addTextChangedListener(object: TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnReset.isSelected = !TextUtils.isEmpty(binding.etOldPassword.text) && !TextUtils.isEmpty(binding.etNewPassword.text)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnReset ->{
                // Both values are stored before any check runs, so the fields keep the last
                // attempt even when it is rejected.
                oldPassword = binding.etOldPassword.text.toString()
                newPassword = binding.etNewPassword.text.toString()
                // The checks run in order. An empty field ends the click with no message, a
                // mismatch shows a toast, and then the length is checked. For example, "abc12"
                // typed twice fails because it has only 5 characters, while "abc123" typed twice
                // reaches the submit call.
                if(!TextUtils.isEmpty(oldPassword)){
                    if(!TextUtils.isEmpty(newPassword)){
                        if(oldPassword == newPassword){
                            // A length of exactly six passes this check and goes on to
                            // submitPasswordReset on the activity.
                            if(newPassword.length < 6){
                                ToastUtils.show(ResourceUtils.drawableRes(R.string.password_cantless))
                                return
                            }else{
                                (activity as ForgetPasswordActivity).submitPasswordReset()
                            }
                        }else{
                            ToastUtils.show(ResourceUtils.drawableRes(R.string.password_not_match))
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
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
