/*
 * Collects a login name and password for registration and passes control to the hosting
 * WxRegisterActivity. Two text watchers keep the next button selected only while both fields have
 * text. On click, the fields are copied into the public properties before submitRegister is called
 * on the activity, provided the password is long enough.
 */
package com.soldevan.uboardandroid.ui.register.wx

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.databinding.FragmentSetlogininfoBinding
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WxSetLoginInfoFragment : Hilt_WxSetLoginInfoFragment<FragmentSetlogininfoBinding>(), View.OnClickListener {
    /**
     * Assigned only in the next click handler; reading either property before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginName :String
    lateinit var loginPassword :String
    private val viewModel: RegisterViewModel by activityViewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_setlogininfo
    }

    override fun initView() {
        binding.setListener(this)

    }

    override fun initData() {

    }

    override fun initObserver() {
        // Both watchers run the same check, so typing in either field updates the button. onClick
        // never reads this selected state.
        binding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnNext.setSelected(!TextUtils.isEmpty(binding.etUser.text) && !TextUtils.isEmpty(binding.etPassword.text))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                binding.btnNext.setSelected(!TextUtils.isEmpty(binding.etUser.text) && !TextUtils.isEmpty(binding.etPassword.text))
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.btn_next -> {//注册

                loginName = binding.etUser.text.toString()
                loginPassword  = binding.etPassword.text.toString()
                // Only the length is checked: "12345" shows the error toast and "123456" passes.
                // The cast requires the host to be a WxRegisterActivity, otherwise it throws
                // ClassCastException.
                if((loginPassword.length) < 6) {
                    ToastUtils.show(ResourceUtils.getString(R.string.password_length_error))
                } else {
                    (getActivity() as WxRegisterActivity).submitRegister()
                }
            }
        }
    }

    /**
     * 定义binding扩展方法 让代码更清晰
     */
    val WxSetLoginInfoFragment.binding: FragmentSetlogininfoBinding get() = getBinding()

}
