/*
 * Search and filter screen for courseware, with a paged list and a side drawer of cascading
 * filters. User actions go to FindViewModel, and all results come back through one LiveData keyed
 * by an action string that initObserver dispatches on. The four filter roots are kept both in
 * mFilterList and in the adapter's flat data, and both must be updated together so indexOf can
 * find the current node. Opening an item either checks the local copy or downloads it first. The
 * "downloadComplete" event, gated by downloadPending and selectedCourseWare, then launches the
 * viewer.
 */
package com.soldevan.uboardandroid.ui.find

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CoursewareAdapter
import com.soldevan.uboardandroid.adapter.FilterAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.base.getScreenWidth
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareList
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.FilterRootNode
import com.soldevan.uboardandroid.bean.SubjectInfoBean
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.databinding.ActivityFindBinding
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.listener.EditableTextWatcher
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity
import com.soldevan.uboardandroid.utils.ResourceUtils.ColorResUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.CenteredDialog
import com.soldevan.uboardandroid.widget.DownloadCollectDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@TypeTargetMarker
@AndroidEntryPoint
class FindActivity : Hilt_FindActivity<ActivityFindBinding>() {
    /**
     * Scoped to this activity by the viewModels delegate, so a restart through navigateToFresh
     * gets a fresh ViewModel.
     */
    private val viewModel: FindViewModel by viewModels()

    /**
     * Current page; reloadCourseWares resets it to 1, and the load-more listener increments it
     * before each request.
     */
    var pageNum = 1
    /**
     * Only used to detect the last page: a response shorter than this ends load-more.
     */
    var pageSize = 20

    /**
     * Filter ids sent with every list request; an empty string means no constraint for that level.
     * They are only written by the confirm and reset buttons, not by tapping a filter entry.
     */
    var segmentId = ""
    var subjectId = ""
    var teachingMaterialId = ""
    var schoolPublisherId = ""

    /**
     * Holds the current root node objects for segment, subject, teaching material and publisher at
     * indices 0 to 3. Lookups in the adapter go through indexOf on these objects, so each
     * replacement must be stored here too.
     */
    lateinit var mFilterList : MutableList<FilterRootNode>
    lateinit var mAdapter: CoursewareAdapter
    lateinit var mFilterAdapter: FilterAdapter

    private var downloadDialog: DownloadCollectDialog? = null

    /**
     * The item the user last tapped to open. It is read back when the asynchronous download
     * finishes.
     */
    var selectedCourseWare: CourseWareBean? = null
    /**
     * Set when a tap starts an open and cleared on the first "downloadComplete". This keeps
     * downloads started from the dialog from also opening the viewer.
     */
    var downloadPending = false
    /**
     * Set in onPause and never cleared; onResume uses it to restart the screen.
     */
    private var paused = false

    /**
     * Restarts paging with the current search text and filter ids. It scrolls to the top first, so
     * the list replaced by page 1 does not keep an old scroll offset.
     */
    private fun reloadCourseWares() {
        pageNum = 1
        scrollCoursewareToTop()
        viewModel.getCourseWareListByCondition(pageNum, searchText, segmentId, subjectId, teachingMaterialId, schoolPublisherId)
    }

    /**
     * Runs when a filter entry is tapped. Picking one level clears every level below it and then
     * requests that level's children. For example, choosing a subject empties the
     * teaching-material and publisher roots, then loads materials for that subject.
     */
    private fun handleFilterSelection(bean: SubjectInfoBean) {
        when (bean.type) {
            "segment" -> {
                resetFilterNode("subject", 1)
                resetFilterNode("teachingMaterial", 2)
                resetFilterNode("schoolPublisher", 3)
                // "5" is the "all segments" entry and has no subjects to load
                if (bean.id != "5") {
                    viewModel.getSchoolSubjectsList(bean.id)
                }
            }

            "subject" -> {
                resetFilterNode("teachingMaterial", 2)
                resetFilterNode("schoolPublisher", 3)
                viewModel.getSchoolTeachingMaterial(bean.id)
            }

            "teachingMaterial" -> {
                resetFilterNode("schoolPublisher", 3)
                viewModel.getSchoolPublishers(bean.id)
            }
        }
    }

    /**
     * The dialog is built once and reused. Its listener receives the bean back from the dialog
     * rather than capturing this call's argument, so later calls only need showCourseWare.
     */
    private fun handleDownloadAction(bean: CourseWareBean) {
        if (downloadDialog == null) {
            val dialog = DownloadCollectDialog(this)
            dialog.setListener { type: String, bean: CourseWareBean ->
                when (type) {
                    "download" -> {
                        ToastUtils.show(ColorResUtils.getString(R.string.start_download))
                        // The false passed on item click, against true here, is the only shown
                        // difference between downloading and opening.
                        viewModel.getALiYunToken(bean, true)
                    }

                    "collect" -> {
                        if (TextUtils.isEmpty(SharedPrefs.readString("userId"))) {
                            ToastUtils.show(R.string.no_user_id)
                            navigateToFresh(PhoneLoginActivity::class.java)
                        } else {
                            viewModel.collectCourseWare(bean)
                            // The count is adjusted locally right after the request is sent,
                            // without waiting for the "collectCourseWare" result.
                            bean.coursewareCollectNum = bean.coursewareCollectNum + 1
                        }
                    }

                    "cancelCollect" -> {
                        if (TextUtils.isEmpty(SharedPrefs.readString("userId"))) {
                            ToastUtils.show(R.string.no_user_id)
                            navigateToFresh(PhoneLoginActivity::class.java)
                        } else {
                            viewModel.unCollectCourseWare(bean)
                            bean.coursewareCollectNum = bean.coursewareCollectNum - 1
                        }
                    }
                }
            }
            downloadDialog = dialog
        }
        downloadDialog?.showCourseWare(bean)
    }

    /**
     * Clears one filter level in two steps. First it removes that type's child entries already
     * expanded into the adapter's flat list, using the iterator so removal during the walk is
     * allowed. Then it empties the root's own child list and collapses it. The root is found by
     * looking up mFilterList[index] in the adapter data.
     */
    private fun resetFilterNode(type: String, index: Int) {
        val iterator = mFilterAdapter.data.iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item is SubjectInfoBean && item.type == type) {
                iterator.remove()
            }
        }
        val position = mFilterAdapter.data.indexOf(mFilterList[index])
        if (mFilterAdapter.data[position] is FilterRootNode) {
            ((mFilterAdapter.data[position] as FilterRootNode).list as? MutableList)?.clear()
            (mFilterAdapter.data[position] as FilterRootNode).isExpanded = false
        }
        // A full refresh, because rows were removed at positions that were not tracked.
        mFilterAdapter.notifyDataSetChanged()
    }

    /**
     * The cast assumes rvCourseware uses a LinearLayoutManager, which is set outside this code.
     */
    private fun scrollCoursewareToTop() {
        (mBinding.rvCourseware.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            0,
            0
        )
    }

    var loadingDialog: CenteredDialog? = null

    /**
     * Lazily creates one dialog and reuses it. The "openCourseWare" result and the
     * "downloadComplete" event dismiss it after launching the viewer.
     */
    fun showLoading() {
        if (loadingDialog == null) loadingDialog = CenteredDialog(mContext)
        loadingDialog?.show()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_find
    }


    /**
     * mFilterList must be built here before initData hands it to FilterAdapter; reading the
     * lateinit field earlier would throw. The first list request carries only the page and search
     * text, so no filter applies.
     */
    override fun initView() {
        viewModel.getCourseWareListByCondition(pageNum, searchText)
        viewModel.getSchoolSegmentList()
        mFilterList = mutableListOf()
        mFilterList.add(FilterRootNode(ColorResUtils.getString(R.string.select_stage)).apply { this.isExpanded = false })
        mFilterList.add(FilterRootNode(ColorResUtils.getString(R.string.select_course)).apply { this.isExpanded = false })
        mFilterList.add(FilterRootNode(ColorResUtils.getString(R.string.select_master)).apply { this.isExpanded = false })
        mFilterList.add(FilterRootNode(ColorResUtils.getString(R.string.select_publish)).apply { this.isExpanded = false })
    }


    override fun initObserver() {

        // Uses the inherited showLoading overload, not the no-argument one defined above.
        viewModel.loadingLiveData.observe(this ) {
            showLoading(it)
        }

        viewModel.getDataLiveData().observe(this,  {
            when (it.action) {
                "segmentList" -> {
                    val list = it.result as MutableList<SubjectInfoBean>
                    // Prepends the "all" entry pre-selected, so confirming without choosing a
                    // stage clears all filters.
                    val bean = SubjectInfoBean("5", ColorResUtils.getString(R.string.select_all), "segment").apply{typeID = "0" ; sortid = 5 ; isSelect = true}
                    list.add(0, bean)
                    // Unlike the other levels, this writes position 0 directly and does not store
                    // the new node in mFilterList.
                    mFilterAdapter.data[0] = FilterRootNode(ColorResUtils.getString(R.string.select_stage), list).apply { this.isExpanded = false }
                    mFilterAdapter.expand(0)
                }

                "subjectList" -> {
                    // The old root is found via mFilterList. The new node is written to both the
                    // adapter and mFilterList, keeping the later resetFilterNode lookups working.
                    val index = mFilterAdapter.data.indexOf(mFilterList[1])
                    val list = it.result as MutableList<SubjectInfoBean>
                    val node = FilterRootNode(ColorResUtils.getString(R.string.select_course), list).apply { this.isExpanded = false }
                    mFilterAdapter.data[index] = node
                    mFilterList[1] = node
                    mFilterAdapter.expand(index)
                }

                "teachingMaterial" -> {
                    val index = mFilterAdapter.data.indexOf(mFilterList[2])
                    val list = it.result as MutableList<SubjectInfoBean>
                    val node = FilterRootNode(ColorResUtils.getString(R.string.select_master), list).apply { this.isExpanded = false }
                    mFilterAdapter.data[index] = node
                    mFilterList[2] = node
                    mFilterAdapter.expand(index)

                }

                "schoolPublisher" -> {
                    val index = mFilterAdapter.data.indexOf(mFilterList[3])
                    val list = it.result as MutableList<SubjectInfoBean>
                    val node =
                        FilterRootNode(ColorResUtils.getString(R.string.select_publish), list).apply { this.isExpanded = false }
                    mFilterAdapter.data[index] = node
                    mFilterList[3] = node
                    mFilterAdapter.expand(index)
                }

                "courseWareList" -> {
                    val response = it.result as CoursewareList
                    val size = response.Coursewares.size
                    // Page 1 replaces the list, and an empty page shows the empty view. Later
                    // pages append.
                    if (pageNum == 1) {
                        if (size > 0) {
                            mAdapter.setList(response.Coursewares)
                        }else{
                            mAdapter.setList(null)
                        }
                    } else {
                        mAdapter.addData(response.Coursewares)
                    }
                    // For example, with pageSize 20, a page of 13 items ends loading, while a page
                    // of 20 allows another request even if it turns out empty.
                    if (size < pageSize) {
                        mAdapter.loadMoreModule.loadMoreEnd(true)
                    }else{
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }

                "collectCourseWare" -> {
                    val bean = it.result as CourseWareBean
                    bean.isCollect = 1
                    // bean.position was stored when the more button was tapped, so the matching
                    // row is refreshed. This assumes the list has not been reloaded in between.
                    mAdapter.data[bean.position] = bean
                    mAdapter.notifyItemChanged(bean.position)
                    ToastUtils.show(ColorResUtils.getString(R.string.collection_success))
                }

                "unCollectCourseWare" -> {
                    val bean = it.result as CourseWareBean
                    bean.isCollect = 0
                    mAdapter.data[bean.position] = bean
                    mAdapter.notifyItemChanged(bean.position)
                    ToastUtils.show(ColorResUtils.getString(R.string.collection_cancel_success))
                }

                "openCourseWare" -> {
                    val bean = it.result as CourseWareBean
                    // The viewer is given a path under the user directory, not the download
                    // storage directory checked on click.
                    val cloudPath = PathConfig.INSTANCE.userDir + bean.id + bean.coursewareName + ".ubc" //云端课件路径
                    navigateTo(this, CloudPortraitActivity::class.java, Bundle().apply {
                        putParcelable("bean", bean)
                        putString("path", cloudPath)
                        putBoolean("parse", true)
                    })
                    loadingDialog?.dismiss()
                }
            }
        })
    }


    override fun initListener() {
        // Requests the next page with the same search text and filter ids as the last reload.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            pageNum++
            viewModel.getCourseWareListByCondition(pageNum, searchText, segmentId, subjectId, teachingMaterialId, schoolPublisherId)
        }

        mAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = mAdapter.data[position]
            if (view.id == R.id.btnMore) {
                // Records the row so the collect and uncollect results can refresh that row.
                bean.position = position
                handleDownloadAction(bean)
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            if (TextUtils.isEmpty(SharedPrefs.readString("phone"))) {
                ToastUtils.show(R.string.no_user_id)
                navigateToFresh(PhoneLoginActivity::class.java)
                return@setOnItemClickListener
            }

            showLoading()
            // Set before any request, so the "downloadComplete" event that follows the download
            // opens this item.
            downloadPending = true
            val bean = mAdapter.data[position]
            selectedCourseWare = bean

            // Storage file name is id plus name plus ".ubc". The download-complete handler
            // rebuilds the same name to find the file.
            val courseFile =
                File(DownloadTaskManager.getStorageDir(), bean.id + bean.coursewareName + ".ubc")

            // Open a local copy if present, otherwise download it first
            if (courseFile.exists()) {
                viewModel.getPersonalCourseWareTimestampById(bean)
            } else {
                // Only this path goes through a download, and "downloadComplete" then opens the
                // file. The local-file path relies on the timestamp request's result instead.
                viewModel.getALiYunToken(bean, false)

            }
        }

        // Action id 0 is what a hardware Enter key sends. Without the ACTION_DOWN check, a key
        // press would search twice, on down and on up. Returning false leaves the default editor
        // handling in place.
        mBinding.etSearch.setOnEditorActionListener { _: TextView?, i: Int, keyEvent: KeyEvent? ->
            if (i == 0 || i == EditorInfo.IME_ACTION_SEARCH) {
                if (keyEvent == null || keyEvent.action == KeyEvent.ACTION_DOWN) {
                    reloadCourseWares()
                }
            }
            false
        }

        // Shows the clear button only while the box has text.
        mBinding.etSearch.addTextChangedListener(EditableTextWatcher(
            {
                mBinding.btnClearSearch.visibility =
                    if (TextUtils.isEmpty(searchText)) View.GONE else View.VISIBLE
            }
        ))

    }


    override fun initData() {

        setTitleBarVisible(false)

        mAdapter = CoursewareAdapter()

        mFilterAdapter = FilterAdapter(
            {item->
                handleFilterSelection(item)
            }
        ).apply {
            // Receives mFilterList's node objects, so the adapter data and mFilterList start out
            // holding the same instances.
            setList(mFilterList)
        }

        mBinding.apply {
            setListener(this@FindActivity)
            setViewModel(this@FindActivity.viewModel)
            rvCourseware.adapter = mAdapter
            rvFilter.adapter = mFilterAdapter
            rvFilter.scheduleLayoutAnimation()
            rvCourseware.scheduleLayoutAnimation()
            // Makes the drawer panel as wide as the screen.
            layoutFilter.layoutParams.width = getScreenWidth(this@FindActivity)
        }

        mAdapter.setEmptyView(R.layout.layout_data_empty)

    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_back -> {
                finish()
            }

            R.id.image_clean -> {
                // Clearing the box does not start a search by itself, so the reload is explicit.
                mBinding.etSearch.setText("")
                reloadCourseWares()
            }

            R.id.image_history -> {
                mBinding.drawerLayout.openDrawer(GravityCompat.END)
            }

            R.id.text_refresh_info -> {
                reloadCourseWares()
            }

            R.id.image_menu -> {
                mBinding.drawerLayout.closeDrawer(GravityCompat.END)
            }

            // Stage children stay in place but all selections are cleared, and the reload uses no
            // filters.
            R.id.text_reset_filter -> {
                resetFilterNode("subject", 1)
                resetFilterNode("teachingMaterial", 2)
                resetFilterNode("schoolPublisher", 3)
                for (item in mFilterAdapter.data) {
                    if (item is SubjectInfoBean) {
                        item.isSelect = false
                    }
                }
                mFilterAdapter.notifyDataSetChanged()
                segmentId = ""
                subjectId = ""
                teachingMaterialId = ""
                schoolPublisherId = ""
                reloadCourseWares()
                mBinding.btnFilter.isSelected = false
            }

            R.id.text_confirm_result -> {
                segmentId = ""
                subjectId = ""
                teachingMaterialId = ""
                schoolPublisherId = ""
                // Read from each root's children, so a selection under a collapsed root still counts.
                for (item in mFilterAdapter.data.filterIsInstance<FilterRootNode>().flatMap { it.list.orEmpty() }) {
                    if (item is SubjectInfoBean) {
                        val bean: SubjectInfoBean = item
                        when (bean.type) {
                            "subject" -> if (bean.isSelect) {
                                subjectId = bean.id.toString()
                            }

                            "schoolPublisher" -> if (bean.isSelect) {
                                schoolPublisherId = bean.id.toString()
                            }

                            "teachingMaterial" -> if (bean.isSelect) {
                                teachingMaterialId = bean.id.toString()
                            }

                            "segment" -> if (bean.isSelect) {
                                segmentId = bean.id.toString()
                            }
                        }
                    }
                }
                // "All segments" selected: drop every filter
                if (segmentId == "5") {
                    segmentId = ""
                    subjectId = ""
                    teachingMaterialId = ""
                    schoolPublisherId = ""
                }
                reloadCourseWares()
                // Marks the filter button active, even when every id ended up empty.
                mBinding.btnFilter.isSelected = true
                mBinding.drawerLayout.closeDrawer(GravityCompat.END)
            }

            R.id.text_show_all -> {
                setCollectedOnly(false)
            }

            R.id.text_show_hot -> {
                setCollectedOnly(true)
            }

        }
    }

    /**
     * Sets the ViewModel's showHot flag and reloads from page 1. "show hot" passes true and "show
     * all" passes false.
     */
    private fun setCollectedOnly(collected: Boolean) {
        viewModel.showHot.set(collected)
        reloadCourseWares()
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onReceiveEvent(event: EventMessage) {
        // Events without a code are ignored.
        event.code?.let {
            when (it) {
                "userIdRefresh" -> reloadCourseWares()
                "downloadComplete" -> {
                    // Only the first completion after a tap opens a file. If the file is still
                    // missing, the flag is already cleared and the loading dialog stays up.
                    if (downloadPending) {
                        downloadPending = false
                        val bean = selectedCourseWare ?: return
                        val courseFile = File(DownloadTaskManager.getStorageDir(), bean.id + bean.coursewareName + ".ubc")
                        if (courseFile.exists()) {
                            val cloudPath = PathConfig.INSTANCE.userDir + bean.id + bean.coursewareName + ".ubc" //云端课件路径
                            navigateTo(this, CloudPortraitActivity::class.java, Bundle().apply {
                                putParcelable("bean", bean)
                                putString("path", cloudPath)
                                putBoolean("parse", true)
                                // Same extras as the "openCourseWare" path plus cloud set to
                                // false.
                                putBoolean("cloud", false)
                            })
                            loadingDialog?.dismiss()
                        }
                    }
                }
            }
        }
    }


    /**
     * Any pause, including opening the viewer or the login screen, makes the next resume start a
     * new FindActivity and finish this one. Filters, search text and paging are lost as a result.
     */
    override fun onResume() {
        super.onResume()
        // Coming back from the background restarts the page
        if (paused) {
            navigateToFresh(FindActivity::class.java)
            finish()
        }
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of the target in the
     * task.
     */
    private fun navigateToFresh(to: Class<*>) =
        startActivity(android.content.Intent(this, to).addFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP))

    /**
     * Read from the EditText on every access, so each request uses whatever is typed at that
     * moment, even if it was never submitted.
     */
    val searchText: String
        get() = mBinding.etSearch.text.toString()

}
