package com.soldevan.uboardandroid.ui.scan

import android.app.Activity
import android.hardware.Camera
import android.view.SurfaceHolder
import androidx.activity.viewModels
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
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
 * The camera shows on surfaceView while its surface exists; each preview frame is searched for a
 * QR code, and the first text found is handed to onScanResult.
 */
@AndroidEntryPoint
class ScanActivity : Hilt_ScanActivity<ActivityScanBinding>(), SurfaceHolder.Callback, Camera.PreviewCallback {

    private val viewModel: ScanViewModel by viewModels()

    private var camera: Camera? = null

    override fun getLayoutId() = R.layout.activity_scan

    override fun initView() {
        mBinding.titleText.setText(R.string.loginTip)
        mBinding.surfaceView.holder.addCallback(this)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        camera = Camera.open().apply {
            setDisplayOrientation(90)
            setPreviewDisplay(holder)
            setPreviewCallback(this@ScanActivity)
            startPreview()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        camera?.apply {
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    /** A preview frame (NV21: its first width x height bytes are the luminance). */
    override fun onPreviewFrame(data: ByteArray, camera: Camera) {
        val size = camera.parameters.previewSize
        val source = PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false)
        val text = try {
            QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            return
        }
        camera.setPreviewCallback(null)
        onScanResult(text)
    }

    /** Lets preview frames be searched again, 2 s after a scan did not log the PC in. */
    private fun resumeScan() {
        mBinding.surfaceView.postDelayed({ camera?.setPreviewCallback(this) }, 2000)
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
                    resumeScan()
                }
            }
        }
        viewModel.errorLiveData.observe(this) {
            ToastUtils.show(it.message)
            resumeScan()
        }
    }

    /**
     * Called with the decoded text of a scanned code.
     */
    fun onScanResult(result: String) {
        val token = SharedPrefs.readString("token")
        if (token.isNullOrEmpty()) {
            ToastUtils.show(R.string.global_no_login)
            resumeScan()
            return
        }
        viewModel.userClientLoginPush(
            AesCrypto.decrypt(SharedPrefs.readString("phone")), result.trim(), AesCrypto.decrypt(token)
        )
    }
}
