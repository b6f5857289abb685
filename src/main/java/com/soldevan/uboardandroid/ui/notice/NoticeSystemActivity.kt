/*
 * Lists the notices whose status is not 0. It loads a public set when the stored phone value is
 * empty, and otherwise loads the server set and calls readNoticeFromServer. initView starts the
 * requests and posts a sticky notice_system=false message that hides tvNoticeSystem on
 * NoticeActivity. initData builds the adapter over the notices list, and initObserver filters the
 * results of either fetch into that list. Both fetch branches apply one rule: keep notices with a
 * non-zero status, and show item_empty when none remain.
 */
package com.soldevan.uboardandroid.ui.notice

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.NoticesSystemListAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.NoticesBean
import com.soldevan.uboardandroid.databinding.ActivityNoticesystemBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModel
import com.soldevan.uboardandroid.utils.SharedPrefs
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@TypeTargetMarker
@AndroidEntryPoint
class NoticeSystemActivity : Hilt_NoticeSystemActivity<ActivityNoticesystemBinding>() {

    private val viewModel: NoticesViewModel by viewModels()
    /**
     * This list is shared with the adapter by reference. Both observer branches append to it
     * before calling setList.
     */
    var notices = mutableListOf<NoticesBean>()
    lateinit var mAdapter: NoticesSystemListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_noticesystem
    }

    override fun initView() {
        mBinding.setListener(this)
        // An empty stored phone value selects getPublicNotice alone. Any other value fetches
        // server notices and also calls readNoticeFromServer.
        if (SharedPrefs.readString("phone") == "") {
            viewModel.getPublicNotice()
        } else {
            viewModel.getNoticeFromServer()
            viewModel.readNoticeFromServer()
        }
        // Because it is sticky, NoticeActivity's sticky subscriber can receive it later. It
        // replaces any earlier sticky EventMessage.
        EventBus.getDefault().postSticky(EventMessage("notice_system", false))
    }

    override fun initData() {
        setTitleBarVisible(false)
        val animator: SimpleItemAnimator = mBinding.recyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false
        mAdapter = NoticesSystemListAdapter(notices)
        mBinding.recyclerView.adapter = mAdapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow(), RecyclerView.VERTICAL, false)
    }

    override fun initListener() {

    }

    override fun initObserver() {
        // mAdapter is lateinit and used here, so initData must have run before the first result
        // arrives.
        viewModel.noticeLiveData.observe(this, {
            when (it.action) {
                "getNoticeFromServer" -> {
                    val noticesList = (it.result as MutableList<NoticesBean>)
                    // Example: statuses [0, 1, 3] keep the two non-zero notices. A list of only 0s
                    // leaves notices empty, so item_empty is shown.
                    if (noticesList.size > 0) {
                        // The system list shows every notice whose status is not 0
                        noticesList.forEach { notice ->
                            if (notice.noticeStatus != 0) {
                                notices.add(notice)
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
                "getPublicNotice" -> {
                    // Public results go through the same non-zero status filter and the same
                    // empty-view fallback as server results.
                    val pubilcNoticesList = (it.result as MutableList<NoticesBean>)
                    if (pubilcNoticesList.size > 0) {
                        pubilcNoticesList.forEach { pub ->
                            if (pub.noticeStatus != 0) {
                                notices.add(pub)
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
        // View model errors are shown as toasts with their message.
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
