/*
 * Collects a login name and password and keeps the next button's selected flag in step with both
 * fields being non-empty. On next, it checks the password length and then asks the host
 * RegisterActivity to register. The two fields take the input only at that click.
 */
package com.soldevan.uboardandroid.ui.register

import com.soldevan.uboardandroid.databinding.FragmentSetlogininfoBinding
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SetLoginInfoFragment : Hilt_SetLoginInfoFragment<FragmentSetlogininfoBinding>() {

    private val viewModel: RegisterViewModel by activityViewModels()

    /**
     * lateinit and assigned only in onClick, so reading either before the first next click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loginName: String
    lateinit var loginPassword: String
    override fun getLayoutId(): Int {
        return R.layout.fragment_setlogininfo
    }

    override fun initView() {
        mBinding.setListener(this)
    }

    override fun initData() {

    }

    override fun initObserver() {
        // The next button is enabled only while both fields are filled
        mBinding.etUser.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Both fields are read rather than s, so each watcher gives the same answer
                // whichever field changed.
                mBinding.btnNext.isSelected =
                    !TextUtils.isEmpty(mBinding.etUser.text) && !TextUtils.isEmpty(mBinding.etPassword.text)
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        mBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.btnNext.isSelected =
                    !TextUtils.isEmpty(mBinding.etUser.text) && !TextUtils.isEmpty(mBinding.etPassword.text)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // btnNext.isSelected is not consulted here; the checks below decide.
            R.id.btn_next -> {
                loginName = mBinding.etUser.text.toString()
                loginPassword = mBinding.etPassword.text.toString()
                // Runs first, e.g. "abc12" (5 chars) shows a toast and stops; a password that
                // passes is never empty, so the next check can only catch an empty name.
                if (loginPassword.length < 6) {
                    ToastUtils.show(ResourceUtils.ColorResUtils.getString(R.string.login_error))
                    return
                }
                if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(loginPassword)) {

                } else {
                    (rActivity as? RegisterActivity)?.registerUser()
                }
            }
        }
    }

    /**
     * The getter casts with as, so a null activity or a different host throws here before the safe
     * cast at the call site is reached.
     */
    private val rActivity: FragmentActivity
        get() = activity as RegisterActivity

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
