/*
 * Lets the user browse a personal folder tree and pick where to move the courseware whose id, or
 * comma-joined ids, arrives in the intent. Folder taps and breadcrumb taps set parentId,
 * parentName and pageNo, then ask FileFloderViewModel for a listing. The liveData observer fills
 * the folder list, and only then appends the tapped folder to the breadcrumb pathList. The
 * adapters built in initData must exist before initObserver registers listeners on them. Move and
 * create-folder replies come back through the same observer, and a move reply closes the screen
 * with RESULT_OK.
 */
package com.soldevan.uboardandroid.ui.filemove

import com.soldevan.uboardandroid.databinding.ActivityFilefloderBinding
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.FileFolderListAdapter
import com.soldevan.uboardandroid.adapter.FileFolderPathListAdapter
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.FileFolderPathBean
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean
import com.soldevan.uboardandroid.ui.filemove.viewmodel.FileFloderViewModel
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.widget.NewFolderDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FileFloderActivity : Hilt_FileFloderActivity<ActivityFilefloderBinding>(),android.view.View.OnClickListener {

    private val viewModel by viewModels<FileFloderViewModel>()
    private val courseWareList = mutableListOf<CourseWareBean>()
    /**
     * Read from the intent in initView; a comma in it marks several ids, which the move button
     * sends as a batch.
     */
    lateinit var coursewareId: String
    lateinit var courseWareAdapter: FileFolderListAdapter
    /**
     * Breadcrumb trail; index 0 is the root entry with an empty id, so last() always has an entry
     * after initView.
     */
    val pathList = mutableListOf<FileFolderPathBean>()
    lateinit var pathAdapter: FileFolderPathListAdapter
    var pageNo: Int = 1
    var pageSize: Int = 20
    var showFiles: Boolean = false
    var showFolders: Boolean = true
    /**
     * Position of the last tapped folder, or -1 until one is tapped and again after the root
     * breadcrumb is tapped; the move button uses it to tell whether the user is still at the root.
     */
    var selectedPosition = -1
    /**
     * Folder awaiting confirmation: set on a row tap, pushed onto pathList when its first page
     * arrives, and cleared on breadcrumb taps or any error.
     */
    var parentId = ""
    var parentName = ""

    private var actionPopup: NewFolderDialog? = null
    /**
     * The dialog is built once and reused; its callback creates a folder inside currentFolderId()
     * or warns when the name is empty.
     */
    private fun showActionPopup() {
        if (actionPopup == null) {
            actionPopup =
                NewFolderDialog(requireContextOrThrow()).apply {
                    listener = { folderName ->
                        if (!TextUtils.isEmpty(folderName)) {
                            viewModel.createOnlyFolder(folderName, currentFolderId())
                        } else {
                            ToastUtils.show(ResourceUtils.colorRes.getString(R.string.empty_folder_name))
                        }
                    }
                }
        }
        actionPopup?.showWithText("")
    }

    /**
     * A folder tapped but not yet confirmed takes precedence over the breadcrumb tail; at the root
     * both are empty, giving an empty id.
     */
    private fun currentFolderId(): String =
        if (!TextUtils.isEmpty(parentId)) parentId else pathList.last().id

    override fun initView() {
        mBinding.setListener(this)
        // The !! throws if the caller did not supply this extra.
        coursewareId = intent.getStringExtra("coursewareId")!!
        val path = FileFolderPathBean("", ResourceUtils.colorRes.getString(R.string.student_space))
        pathList.add(path)
        // The root listing is requested with files hidden and folders shown.
        viewModel.getPersonalCourseWareFolders(showFiles, showFolders,false,pageNo, pageSize)
    }

    override fun initObserver() {

        courseWareAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Opening a folder always restarts at page 1, so the observer replaces the list
                // instead of appending to it.
                pageNo = 1
                selectedPosition = position
                parentId = (courseWareAdapter.data[position] as CourseWareBean).id
                parentName = (courseWareAdapter.data[position] as CourseWareBean).coursewareName
                viewModel.getCourseWareFolders(showFolders,showFiles,parentId,false,pageNo, pageSize)
            }

        })

        pathAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                // Only the root entry resets the selection; tapping a deeper breadcrumb keeps the
                // old selectedPosition.
                if (position == 0) {
                    selectedPosition = -1
                }
                parentId = ""
                parentName = ""
                pageNo = 1

                val id = (pathAdapter.data[position] as FileFolderPathBean).id
                // The count is taken before removing, so the loop runs a fixed number of times.
                // With three entries and position 1, removeIndex is 2, and one removal leaves
                // entries 0 and 1.
                var listSize = pathAdapter.data.size
                val removeIndex = position + 1

                // A non-empty id is a real folder; the empty id belongs to the root, which is
                // reloaded through the personal listing call instead.
                if (!TextUtils.isEmpty(id)) {
                    for (i in removeIndex until listSize) {
                        pathList.removeAt(removeIndex)
                    }
                    viewModel.getCourseWareFolders(showFolders,showFiles,id,false,pageNo, pageSize)
                } else {
                    var listSize = pathAdapter.data.size
                    val removeIndex = position + 1
                    for (i in removeIndex until listSize) {
                        pathList.removeAt(removeIndex)
                    }
                    viewModel.getPersonalCourseWareFolders(showFiles, showFolders,false,pageNo, pageSize)
                }
                // The breadcrumb redraws at once, while the folder list waits for the view model
                // reply.
                pathAdapter.notifyDataSetChanged()
            }

        })

        // A child-view tap marks the item as the move target, separate from a row tap, which opens
        // the folder.
        courseWareAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                courseWareAdapter.selectItem(position)
            }

        })

        courseWareAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                pageNo += 1
                // Further pages come from the folder on screen: the pending parentId or else the
                // breadcrumb tail, with the root listing used when that id is empty.
                val folderId = currentFolderId()
                if (TextUtils.isEmpty(folderId)) {
                    viewModel.getPersonalCourseWareFolders(showFiles, showFolders, false, pageNo, pageSize)
                } else {
                    viewModel.getCourseWareFolders(showFolders, showFiles, folderId, false, pageNo, pageSize)
                }
            }

        })

    }

    override fun initListener() {
        viewModel.liveData.observe(this, Observer {
            when (it.action) {
                "movePersonalCourseWareTo", "movePersonalCourseWareBatchTo"-> {
                    ToastUtils.show(ResourceUtils.colorRes.getString(R.string.move_success))
                    viewModel.getPersonalCourseWareFolders(showFiles, showFolders,false,pageNo, pageSize)
                    finishWithResultOk()
                }
                "getPersonalCourseWareFloder" -> {
                    // The unchecked cast relies on this action always carrying a
                    // PersonalCourseWareBean.
                    val coursewareBean = it.result as PersonalCourseWareBean
                    // size counts entries before the courseware being moved is filtered out, so a
                    // full page of 20 that loses one item still leaves load-more open.
                    val size = coursewareBean.coursewares.size
                    if (pageNo == 1) {
                        if (size == 0) {
                            // An empty first page clears the list, yet the folder is still added
                            // to the breadcrumb so the user can move into an empty folder.
                            courseWareAdapter.setList(coursewareBean!!.coursewares)

                            // The breadcrumb grows only once the reply arrives and only if the id
                            // is not already on the path, so a repeated tap adds no duplicate.
                            if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(parentName)) {
                                var hasExisted = false
                                for (path in pathList) {
                                    if (parentId == path.id) {
                                        hasExisted = true
                                    }
                                }
                                if (!hasExisted) {
                                    val path = FileFolderPathBean(parentId, parentName)
                                    pathList.add(path)
                                    pathAdapter.notifyDataSetChanged()
                                }
                            }
                        } else {
                            mBinding.folderRecyclerView.visibility = View.VISIBLE
                            // The courseware being moved is dropped from the listing so it cannot
                            // be chosen as its own destination.
                            val iterator = (coursewareBean as PersonalCourseWareBean).coursewares.iterator()
                            while (iterator.hasNext()) {
                                val bean = iterator.next()
                                if (bean.id == coursewareId) {
                                    iterator.remove()
                                }
                            }
                            courseWareAdapter.setList(coursewareBean!!.coursewares)
                            if (!TextUtils.isEmpty(parentId) && !TextUtils.isEmpty(parentName)) {
                                var hasExisted = false
                                for (path in pathList) {
                                    if (parentId == path.id) {
                                        hasExisted = true
                                    }
                                }
                                if (!hasExisted) {
                                    val path = FileFolderPathBean(parentId, parentName)
                                    pathList.add(path)
                                    pathAdapter.notifyDataSetChanged()
                                }
                            }
                        }
                    } else {
                        // Later pages append to the list; an empty later page leaves it unchanged.
                        if (size > 0) {
                            mBinding.folderRecyclerView.visibility = View.VISIBLE
                            coursewareBean.coursewares.removeAll { bean -> bean.id == coursewareId }
                            courseWareAdapter.addData(coursewareBean!!.coursewares)
                        }
                    }
                    // With pageSize 20, a reply of 13 ends loading, while exactly 20 asks for
                    // another page.
                    if (size < pageSize) {
                        //加载结束
                        courseWareAdapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        //加载完成
                        courseWareAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
                "createPersonalCourseWareOnlyFloder" -> {
                    ToastUtils.show(ResourceUtils.colorRes.getString(R.string.create_folder_success))
                    // Reloads page 1 of the current folder so the new folder appears.
                    pageNo = 1
                    viewModel.getCourseWareFolders(showFolders,showFiles,currentFolderId(),false, pageNo, pageSize)
                }
            }
        })

        // Any error discards the pending folder, so currentFolderId() falls back to the breadcrumb
        // tail.
        viewModel.errorLiveData.observe(this, Observer {
            parentId = ""
            parentName = ""
            ToastUtils.show(it.message)
        })

    }

    override fun initData() {

        setTitleBarVisible(false)
        (mBinding.folderRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        (mBinding.folderPathRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The adapters wrap the activity's own lists, so pathList edits elsewhere appear after
        // notifyDataSetChanged.
        courseWareAdapter =  FileFolderListAdapter(courseWareList)
        mBinding.folderRecyclerView.adapter = courseWareAdapter
        mBinding.folderRecyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow(), LinearLayoutManager.VERTICAL, false)

        pathAdapter = FileFolderPathListAdapter(pathList)
        mBinding.folderPathRecyclerView.adapter = pathAdapter
        mBinding.folderPathRecyclerView.layoutManager = LinearLayoutManager(requireContextOrThrow(), LinearLayoutManager.HORIZONTAL, false)

    }

    /**
     * Both back buttons and a successful move leave with RESULT_OK, so the caller cannot tell them
     * apart by result code.
     */
    private fun finishWithResultOk() {
        setResult(RESULT_OK)
        finish()
    }

    override fun getLayoutId() = R.layout.activity_filefloder

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ib_bell -> {
                finishWithResultOk()
            }
            R.id.ib_back -> {
                finishWithResultOk()
            }
            R.id.right_create_folder -> showActionPopup()
            R.id.btn_move -> {

                // A selected item wins; with none, moving is allowed only at the root, where the
                // target id is empty.
                courseWareAdapter.selectedItems.let {
                    if (it.size > 0) {
                        // A comma means a list of ids, which goes through the batch call.
                        if (coursewareId.indexOf(",") == -1) {
                            viewModel.moveCourseWareTo(courseWareAdapter.selectedItems[0].id, coursewareId)
                        } else {
                            viewModel.moveBatchTo(courseWareAdapter.selectedItems[0].id, coursewareId)
                        }
                    } else {
                        if (selectedPosition < 0) {
                            if (coursewareId.indexOf(",") == -1) {
                                viewModel.moveCourseWareTo("", coursewareId)
                            } else {
                                viewModel.moveBatchTo("", coursewareId)
                            }
                        } else {
                            // Inside a folder with nothing selected, only the move_tips message is
                            // shown and no move is sent.
                            ToastUtils.show(ResourceUtils.colorRes.getString(R.string.move_tips))
                        }
                    }
                }

            }
        }
    }

}
