/*
 * Lets the user start and stop pushing the phone screen through PushService, sharing that
 * service's static capturing and bitrate fields as common state. initView registers a
 * stop-broadcast receiver and, when no capture is running, calls viewModel.startSharing. The reply
 * arrives in accept2 from the TCP listener added in initData. A zero rspCode opens the system
 * capture consent, and onActivityResult then starts PushService with the chosen bitrate and the
 * consent data. Stopping happens through toggleScreenPush or the broadcast, which closes the
 * screen.
 */
package com.soldevan.uboardandroid.ui.screen

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.activity.viewModels

import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.tcp.ScreenPushResponseAction
import com.soldevan.uboardandroid.databinding.ActivityPhoneScreenShareBinding
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.screen.PushService
import com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PhoneScreenShareActivity : Hilt_PhoneScreenShareActivity<ActivityPhoneScreenShareBinding>(), ObjectConsumer {

    companion object {
        /**
         * Matched in onActivityResult to recognise the capture-consent result.
         */
        private const val REQUEST_SCREEN_CAPTURE = 1

        private const val MSG_RESET_STATUS = 100
    }

    private val viewModel: ScreenShareModel by viewModels<ScreenShareModel>()

    private var pushServiceIntent: Intent? = null

    private lateinit var mediaProjectionManager: MediaProjectionManager

    private var lastClickTime: Long = 0

    /**
     * The default is the value initView shows as low definition; the HD choice sets 1700000.
     */
    private var bitrate = 1200000

    private lateinit var stopPushReceiver: StopPushReceiver

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_RESET_STATUS) {
                // Re-enables the definition selector so the user can pick again and retry.
                binding.rlCurrent.isClickable = true
                binding.TvStatus.text = getString(R.string.screen_push_status_not)
            }
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_phone_screen_share

    override fun initObserver() {

    }

    /**
     * Called for every TCP object; anything other than ScreenPushResponseAction is ignored.
     */
    override fun accept2(action: Any) {
        if (action is ScreenPushResponseAction) {
            // A non-zero response code means the push request was refused
            if (action.rspCode != 0) {
                // The reset is posted through the main-thread handler rather than touching views
                // directly here.
                handler.sendEmptyMessage(MSG_RESET_STATUS)
                return
            }
            // The user's answer comes back in onActivityResult under REQUEST_SCREEN_CAPTURE.
            startActivityForResult(
                mediaProjectionManager.createScreenCaptureIntent(),
                REQUEST_SCREEN_CAPTURE
            )
        }
    }

    private inner class StopPushReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            binding.TvStatus.text = getString(R.string.screen_push_status_disconnect)
            binding.rlCurrent.isClickable = true
            finish()
            ToastUtils.show(R.string.screen_push_finish)
        }
    }

    override fun initView() {
        stopPushReceiver = StopPushReceiver()
        val filter = IntentFilter()
        filter.addAction("android_server_stop_share_screen")
        // Paired with unregisterReceiver in onDestroy.
        registerReceiver(stopPushReceiver, filter)
        mediaProjectionManager =
            getSystemService(MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
        // When a capture is already running, the screen mirrors PushService instead of starting
        // again. For example, PushService.bitrate 1200000 shows low definition, and any other
        // value shows HD.
        if (PushService.capturing) {
            binding.TvStatus.text = getString(R.string.screen_push_status_Pushing)
            if (PushService.bitrate == 1200000) {
                binding.TvDefinition.text = getString(R.string.screen_push_status_Low_definition)
            } else {
                binding.TvDefinition.text = getString(R.string.screen_push_status_HD)
            }
        } else {
            // Its response reaches accept2, which continues the start sequence.
            viewModel.startSharing()
        }
    }

    override fun initData() {
        binding.clickListener = this
        setTitleBarVisible(false)
        // Paired with removeTcpListener in onDestroy so accept2 stops receiving once the activity
        // is gone.
        MyApp.instance.addTcpListener(this)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onClick(v: View) {
        when (v.id) {
            R.id.id_back -> {
                finish()
            }
            R.id.ll_definition -> {
                // A running capture already received its bitrate in the start intent, so changes
                // are refused while capturing.
                if (PushService.capturing) {
                    return
                }
                binding.llChoice.visibility = View.GONE
                binding.TvDefinition.text = getString(R.string.screen_push_status_HD)
                bitrate = 1700000
            }
            R.id.ll_Smooth -> {
                if (PushService.capturing) {
                    return
                }
                binding.llChoice.visibility = View.GONE
                binding.rlCurrent.visibility = View.VISIBLE
                binding.TvDefinition.text = getString(R.string.screen_push_status_Low_definition)
                bitrate = 1200000
            }
            R.id.rl_current -> {
                if (PushService.capturing) {
                    return
                }
                // Shows or hides the definition choices on each tap.
                if (binding.llChoice.visibility == View.GONE) {
                    binding.llChoice.visibility = View.VISIBLE
                } else {
                    binding.llChoice.visibility = View.GONE
                }
            }
            R.id.tv_start -> {
                // Ignore repeated taps within 500 ms
                if (System.currentTimeMillis() - lastClickTime < 500) return
                lastClickTime = System.currentTimeMillis()
                toggleScreenPush()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other outcome, including a denied consent, falls to the failure branch.
        if (requestCode == REQUEST_SCREEN_CAPTURE && resultCode == RESULT_OK) {
            pushServiceIntent = Intent(this, PushService::class.java)
            pushServiceIntent!!.putExtra("bitrate", bitrate)
            // The Intent returned by the consent screen travels to PushService under the "data"
            // key.
            pushServiceIntent!!.putExtra("data", data)
            // From Android O, starting a service in the foreground requires
            // startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                startForegroundService(pushServiceIntent)
            }else{
                startService(pushServiceIntent)
            }
            binding.TvStatus.text = getString(R.string.screen_push_status_Pushing)
            // Locks the definition selector while pushing.
            binding.rlCurrent.isClickable = false
        } else {
            binding.TvStatus.text = getString(R.string.screen_push_status_fail)
            binding.rlCurrent.isClickable = true

        }
    }

    private fun toggleScreenPush() {
        if (PushService.capturing) {
            viewModel.stopSharing()
            // pushServiceIntent is only set in onActivityResult, so it is null when the activity
            // opened on an already running capture; stopService only needs the component.
            if (pushServiceIntent == null) {
                pushServiceIntent = Intent(this, PushService::class.java)
            }
            stopService(pushServiceIntent)
            binding.TvStatus.text = getString(R.string.screen_push_status_disconnect)
            binding.rlCurrent.isClickable = true
            // The shared flag is cleared here directly, so the next tap takes the start branch.
            PushService.capturing = false
        } else {
            viewModel.startSharing()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApp.instance.removeTcpListener(this)
        unregisterReceiver(stopPushReceiver)
    }
}
