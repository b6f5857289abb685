/*
 * Shows the locally stored courseware downloads in a list, lets the user pause or resume each
 * task, select and delete items, and open finished files. initView loads all records from
 * DownloadTaskManager in a coroutine on the main dispatcher, and initObserver registers a listener
 * so that progress updates replace matching rows. mAdapter is lateinit and is assigned only in
 * initData, so initData must run before initObserver and before the load coroutine touches the
 * adapter. In edit mode, item clicks toggle selection instead of opening files. onDestroy cancels
 * the load job and unregisters the listener.
 */
package com.soldevan.uboardandroid.ui.download

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.DownloadListAdapter
import com.soldevan.uboardandroid.base.BaseViewActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.databinding.ActivityDownloadlistBinding
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.listener.CoursewareInfoListener
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity
import com.soldevan.uboardandroid.ui.download.viewmodel.DownloadListViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.liulishuo.okdownload.StatusUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DownloadListActivity : Hilt_DownloadListActivity<ActivityDownloadlistBinding>(){
    lateinit var mAdapter: DownloadListAdapter

    private val downloadList: MutableList<CoursewareInfo> = mutableListOf()

    private val viewModel: DownloadListViewModel by viewModels()

    /**
     * Kept so that onDestroy can cancel the load if the activity closes before getAllData returns.
     */
    private var loadJob: Job? = null

    override fun getLayoutId(): Int = R.layout.activity_downloadlist

    override fun initView() {
        mBinding.click = this
        // The scope is not tied to the activity, so cancelling loadJob in onDestroy is what stops
        // this block.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val allData = DownloadTaskManager.getAllData()
            // A null or empty result clears the adapter and shows the empty layout instead of an
            // empty list.
            if (allData.isNullOrEmpty()){
                showEmptyView()
            } else {
                mAdapter.setList(allData)
            }
        }
    }

    /**
     * Each update replaces every row whose id matches info.id and redraws only that row. An id
     * that is not in the list changes nothing.
     */
    private val downloadListener = object : CoursewareInfoListener {
        override fun onCoursewareInfo(info: CoursewareInfo) {
            mAdapter.data.forEachIndexed { index, coursewareInfo ->
                if (coursewareInfo.id == info.id){
                    mAdapter.data[index] = info
                    mAdapter.notifyItemChanged(index)
                }
            }
        }
    }

    override fun initObserver() {
        // The listener is cleared in onDestroy, so updates stop reaching this adapter after the
        // activity is gone.
        DownloadTaskManager.setListener(downloadListener)
        mAdapter.setOnItemClickListener { _, view, position ->
                if (mAdapter.isEditMode()){
                    val isSelect = view.isSelected
                    view.isSelected = !isSelect
                    mAdapter.data[position].isSelect = !isSelect
                    mAdapter.notifyItemChanged(position)
                    mBinding.tvSelectNum.text =
                        ResourceUtils.resGetString(R.string.received_select,mAdapter.getSelectedItems().size)

                    // The select_all text is shown when every row is selected and cancel_all
                    // otherwise. For example, 3 of 3 selected gives select_all and 2 of 3 gives
                    // cancel_all. The same rule is repeated in the ivSelect and select_all
                    // branches.
                    if (mAdapter.getSelectedItems().size ==
                        mAdapter.data.size
                    ){
                        mBinding.tvSelectAll.text =
                            ResourceUtils.resGetString(R.string.select_all)
                    } else {
                        mBinding.tvSelectAll.text =
                            ResourceUtils.resGetString(R.string.cancel_all)
                    }
                } else if (!mAdapter.isEditMode() && mAdapter.data[position].downloadStatus == "finish"){
                    val coursewareInfo = mAdapter.data[position]
                    // The viewer receives a bean built from the id and the extension-free name,
                    // plus the local file path and parse=true.
                    navigateTo(this, CloudPortraitActivity::class.java,
                        Bundle().apply {
                            putParcelable("bean",
                                CourseWareBean(
                                    coursewareInfo.id,
                                    removeFileExtension(coursewareInfo.fileName),
                                ))
                            putString("path", coursewareInfo.filePath)//本地地址标志
                            putBoolean("parse",true)
                        })
                }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The checkbox icon toggles selection in the same way as a row tap in edit mode,
                // but it also works outside edit mode.
                R.id.ivSelect -> {
                        val isSelect = view.isSelected
                        view.isSelected = !isSelect
                        mAdapter.data[position].isSelect = !isSelect
                        mAdapter.notifyItemChanged(position)
                        mBinding.tvSelectNum.text =
                            ResourceUtils.resGetString(R.string.received_select, mAdapter.getSelectedItems().size)

                        if (mAdapter.getSelectedItems().size ==
                            mAdapter.data.size
                        ) {
                            mBinding.tvSelectAll.text =
                                ResourceUtils.resGetString(R.string.select_all)
                        } else {
                            mBinding.tvSelectAll.text =
                                ResourceUtils.resGetString(R.string.cancel_all)
                        }
                }
                R.id.ivOperation -> {
                    val data = mAdapter.data[position]
                    // A row with no matching task ignores the button. States other than the four
                    // listed, such as COMPLETED, also do nothing.
                    val downloadTask = DownloadTaskManager.findDownloadTask(data.id)
                    if (downloadTask != null) {
                        // Toggle the task: idle ones are started, queued or running ones are paused
                        when(StatusUtil.getStatus(downloadTask)) {
                            StatusUtil.Status.IDLE,
                            StatusUtil.Status.UNKNOWN ->  {
                                DownloadTaskManager.attachListener(data)
                            }

                            StatusUtil.Status.PENDING,
                            StatusUtil.Status.RUNNING ->  {
                                DownloadTaskManager.pauseTask(data)
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        setTitleBarVisible(false)
        (mBinding.downloadRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        mAdapter = DownloadListAdapter()
        mBinding.downloadRecyclerView.adapter = mAdapter
        mBinding.downloadRecyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow(), LinearLayoutManager.VERTICAL, false)
    }
    /**
     * The name is cut at the last dot, so "course.pdf" becomes "course", "a.b.ppt" becomes "a.b"
     * and ".hidden" becomes an empty string. A name with no dot, a null name or an empty name is
     * returned as it is.
     */
    fun removeFileExtension(fileName: String?): String? {
        if (fileName.isNullOrEmpty()) {
            return fileName
        }
        val index = fileName.lastIndexOf('.')
        // lastIndexOf never returns the length, so only the index > -1 check decides the result.
        return if (index > -1 && index < fileName.length) {
            fileName.substring(0, index)
        } else {
            fileName
        }
    }
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            // Edit mode hides the toolbar and shows the selection and delete bars, then shows the
            // current selected count.
            R.id.iv_edit -> {
                mBinding.layoutToolbar.visibility = View.GONE
                mBinding.layoutSelect.visibility = View.VISIBLE
                mBinding.layoutDelete.visibility = View.VISIBLE
                mAdapter.setEditMode(true)
                mBinding.tvSelectNum.text =
                    ResourceUtils.resGetString(R.string.received_select,mAdapter.getSelectedItems().size)
            }
            // Leaving edit mode clears every selection and resets the label to cancel_all.
            R.id.tv_cancel -> {
                mBinding.layoutToolbar.visibility = View.VISIBLE
                mBinding.layoutSelect.visibility = View.GONE
                mBinding.layoutDelete.visibility = View.GONE
                mAdapter.setEditMode(false)
                mAdapter.setAllSelected(false)
                mBinding.tvSelectAll.text =
                    ResourceUtils.resGetString(R.string.cancel_all)
            }
            R.id.tv_delete -> {
                // With nothing selected, a toast is shown and the method returns early, so the
                // selection and delete bars stay visible.
                if (mAdapter.getSelectedItems().size == 0){
                    ToastUtils.show(ResourceUtils.resGetString(R.string.please_select_course))
                    return
                }
                // When every row is selected, all tasks are removed at once and the empty layout
                // is shown. Otherwise each selected task is deleted one by one, and only the rows
                // flagged isSelect are dropped from the adapter.
                if (mAdapter.getSelectedItems().size ==
                    mAdapter.data.size
                ){
                    downloadList.clear()
                    DownloadTaskManager.removeAllTasks()
                    mAdapter.setEditMode(false)
                    mAdapter.setAllSelected(false)
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty)
                } else {
                    // The tasks are deleted before removeIf runs, because getSelectedItems is read
                    // again on each pass and must still return the selected rows.
                    for (i in 0 until mAdapter.getSelectedItems().size) {
                        val selectedItem = mAdapter.getSelectedItems()[i]
                        DownloadTaskManager.deleteTask(selectedItem)
                    }
                    mAdapter.data.removeIf { it.isSelect}
                    mAdapter.setEditMode(false)
                    mAdapter.setAllSelected(false)
                    mAdapter.notifyDataSetChanged()
                }
                mBinding.layoutToolbar.visibility = View.VISIBLE
                mBinding.layoutSelect.visibility = View.GONE
                mBinding.layoutDelete.visibility = View.GONE
            }
            R.id.select_all -> {
                // This acts as a toggle: if every row is already selected it clears them all,
                // otherwise it selects them all. The count and label are refreshed in both cases.
                if (mAdapter.getSelectedItems().size ==
                    mAdapter.data.size){
                    mAdapter.setAllSelected(false)
                    mBinding.tvSelectNum.text =
                        ResourceUtils.resGetString(R.string.received_select,mAdapter.getSelectedItems().size)
                    mBinding.tvSelectAll.text =
                        ResourceUtils.resGetString(R.string.cancel_all)
                } else {
                    mAdapter.setAllSelected(true)
                    mBinding.tvSelectNum.text =
                        ResourceUtils.resGetString(R.string.received_select,mAdapter.getSelectedItems().size)
                    mBinding.tvSelectAll.text =
                        ResourceUtils.resGetString(R.string.select_all)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        loadJob?.cancel()
        DownloadTaskManager.clearListener()
    }

    /**
     * Setting a null list empties the adapter, so the empty layout set next is the only thing
     * shown.
     */
    fun showEmptyView(){
        mAdapter.setList(null)
        mAdapter.setEmptyView(R.layout.layout_empty)
    }

    override fun initViewModel() {}
}
