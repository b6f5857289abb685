/*
 * Lists documents found on external storage and lets the user start or cancel their transfer.
 * loadDocuments loads asynchronously and, on the UI thread, shows either the list or an empty tip.
 * A download request goes to the host UploadFileActivity, and a cancel sends the file name through
 * ProtocolClient.sendText214. While the view exists and the page is visible, the fragment listens
 * for SendFileInfo events on RxEventBus and passes those with fileType 8 to the adapter. The
 * viewCreated and userVisible flags gate that subscription, and onDestroyView clears both and
 * disposes it.
 */
package com.soldevan.uboardandroid.ui.uploadfile

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.DocumentAdapter
import com.soldevan.uboardandroid.bean.DocumentModel
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.databinding.FragmentUploadDocumentLayoutBinding
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.RxEventBus
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UploadDocumentFragment() : Hilt_UploadDocumentFragment<FragmentUploadDocumentLayoutBinding>(), DocumentAdapter.OnFileActionListener {
    @Inject
    lateinit var tcpConnection: ProtocolClient
    lateinit var documentAdapter: DocumentAdapter

    /**
     * Held so initData can show documents that finished loading before the adapter was built.
     */
    private var documentFiles: List<SendFileInfo>? = null
    private var disposable: io.reactivex.disposables.Disposable? = null
    private var viewCreated = false
    private var userVisible = false
    private var viewCache: HashMap<*, *>? = null

    private fun loadDocuments() {
        // An empty or null result hides the list and shows the no-document tip instead.
        DocumentModel.loadDocumentForSDCard(context, object : DocumentModel.DocumentCallback {
            override fun onSuccess(data: List<SendFileInfo>?) {
                documentFiles = data
                activity?.runOnUiThread {
                    if (documentFiles != null && documentFiles!!.isNotEmpty()) {
                        binding.uploadNoDocumentTip.visibility = View.GONE
                        binding.uploadDocumentRecyclerView.visibility = View.VISIBLE
                        showDocuments(documentFiles)
                    } else {
                        binding.uploadDocumentRecyclerView.visibility = View.GONE
                        binding.uploadNoDocumentTip.visibility = View.VISIBLE
                    }
                }
            }
        }, 0)
    }

    // Subscribe to file events only while the view exists and the page is visible
    private fun subscribeSendEvents() {
        // Both flags are required. A visible hint that arrives before onViewCreated subscribes
        // nothing; onViewCreated then subscribes once the view exists.
        if (!viewCreated || !userVisible) return
        // The adapter resyncs its download states before new events start arriving.
        documentAdapter.syncDownloadStates()
        // Events are observed on the main thread because they update the adapter; only those whose
        // fileType equals 8 are forwarded.
        disposable = RxEventBus.getInstance().observe(SendFileInfo::class.java)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(io.reactivex.functions.Consumer<SendFileInfo> { file ->
                if (file.fileType == 8) {
                    documentAdapter.updateFile(file)
                }
            })
    }

    /**
     * Acts only when the view exists and the page has just become hidden; setUserVisibleHint
     * clears userVisible before calling this. An already disposed subscription is left alone.
     */
    private fun unsubscribeSendEvents() {
        if (!viewCreated) return
        if (userVisible) return
        disposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_upload_document_layout
    }

    /**
     * A null list is ignored, but an empty one still replaces the adapter's contents.
     */
    private fun showDocuments(datas: List<SendFileInfo>?) {
        if (datas == null) return
        binding.uploadDocumentRecyclerView.scrollToPosition(0)
        documentAdapter.setFiles(datas)
    }

    /**
     * The cast requires the host activity to be an UploadFileActivity; any other host throws
     * ClassCastException.
     */
    override fun onDownload(file: SendFileInfo) {
        (activity as UploadFileActivity).addUploadFile(file)
   }

    /**
     * The cancel is identified to the connection only by the file's name.
     */
    override fun onCancel(file: SendFileInfo) {
        tcpConnection.sendText214(file.fileName)
    }

    override fun initView() {
        loadDocuments()
    }

    override fun initObserver() {
        // The fragment itself receives the download and cancel callbacks from each row.
        documentAdapter.setListener(this)
    }

    override fun initData() {
        val li = LinearLayoutManager(context)
        binding.uploadDocumentRecyclerView.layoutManager = li
        val line = DividerItemDecoration(attachedContext, DividerItemDecoration.VERTICAL)
        // The !! requires the line drawable to resolve, or setup throws.
        line.setDrawable(ContextCompat.getDrawable(attachedContext, R.drawable.line)!!)
        binding.uploadDocumentRecyclerView.addItemDecoration(line)
        documentAdapter = DocumentAdapter(context)
        binding.uploadDocumentRecyclerView.adapter = documentAdapter
        (binding.uploadDocumentRecyclerView.itemAnimator as SimpleItemAnimator?)!!.supportsChangeAnimations = false

        // Covers loads that completed before the adapter was created.
        if (documentFiles != null && !documentFiles!!.isEmpty()){
            showDocuments(documentFiles)
        }
    }

    /**
     * Disposing here cannot go through unsubscribeSendEvents, which returns early once viewCreated
     * is false. Resetting both flags means a new view needs onViewCreated and a visible hint again
     * before it subscribes.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCreated = false
        userVisible = false
        disposable?.let {
            if (!it.isDisposed()) {
                it.dispose()
            }
        }
        clearCache()
    }

    /**
     * Subscribes now if a visible hint arrived before the view existed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewCreated = true
        subscribeSendEvents()
    }

    /**
     * Becoming visible tries to subscribe, which still waits for the view; becoming hidden
     * disposes the subscription.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            userVisible = true
            subscribeSendEvents()
        } else {
            userVisible = false
            unsubscribeSendEvents()
        }
    }

    override fun clearCache() {
        if (viewCache != null) viewCache!!.clear()
    }
}
