package com.soldevan.uboardandroid.ui.scan

import android.app.Activity
import androidx.activity.viewModels
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.databinding.ActivityScanBinding
import com.soldevan.uboardandroid.ui.scan.viewmodel.ScanViewModel
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Scan a code shown by the PC to log the PC in with this phone's account. The decoded text of the
 * code is the PC's client id; it is pushed with the stored phone and token (AppClientLoginPush).
 * On success the screen returns RESULT_OK (the platform tab then opens the teaching console).
 */
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<ActivityScanBinding>() {

    private val viewModel: ScanViewModel by viewModels()

    override fun getLayoutId() = R.layout.activity_scan

    override fun initView() {
        mBinding.titleText.setText(R.string.loginTip)
    }

    override fun initData() {
    }

    override fun initObserver() {
        viewModel.getLiveData().observe(this) {
            if (it.action == "userClientLoginPush") {
                val response = it.result as HttpResponse<*>
                if (response.responsCode == 200) {
                    ToastUtils.show(R.string.loginSuccess)
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    ToastUtils.show(response.message)
                }
            }
        }
        viewModel.errorLiveData.observe(this) { ToastUtils.show(it.message) }
    }

    /**
     * Called with the decoded text of a scanned code.
     */
    fun onScanResult(result: String) {
        val token = SharedPrefs.readString("token")
        if (token.isNullOrEmpty()) {
            ToastUtils.show(R.string.global_no_login)
            return
        }
        viewModel.userClientLoginPush(
            AesCrypto.decrypt(SharedPrefs.readString("phone")), result.trim(), AesCrypto.decrypt(token)
        )
    }
}
