/*
 * Lists the device's music files in one tab of the upload screen and shows live transfer progress
 * on each row. A background load stores the result in files, then switches to the UI thread to
 * show either the list or an empty-state tip. initData builds the RecyclerView and also shows any
 * files that were already loaded. Progress events from RxBus are received only while viewReady and
 * visibleToUser are both true, and the subscription is disposed when the tab is hidden or the view
 * is destroyed. Row actions come back through the adapter listener and go either to the host
 * activity or to the injected ProtocolClient.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.MusicAdapter
import com.soldevan.uboardandroid.bean.MusicModel
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.FragmentUploadMusicLayoutBinding
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.RxBus

import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint
class UploadMusicFragment: Hilt_UploadMusicFragment<FragmentUploadMusicLayoutBinding>(), MusicAdapter.OnDownloadListener {
    override fun getLayoutId(): Int = R.layout.fragment_upload_music_layout
    /**
     * Created in initData; initObserver, showFiles and subscribeFileEvents all use it, so they
     * throw UninitializedPropertyAccessException if they run before initData.
     */
    lateinit var mAdapter: MusicAdapter
    private var subscription: Disposable? = null
    /**
     * subscribeFileEvents needs both flags to be true, and onDestroyView clears both of them.
     */
    private var viewReady = false
    private var visibleToUser = false

    @Inject
    lateinit var mTcpConnection: ProtocolClient

    private var files: List<SendFileInfo> = ArrayList()

    override fun initView() {
        loadMusicFiles()
    }

    private fun loadMusicFiles() {
        MusicModel.loadMusicForSDCard(activity, object: MusicModel.MusicCallback {
            override fun onSuccess(musicList: List<SendFileInfo>) {
                // The list is kept in the field so that initData can show it again whenever the
                // view is rebuilt; if activity is null, the rows are not updated here.
                this@UploadMusicFragment.files = musicList
                activity?.runOnUiThread {
                    // An empty result swaps the RecyclerView for the no-music tip.
                    if(files.isNotEmpty()) {
                        mBinding.uploadNoMusicTip.visibility = View.GONE
                        mBinding.uploadMusicRecyclerView.visibility = View.VISIBLE
                        showFiles(files)
                    } else {
                        mBinding.uploadMusicRecyclerView.visibility = View.GONE
                        mBinding.uploadNoMusicTip.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun showFiles(files: List<SendFileInfo>?) {
        files?.let {
            // Scrolls back to the top so that a newly set list starts at its first row.
            mBinding.uploadMusicRecyclerView.scrollToPosition(0)
            mAdapter.setFiles(files)
        }
    }

    override fun initObserver() {
        mAdapter.setListener(this)
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(context)
        mBinding.uploadMusicRecyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(
            attachedContext,
            R.drawable.divider_item_decoration_gray
        )!!
        dividerItemDecoration.setDrawable(drawable)
        mBinding.uploadMusicRecyclerView.addItemDecoration(dividerItemDecoration)
        mAdapter = MusicAdapter(context)
        mBinding.uploadMusicRecyclerView.adapter = mAdapter

        // The cast throws ClassCastException if the animator is not a SimpleItemAnimator; turning
        // off change animations stops rows from cross-fading each time a progress update rebinds
        // them.
        val animator = mBinding.uploadMusicRecyclerView.itemAnimator as SimpleItemAnimator
        animator.supportsChangeAnimations = false

        // Shows a list stored by an earlier load, for example after onDestroyView when the view is
        // built again.
        if (files.isNotEmpty()) {
            showFiles(files)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewReady = false
        // Because visibleToUser is cleared, a rebuilt view will not subscribe until a new visible
        // hint arrives.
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
            // The adapter's rows are brought in line with its download state before live events
            // start arriving.
            mAdapter.syncDownloadState()
            subscription = RxBus.getInstance().observe(SendFileInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Only forward progress events of this tab's file type
                    if (it.fileType == 7) {
                        mAdapter.updateFileProgress(it)
                    }
                }
        }
    }

    private fun unsubscribeFileEvents() {
        // Before the view exists there is nothing to dispose; once the tab is hidden, events stop
        // until the next visible hint.
        if (viewReady && !visibleToUser) {
            subscription?.let {
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    /**
     * Passes the file to UploadFileActivity.addUploadFile; the cast throws if the host activity is
     * of any other type.
     */
    override fun onDownloadStart(sendFileInfo: SendFileInfo) {
        (activity as UploadFileActivity).addUploadFile(sendFileInfo)
    }

    override fun onDownloadPause(sendFileInfo: SendFileInfo) {
        // Only the file name is passed to sendText214.
        mTcpConnection.sendText214(sendFileInfo.fileName)
    }
}
