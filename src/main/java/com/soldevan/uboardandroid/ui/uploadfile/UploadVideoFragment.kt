/*
 * Lists the device's video files in one tab of the upload screen and updates each row as transfer
 * progress events arrive. The loader callback may deliver null or an empty list, and both cases
 * show the no-video tip; otherwise the list is stored in files and handed to the adapter on the UI
 * thread. initData sets up the RecyclerView and shows any list that was loaded earlier. An RxBus
 * subscription is kept only while the view exists and the tab is visible, and it is disposed when
 * the tab is hidden or the view is torn down. The adapter reports row actions back through
 * notifyListener, and they are forwarded to UploadFileActivity or to ProtocolClient.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.VideoAdapter
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.bean.VideoModel
import com.soldevan.uboardandroid.databinding.FragmentUploadVideoLayoutBinding
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.RxBus

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class UploadVideoFragment : Hilt_UploadVideoFragment<FragmentUploadVideoLayoutBinding>(), VideoAdapter.notifyListener {
    override fun getLayoutId(): Int = R.layout.fragment_upload_video_layout
    lateinit var mAdapter: VideoAdapter
    /**
     * Stays null until the loader callback runs, and remains null if that callback passes null;
     * every reader guards with isNullOrEmpty or let.
     */
    private var files: List<SendFileInfo>? = null
    private var subscription: Disposable? = null
    private var viewReady = false
    private var visibleToUser = false

    @Inject
    lateinit var mTcpConnection: ProtocolClient
    override fun initView() {
        loadVideoFiles()
    }

    private fun loadVideoFiles() {
        VideoModel.loadVideoForSDCard(activity, object : VideoModel.VideoCallback {
            override fun onSuccess(files: List<SendFileInfo>?) {
                // The list is stored first so that initData can show it on a later view; if
                // activity is null, the UI branch is skipped.
                this@UploadVideoFragment.files = files
                activity?.runOnUiThread {
                    // Both null and an empty list lead to the else branch, which shows the tip in
                    // place of the list.
                    if (!this@UploadVideoFragment.files.isNullOrEmpty()) {
                        mBinding.uploadNoVideoTip.visibility = View.GONE
                        mBinding.uploadVideoRecyclerView.visibility = View.VISIBLE
                        showFiles(this@UploadVideoFragment.files)
                    } else {
                        mBinding.uploadVideoRecyclerView.visibility = View.GONE
                        mBinding.uploadNoVideoTip.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun showFiles(files: List<SendFileInfo>?) {
        files?.let {
            // Resets the scroll position so that the new list is shown from its first row.
            mBinding.uploadVideoRecyclerView.scrollToPosition(0)
            mAdapter.setFiles(files)
        }
    }

    override fun initObserver() {
        // Relies on mAdapter, which is assigned in initData, so initData has to run before this.
        mAdapter.setDownloadListener(this)
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(context)
        mBinding.uploadVideoRecyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            attachedContext,
            R.drawable.divider_item_decoration_gray
        )!!
        dividerItemDecoration.setDrawable(drawable)
        mBinding.uploadVideoRecyclerView.addItemDecoration(dividerItemDecoration)
        mAdapter = VideoAdapter(context)
        mBinding.uploadVideoRecyclerView.adapter = mAdapter

        // The cast throws ClassCastException if the animator is not a DefaultItemAnimator; with
        // change animations off, progress rebinds redraw rows without fading.
        val animator = mBinding.uploadVideoRecyclerView.itemAnimator as DefaultItemAnimator
        animator.supportsChangeAnimations = false

        // A null or empty list is skipped here, and the visibility toggles are left to the loader
        // callback.
        files?.let {
            if (it.isNotEmpty()) {
                showFiles(files)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        // With visibleToUser cleared, onViewCreated on a new view will not subscribe until a
        // visible hint arrives again.
        visibleToUser = false
        subscription?.let {
            if(!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewReady = true
        subscribeFileEvents()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            visibleToUser = true
            subscribeFileEvents()
        } else {
            visibleToUser = false
            unsubscribeFileEvents()
        }

    }

    /**
     * Subscribes only once the view exists and the tab is visible. A visibility hint that arrives
     * before onViewCreated is acted on from onViewCreated.
     */
    private fun subscribeFileEvents() {
        if (viewReady && visibleToUser) {
            // Brings the rows up to date from the adapter's own state before new events are
            // received.
            mAdapter.refreshProgress()
            subscription = RxBus.getInstance().observe(SendFileInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only forward progress events of this tab's file type
                    if (it.fileType == 6) {
                        mAdapter.updateProgress(it)
                    }
                }
        }
    }

    private fun unsubscribeFileEvents() {
        // Disposes only after the view exists and the tab is hidden, so a hint that arrives before
        // onViewCreated has no effect here.
        if (viewReady && !visibleToUser) {
            subscription?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    /**
     * Forwards the file to UploadFileActivity.addUploadFile; the cast fails if the fragment is
     * hosted by any other activity.
     */
    override fun onDownloadRequested(sendFileInfo: SendFileInfo) {
        (activity as UploadFileActivity).addUploadFile(sendFileInfo)
    }

    override fun onDownloadCancelled(sendFileInfo: SendFileInfo) {
        // Only the file's name is given to sendText214.
        mTcpConnection.sendText214(sendFileInfo.fileName)
    }
}
