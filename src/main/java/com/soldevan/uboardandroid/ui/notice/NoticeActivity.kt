/*
 * Shows the notice hub screen, with two cards and the tvNoticeSystem and tvNoticeFollow views.
 * onClick opens NoticeFollowActivity or NoticeSystemActivity. Those screens post sticky
 * EventMessage objects, which onReceiveEvent handles on the main thread to show or hide these
 * views and then removes from the bus.
 */
package com.soldevan.uboardandroid.ui.notice

import android.view.View
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.databinding.ActivityNoticeBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@TypeTargetMarker
@AndroidEntryPoint
class NoticeActivity : Hilt_NoticeActivity<ActivityNoticeBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_notice
    }

    override fun initView() {
        mBinding.setListener(this)
    }

    override fun initData() {
        setTitleBarVisible(false)
    }

    override fun initListener() {

    }

    override fun initObserver() {

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImageView -> finish()
            R.id.boardCardView -> navigateTo(this, NoticeFollowActivity::class.java)
            R.id.privateCardView -> navigateTo(this, NoticeSystemActivity::class.java)
        }
    }

    /**
     * Because the subscriber is sticky, it also receives the last EventMessage stored with
     * postSticky, so a false posted by a child screen still reaches this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    override fun onReceiveEvent(msg: EventMessage) {
        when (msg.code) {
            "notice_system" -> {
                // For this code, data must be a Boolean or the cast throws. GONE also frees the
                // view's layout space.
                val isShow: Boolean = msg.data as Boolean
                if (isShow) {
                    mBinding.tvNoticeSystem.visibility = View.VISIBLE
                } else {
                    mBinding.tvNoticeSystem.visibility = View.GONE
                }
            }
            "notice_private" -> {
                // The notice_private code drives tvNoticeFollow, matching the message
                // NoticeFollowActivity posts.
                val isShow: Boolean = msg.data as Boolean
                if (isShow) {
                    mBinding.tvNoticeFollow.visibility = View.VISIBLE
                } else {
                    mBinding.tvNoticeFollow.visibility = View.GONE
                }
            }
        }
        // Runs for every code, matched or not. It stops EventBus from handing the same sticky
        // message to the next EventMessage subscriber.
        EventBus.getDefault().removeStickyEvent(msg)
    }
}
