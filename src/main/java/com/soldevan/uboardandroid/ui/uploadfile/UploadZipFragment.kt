/*
 * Shows the documents that DocumentModel loads from SD card storage and tracks their transfer
 * progress in a RecyclerView. initView starts the asynchronous load, and initData builds the list
 * and its adapter. The load callback stores the result and then, on the UI thread, either fills
 * the adapter or shows the empty tip. A progress subscription on the event bus exists only while
 * the viewCreated and userVisible flags are both true; onViewCreated and setUserVisibleHint set
 * these flags and open or close the subscription, and onDestroyView clears both. Adapter callbacks
 * pass a requested file to the host UploadFileActivity, and on cancel they send the file name to
 * the protocol client.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.ZipAdapter
import com.soldevan.uboardandroid.bean.DocumentModel
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.FragmentUploadZipLayoutBinding
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.EventBus
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject

@AndroidEntryPoint
class UploadZipFragment : Hilt_UploadZipFragment<FragmentUploadZipLayoutBinding>(), ZipAdapter.ZipDownloadListener {

    @Inject
    lateinit var tcpConnection: ProtocolClient

    lateinit var adapter: ZipAdapter
    /**
     * Holds the last loaded list, so initData can still show it if the load finished before the
     * adapter existed.
     */
    private var fileList: MutableList<SendFileInfo>? = null

    /**
     * Set only by subscribeToFileEvents, and released by disposeSubscription or onDestroyView.
     */
    private var disposable: Disposable? = null
    private var viewCreated = false
    private var userVisible = false

    private fun loadZipFiles() {
        // The callback may run off the main thread, so views are touched only inside
        // runOnUiThread. If the activity is gone, fileList is still stored but the views are left
        // as they were.
        DocumentModel.loadDocumentForSDCard(context, object :DocumentModel.DocumentCallback{
            override fun onSuccess(list: MutableList<SendFileInfo>?) {
                fileList = list
                activity?.runOnUiThread {
                    if (!fileList.isNullOrEmpty()) {
                        binding.uploadNoZipTip.visibility = View.GONE
                        binding.uploadZipRecyclerView.visibility = View.VISIBLE
                        updateList(fileList)
                    } else {
                        binding.uploadZipRecyclerView.visibility = View.GONE
                        binding.uploadNoZipTip.visibility = View.VISIBLE
                    }
                }
            }
        }, 1)
    }

    // Only listens for transfer progress while the view exists and the page is visible
    private fun subscribeToFileEvents() {
        // Both flags must hold. For example, onViewCreated with a false hint does not subscribe,
        // and a later setUserVisibleHint(true) then does.
        if (viewCreated && userVisible) {
            // The adapter redraws its current progress before new events start arriving.
            adapter.refreshProgress()
            disposable = EventBus.getInstance().observe(SendFileInfo::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<SendFileInfo> {
                    override fun accept(message: SendFileInfo) {
                        // Only events with fileType 9 reach the adapter; all other SendFileInfo
                        // events are ignored.
                        if (message.fileType == 9) {
                            adapter.updateProgress(message)
                        }
                    }
                })
        }
    }

    private fun updateList(fileList: MutableList<SendFileInfo>?) {
        fileList?.let {
            // Scrolls back to the top before the adapter's data is replaced.
            binding.uploadZipRecyclerView.scrollToPosition(0)
            adapter.setFiles(it)
        }
    }

    private fun disposeSubscription() {
        // Handles only the hidden-page case while the view still exists; teardown of the view
        // itself is done in onDestroyView.
        if (viewCreated && !userVisible) {
            disposable?.let { it ->
                if (!it.isDisposed) {
                    it.dispose()
                }
            }
        }
    }

    override fun onDownloadRequested(sendFileInfo: SendFileInfo) {
        // The cast requires UploadFileActivity as the host; any other host throws
        // ClassCastException.
        val uploadFileActivity = (activity as UploadFileActivity)
        uploadFileActivity.addUploadFile(sendFileInfo)
    }

    override fun onDownloadCancelled(sendFileInfo: SendFileInfo) {
        tcpConnection.sendText214(sendFileInfo.fileName)
    }


    override fun initView() {
        loadZipFiles()
    }

    override fun initObserver() {
        // Uses the adapter created in initData, so it must run after initData or the lateinit
        // access fails.
        adapter.setDownloadListener(this)
    }

    override fun initData() {
        val layoutManager = LinearLayoutManager(context)
        binding.uploadZipRecyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL)
        // A missing divider drawable throws here instead of the list showing without dividers.
        val dividerDrawable = ContextCompat.getDrawable(attachedContext, R.drawable.file_list_devider)
            ?: throw NullPointerException()
        dividerItemDecoration.setDrawable(dividerDrawable)
        binding.uploadZipRecyclerView.addItemDecoration(dividerItemDecoration)
        adapter = ZipAdapter(context)
        binding.uploadZipRecyclerView.adapter = adapter
        (binding.uploadZipRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Replays a list that arrived before the adapter was created.
        if (!fileList.isNullOrEmpty()) {
            updateList(fileList)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_zip_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both flags are reset, so a visibility hint cannot subscribe again until the next
        // onViewCreated.
        viewCreated = false
        userVisible = false
        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        // The visibility hint may already be set before the view exists, so it is copied here.
        userVisible = userVisibleHint
        subscribeToFileEvents()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            userVisible = true
            subscribeToFileEvents()
        } else {
            userVisible = false
            disposeSubscription()
        }
    }
}
