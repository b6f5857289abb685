/*
 * Lists the notices whose status is 0. On opening, it posts a sticky notice_private=false message
 * that hides tvNoticeFollow on NoticeActivity. initData builds the adapter over the notices list
 * and, only when a phone value is stored, asks NoticesViewModel to fetch notices and call
 * readNoticeFromServer. initObserver filters fetched results into notices and falls back to the
 * item_empty view when none qualify. Errors from the view model are shown as toasts.
 */
package com.soldevan.uboardandroid.ui.notice

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.NoticesFollowListAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.NoticesBean
import com.soldevan.uboardandroid.databinding.ActivityNoticeFollowBinding
import com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModel
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class NoticeFollowActivity : Hilt_NoticeFollowActivity<ActivityNoticeFollowBinding>() {

    private val viewModel: NoticesViewModel by viewModels()

    /**
     * This list is handed to the adapter by reference. The observer appends to it and then passes
     * it to setList.
     */
    var notices = mutableListOf<NoticesBean>()

    lateinit var mAdapter: NoticesFollowListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_notice_follow
    }

    override fun initView() {
        mBinding.setListener(this)
        EventBus.getDefault().postSticky(EventMessage("notice_private", false))
    }

    override fun initData() {
        setTitleBarVisible(false)
        // The cast assumes the RecyclerView keeps a SimpleItemAnimator. Disabling change
        // animations stops updated items from cross-fading.
        val animator: SimpleItemAnimator = mBinding.recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        mAdapter = NoticesFollowListAdapter(notices)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow(), RecyclerView.VERTICAL, false)
        // With no stored phone value, no request is made and item_empty is shown at once.
        if (SharedPrefs.readString("phone") != "") {
            viewModel.getNoticeFromServer()
            viewModel.readNoticeFromServer()
        } else {
            mAdapter.setList(null)
            mAdapter.setEmptyView(R.layout.item_empty)
        }
    }

    override fun initListener() {

    }

    override fun initObserver() {
        // Only the getNoticeFromServer action is handled, and results carrying any other action
        // are ignored.
        viewModel.noticeLiveData.observe(this, { it ->
            when (it.action) {
                "getNoticeFromServer" -> {
                    // Example: statuses [0, 2, 0] add two notices and show them. Statuses [1, 2]
                    // add none, so item_empty is shown.
                    val noticesList = (it.result as MutableList<NoticesBean>)
                    if (noticesList.size > 0) {
                        // Only notices with status 0 belong to the follow list
                        noticesList.forEach { notice ->
                            when (notice.noticeStatus) {
                                0 -> {
                                    notices.add(notice)
                                }
                            }
                        }
                        if (notices.size > 0) {
                            mAdapter.setList(notices)
                        } else {
                            mAdapter.setList(null)
                            mAdapter.setEmptyView(R.layout.item_empty)
                        }
                    } else {
                        mAdapter.setList(null)
                        mAdapter.setEmptyView(R.layout.item_empty)
                    }
                }
            }
        })
        // Each error is shown as a toast with its message.
        viewModel.errorLiveData.observe(this, { it ->
            ToastUtils.show(it.message)
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.backImageView -> finish()
        }
    }
}
