/*
 * Shows the device's capsules (files) in a RecyclerView, lets the user add files through a file
 * picker, select several to send or delete, and keeps the list in step with the network actions
 * that arrive through handle. Actions that change the UI post their work with runOnUiThread, while
 * the file-receiving actions run on the calling thread and write straight to disk. A received
 * batch follows a fixed order: AllFileSendAction picks the target folder from its first byte, then
 * AllFileSendStartAction resets filePaths and creates the folder, then each file arrives as
 * FileInfoAction, FileContentAction chunks and FileFinishAction, and AllFileSendEndAction closes
 * the batch. currentSaveDir is the shared gate for that sequence: while it is empty, every file
 * action is ignored. Thumbnail paths are paired with image capsules by position in imageList, so
 * that list's order must match the order in which thumbnails arrive.
 */
package com.soldevan.uboardandroid.ui.capsule

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.activity.viewModels

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CapsuleAdapter
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.bean.CapsuleBean
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.capsule.SendClearCapsuleAction
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleAddAction
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleCloseAction
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleDeleteAction
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleListAction
import com.soldevan.uboardandroid.bean.netty.response.capsule.ResponseCapsuleOpenAction
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendAction
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendEndAction
import com.soldevan.uboardandroid.bean.netty.response.file.AllFileSendStartAction
import com.soldevan.uboardandroid.bean.netty.response.file.FileContentAction
import com.soldevan.uboardandroid.bean.netty.response.file.FileFinishAction
import com.soldevan.uboardandroid.bean.netty.response.file.FileInfoAction
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAction
import com.soldevan.uboardandroid.databinding.ActivityCapsuleBinding
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.ui.capsule.viewmodel.CapsuleViewModel
import com.soldevan.uboardandroid.utils.FileUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.StreamUtils
import com.soldevan.uboardandroid.widget.CapsuleOpenDialog
import com.soldevan.uboardandroid.widget.UploadProgressDialog
import com.soldevan.uboardandroid.widget.TipsDialog

import dagger.hilt.android.AndroidEntryPoint

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

import me.rosuh.filepicker.config.FilePickerManager

import org.greenrobot.eventbus.EventBus

@RuntimeTypeMarker
@TypeTargetMarker
@AndroidEntryPoint
class CapsuleActivity : Hilt_CapsuleActivity<ActivityCapsuleBinding>() {
    private val viewModel: CapsuleViewModel by viewModels()
    /**
     * Assigned in initView; because it is lateinit, any listener or handle branch that runs before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CapsuleAdapter
    /**
     * Created on first use in showCapsuleDetail and then reused, so its listener is registered
     * only once.
     */
    private var capsuleDetailDialog: CapsuleOpenDialog? = null
    private var confirmDialog: TipsDialog? = null
    private var progressDialog: UploadProgressDialog? = null
    private var uploadServiceIntent: Intent? = null
    /**
     * Either "", thumbnailDir or downloadDir. AllFileSendAction sets it, and it goes back to ""
     * only after a thumbnail batch ends, so after a download batch it stays downloadDir until the
     * next AllFileSendAction.
     */
    private var currentSaveDir: String = ""
    /**
     * Holds only capsules with an image suffix, in adapter order; AllFileSendEndAction pairs its
     * entries with received thumbnail paths by index.
     */
    private var imageList: MutableList<CapsuleBean> = ArrayList()
    /**
     * The single file currently being written. It is null when creating the file failed or the
     * path left the save folder, and then content chunks are dropped silently.
     */
    private var fileOutputStream: BufferedOutputStream? = null
    /**
     * The save paths of the current batch, in arrival order, including paths that were rejected.
     * It is cleared at AllFileSendStartAction.
     */
    private var filePaths: MutableList<String> = ArrayList()
    /**
     * Both folders end in "/" so a received file name can be appended directly, and downloadDir is
     * later compared by equality against currentSaveDir.
     */
    private val thumbnailDir: String =
        MyApp.instance.appDir + "/CapsuleThumbnail/"
    private val downloadDir: String =
        MyApp.instance.appDir + "/CapsuleDownload/"

    /**
     * Branches on the concrete action type. Only the IOException declared here can escape; the
     * FileInfoAction branch catches its own.
     */
    @Throws(IOException::class)
    override fun handle(action: BaseNettyAction) {
        when (action) {
            is SendClearCapsuleAction -> {
                //清空胶囊
                runOnUiThread {
                    // The whole list is gone, so the delete icon and add button are hidden and
                    // setupFooterView empties the adapter and shows the add placeholder. The
                    // button then stays hidden because resetToNormalMode only shows it when items
                    // exist.
                    mBinding.layoutDelete.visibility = View.GONE
                    mBinding.btnAdd.visibility = View.GONE

                    setupFooterView()

                    resetToNormalMode()
                }
            }
            is ResponseCapsuleOpenAction -> {
                //打开单个胶囊
                runOnUiThread {
                    showCapsuleDetail(action.capsuleBean)
                }
            }
            is ResponseCapsuleCloseAction -> {
                //关闭单个胶囊
                runOnUiThread {
                    capsuleDetailDialog?.dismiss()
                }
            }
            is ResponseCapsuleDeleteAction -> {
                //删除单个胶囊
                runOnUiThread {
                    // Removes every item whose name and suffix both match, so duplicates go
                    // together; an explicit iterator is needed to remove while looping.
                    val iterator = mAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val datum = iterator.next()
                        if (datum.fileName == action.capsuleBean.fileName && datum.fileSuffix == action.capsuleBean.fileSuffix) {
                            iterator.remove()
                        }
                    }
                    mAdapter.notifyDataSetChanged()

                    // When the last item is gone, the screen falls back to the same empty state as
                    // a full clear.
                    if (mAdapter.data.size <= 0) {
                        mBinding.layoutDelete.visibility = View.GONE
                        mBinding.btnAdd.visibility = View.GONE
                        setupFooterView()
                    }

                    resetToNormalMode()
                }
            }
            is ResponseCapsuleAddAction -> {
                //添加胶囊
                runOnUiThread {
                    mBinding.layoutDelete.visibility = View.VISIBLE
                    //添加单个
                    mAdapter.addData(action.capsuleBean)
                    // Lowercasing with Locale.ROOT makes ".JPG" match ".jpg" whatever the device
                    // language.
                    when (action.capsuleBean.fileSuffix.lowercase(Locale.ROOT)) {
                        ".jpg", ".png", ".jpeg", ".gif", ".bmp" -> {
                            // imageList is rebuilt from the whole adapter list, not just extended,
                            // so its order keeps matching adapter order before thumbnails are
                            // requested again.
                            imageList.clear()
                            for (datum in mAdapter.data) {
                                when (datum.fileSuffix.lowercase(Locale.ROOT)) {
                                    ".jpg", ".png", ".jpeg", ".gif", ".bmp" ->
                                        imageList.add(datum)
                                }
                            }

                            if (imageList.size > 0)
                                viewModel.loadCapsules(imageList)
                        }
                    }

                    resetToNormalMode()
                }
            }
            is ResponseCapsuleListAction -> {
                //获取胶囊列表
                runOnUiThread {
                    mBinding.layoutDelete.visibility = View.VISIBLE

                    // While multi-select is active the add button stays hidden, so a list refresh
                    // does not bring it back mid-selection.
                    if (mAdapter.isSelectMode)
                        mBinding.btnAdd.visibility = View.GONE
                    else
                        mBinding.btnAdd.visibility = View.VISIBLE

                    // An empty reply leaves the current adapter contents as they are.
                    if (action.list.size > 0) {
                        mAdapter.data.clear()
                        mAdapter.setList(action.list)

                        imageList.clear()
                        for (datum in action.list) {
                            when (datum.fileSuffix.lowercase(Locale.ROOT)) {
                                ".jpg", ".png", ".jpeg", ".gif", ".bmp" ->
                                    imageList.add(datum)
                            }
                        }

                        if (imageList.size > 0)
                            viewModel.loadCapsules(imageList)
                    }
                }
            }
            is SendFilePartAction -> {
                //发送数据块
                viewModel.startCapsule()
            }
            is AllFileSendAction -> {
                // The first byte of the payload chooses the folder; any other value leaves
                // currentSaveDir as it was, which may still be a folder from an earlier batch.
                if (action.data[0] == 0xA1.toByte()) {
                    //封面下载
                    currentSaveDir = thumbnailDir
                } else if (action.data[0] == 0xA2.toByte()) {
                    //文件下载
                    currentSaveDir = downloadDir
                }
            }
            is AllFileSendStartAction -> {
                //重置文件路径临时存储容器
                if (currentSaveDir == "")
                    return

                // Runs only when a folder is set, so a batch with no known folder does not disturb
                // the paths of the last batch.
                filePaths.clear()

                //存储目录不存在
                if (!FileUtils.instance.isExistingDirectory(currentSaveDir)) {
                    // If the folder cannot be created, the batch still goes on; later file writes
                    // then fail in FileInfoAction and leave fileOutputStream null.
                    if (!FileUtils.instance.ensureDirectory(currentSaveDir)) {
                        //目录创建失败
                        return
                    }
                }
            }
            is FileInfoAction -> {
                //文件开始
                if (currentSaveDir == "")
                    return

                // The incoming name is appended as is. The path is recorded before it is checked,
                // so filePaths keeps one entry per FileInfoAction and positions stay aligned with
                // imageList.
                val path = currentSaveDir + action.infoName
                filePaths.add(path)

                try {
                    val file = File(path)
                    val basePath = File(currentSaveDir).canonicalPath + File.separator
                    // Canonical paths resolve ".." and links. A name such as "../x.jpg" resolves
                    // outside the folder, fails the prefix test and gets no stream. The trailing
                    // separator stops a sibling folder such as "CapsuleThumbnailX" from passing.
                    if (!file.canonicalPath.startsWith(basePath)) {
                        fileOutputStream = null
                        return
                    }
                    // An existing file is deleted so the append-mode stream below starts from an
                    // empty file rather than adding to old content.
                    if (file.exists()) {
                        file.delete()
                    } else {
                        file.createNewFile()
                    }

                    // Opened in append mode, so each FileContentAction chunk is added after the
                    // previous one until FileFinishAction closes it.
                    fileOutputStream = BufferedOutputStream(
                        FileOutputStream(
                            file,
                            true
                        )
                    )
                } catch (ioe: IOException) {
                    // Clearing the stream makes the following chunks for this file no-ops instead
                    // of writing to the previous file's stream.
                    fileOutputStream = null
                    ioe.printStackTrace()
                }
            }
            is FileContentAction -> {
                if (currentSaveDir == "")
                    return

                // Writes on the calling thread, buffered; the bytes reach disk when
                // FileFinishAction closes the stream.
                fileOutputStream?.write(action.data)
            }
            is FileFinishAction -> {
                if (currentSaveDir == "")
                    return

                // The field is not cleared after closing; the next FileInfoAction replaces it.
                fileOutputStream?.let { StreamUtils.instance.closeStream(it) }
            }
            is AllFileSendEndAction -> {
                //全文件接收完成
                if (currentSaveDir == "")
                    return

                // A download batch only closes the progress dialog and shows the folder in a
                // toast; the file list is not touched.
                if (currentSaveDir == downloadDir) {
                    progressDialog?.dismiss()
                    ToastUtils.show(ResourceUtils.getString(R.string.capsule_download_finish) + downloadDir)
                } else {
                    // filePaths is copied before the gate is cleared and before the UI post, so
                    // the mapping uses this batch's paths even if a new batch clears the list
                    // first.
                    val paths = ArrayList(filePaths)
                    setCurrentSaveDir("")
                    runOnUiThread {
                        //封面文件下载
                        for (m in 0 until minOf(imageList.size, paths.size)) {
                            // Pairs by position, up to the shorter list: with imageList [a.jpg,
                            // b.png] and paths [.../a.jpg, .../b.png], a gets the first path and b
                            // the second, and an extra path or image is left unpaired.
                            when (imageList[m].fileSuffix.lowercase(Locale.ROOT)) {
                                ".jpg", ".png", ".jpeg", ".gif", ".bmp" ->
                                    imageList[m].filePath = paths[m]
                            }
                        }

                        // The new paths are copied onto adapter items matched by file name only,
                        // so two capsules with the same name and different suffixes both receive
                        // the last matching path.
                        for (index in mAdapter.data.indices) {
                            for (m in imageList.indices) {
                                if (mAdapter.data[index].fileName == imageList[m].fileName) {
                                    mAdapter.data[index].filePath = imageList[m].filePath
                                }
                            }
                        }

                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_capsule
    }

    override fun initData() {
        // Binds this activity as the layout's click handler, so views declared with it route to
        // onClick.
        mBinding.click = this
        ArrayList<CapsuleBean>()
    }

    override fun initListener() {
        // A tap toggles selection in multi-select mode; otherwise it opens the capsule's details.
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(ad: BaseQuickAdapter<*, *>, v: View, i: Int) {
                if (mAdapter.isSelectMode) {
                    //选择多个胶囊
                    mAdapter.data[i].isSelect = !mAdapter.data[i].isSelect

                    mBinding.tvSelectNum.text =
                        ResourceUtils.getFormatString(R.string.capsule_selected,
                            mAdapter.selectedItems.size)

                    // The label offers "deselect all" only when every item is selected, and
                    // "select all" in every other case.
                    if (mAdapter.selectedItems.size == mAdapter.data.size) {
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_deselect)
                    } else {
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)
                    }

                    mAdapter.notifyDataSetChanged()
                } else {
                    //查看胶囊详情
                    showCapsuleDetail(mAdapter.data[i])

                    // The detail dialog is shown locally first, then the view model is told which
                    // capsule was opened.
                    viewModel.updateCapsule(mAdapter.data[i])
                }
            }
        })
        mAdapter.setOnItemLongClickListener(object : OnItemLongClickListener {
            override fun onItemLongClick(ad: BaseQuickAdapter<*, *>, v: View, i: Int): Boolean {
                //进入多选模式
                if (!mAdapter.isSelectMode) {
                    mBinding.layoutToolbar.visibility = View.GONE
                    mBinding.layoutSelect.visibility = View.VISIBLE

                    mAdapter.data[i].isSelect = true
                    mAdapter.isSelectMode = true

                    mBinding.tvSelectNum.text = ResourceUtils.getFormatString(R.string.capsule_selected,
                        mAdapter.selectedItems.size)

                    if (mAdapter.selectedItems.size == mAdapter.data.size) {
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_deselect)
                    } else {
                        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)
                    }

                    mBinding.layoutFileoperation.visibility = View.VISIBLE
                    mBinding.btnAdd.visibility = View.GONE
                }
                return true
            }

        })
        mBinding.refreshLayout.setOnRefreshListener {
            // Pull-to-refresh keeps multi-select on but drops the whole selection and resets the
            // count and label.
            if (mAdapter.isSelectMode) {
                mAdapter.isAllSelected = false
                mBinding.tvSelectNum.text =
                    ResourceUtils.getFormatString(R.string.capsule_selected,
                        mAdapter.selectedItems.size)
                mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)
            }
            // The view model is asked through stopCapsule after the refresh is finished, the same
            // call initView makes on start, and its reply is expected to arrive later as
            // ResponseCapsuleListAction.
            it.finishRefresh(1000)
            //刷新列表
            viewModel.stopCapsule()
        }
    }

    override fun initObserver() {}

    override fun initView() {
        setStatusBarVisible(false)
        // The adapter must exist before setupFooterView, which clears it and sets its empty view.
        mAdapter = CapsuleAdapter()
        mBinding.recyclerView.adapter = mAdapter

        setupFooterView()

        viewModel.stopCapsule()

        // The upload service is started here and stopped in onDestroy, so it lives as long as this
        // activity.
        uploadServiceIntent = Intent(this, UploadFileService::class.java)
        startService(uploadServiceIntent)
    }

    private fun resetToNormalMode() {
        mBinding.layoutToolbar.visibility = View.VISIBLE
        mBinding.layoutSelect.visibility = View.GONE
        mBinding.layoutFileoperation.visibility = View.GONE

        // The add button is only shown, never hidden, here; callers that empty the list hide it
        // themselves before calling.
        if (mAdapter.data.size > 0)
            mBinding.btnAdd.visibility = View.VISIBLE

        mAdapter.isSelectMode = false
        mAdapter.isAllSelected = false
        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)
    }

    private fun addFile(filePath: String) {
        var isExist = false
        for (datum in mAdapter.data) {
            // Duplicates are judged by name alone: with "photo.jpg" in the list, adding
            // ".../photo.png" is refused with the capsule_add_fail toast.
            if (datum.fileName == getFileNameWithoutExtension(filePath)) {
                isExist = true
            }
        }

        if (!isExist) {
            val fileName = getFileNameWithoutExtension(filePath)
            val fileSuffix = getFileExtension(filePath)

            // Only a path that gives both an empty name and an empty suffix is refused, such as
            // "notes" with no "/" or "."; ".../.hidden" gives name "" and suffix ".hidden" and is
            // still added.
            if (TextUtils.isEmpty(fileName) && TextUtils.isEmpty(fileSuffix)) {
                ToastUtils.show(ResourceUtils.getString(R.string.capsule_add_error))
                return
            }

            mBinding.layoutDelete.visibility = View.VISIBLE
            mBinding.btnAdd.visibility = View.VISIBLE

            //添加文件
            mAdapter.addData(CapsuleBean(fileName, filePath, fileSuffix))
            // The file is added to the list, handed to the view model and posted on EventBus under
            // "sendFile" as a one-item list, each time as a separate CapsuleBean built from the
            // same values.
            viewModel.uploadCapsule(CapsuleBean(fileName, filePath, fileSuffix))

            val capsuleList: MutableList<CapsuleBean> = ArrayList()
            capsuleList.clear()
            capsuleList.add(CapsuleBean(fileName, filePath, fileSuffix))

            //发送数据块
            EventBus.getDefault().post(
                EventMessage("sendFile",
                    capsuleList)
            )
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.capsule_add_fail))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.layout_back -> {
                finish()
            }
            // Toggles between selecting all and none, based on whether every item is selected
            // right now.
            R.id.tv_select_all -> {
                //全选/取消全选
                if (mAdapter.selectedItems.size == mAdapter.data.size) {
                    mAdapter.isAllSelected = false

                    mBinding.tvSelectNum.text =
                        ResourceUtils.getFormatString(R.string.capsule_selected,
                            mAdapter.selectedItems.size)
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)
                } else {
                    mAdapter.isAllSelected = true

                    mBinding.tvSelectNum.text =
                        ResourceUtils.getFormatString(R.string.capsule_selected,
                            mAdapter.selectedItems.size)
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_deselect)
                }
            }
            // Opens the progress dialog with an empty value before sending; progress events then
            // update it through onReceiveEvent.
            R.id.layout_send -> {
                //发送
                updateProgress("")

                viewModel.sendCapsules(mAdapter.selectedItems)

                resetToNormalMode()
            }
            R.id.layout_delete_file -> {
                //删除选中项
                if (mAdapter.selectedItems.size == mAdapter.data.size) {
                    // When every item is selected, deleting works like a full clear: the view
                    // model is told to clear, and the screen goes to the empty state without
                    // waiting for a reply.
                    viewModel.refreshCapsules()

                    mBinding.layoutDelete.visibility = View.GONE
                    mBinding.btnAdd.visibility = View.GONE

                    setupFooterView()

                    resetToNormalMode()
                } else {
                    // For a partial delete the selected items are passed to the view model first,
                    // then removed locally while the screen stays in multi-select.
                    viewModel.saveCapsules(mAdapter.selectedItems)

                    val iterator = mAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        if (item.isSelect) {
                            iterator.remove()
                        }
                    }

                    mBinding.tvSelectNum.text =
                        ResourceUtils.getFormatString(R.string.capsule_selected,
                            mAdapter.selectedItems.size)
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.capsule_all_select)

                    mAdapter.notifyDataSetChanged()
                }
            }
            R.id.layout_delete -> {
                //删除
                showConfirmDialog()
            }
            R.id.tv_cancel -> {
                //取消
                resetToNormalMode()
            }
            R.id.btn_add -> {
                // The same request code is used by the footer button; either way the result comes
                // back in onActivityResult.
                FilePickerManager.from(this).b().forResult(REQUEST_FILE_PICKER)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Every picked path goes through addFile, so each is checked for duplicates, added and
            // uploaded on its own.
            REQUEST_FILE_PICKER -> if (resultCode == RESULT_OK) {
                for (value in FilePickerManager.obtainData()) {
                    addFile(value)
                }
            }
        }
    }

    fun showCapsuleDetail(item: CapsuleBean) {
        // The "close" action from the dialog asks the view model to delete the capsule; any action
        // closes the dialog.
        if (capsuleDetailDialog == null) {
            capsuleDetailDialog = CapsuleOpenDialog(requireContextOrThrow())
            capsuleDetailDialog?.setListener { action, capsuleBean ->
                if (action == "close") {
                    viewModel.deleteCapsule(capsuleBean)
                }
                capsuleDetailDialog?.dismiss()
            }
        }
        capsuleDetailDialog?.showItem(item)
    }

    private fun showConfirmDialog() {
        // The dialog and its listener are built once; confirming clears everything through the
        // view model and shows the empty state.
        if (confirmDialog == null) {
            confirmDialog =
                TipsDialog(this)
            confirmDialog?.setListener {
                viewModel.refreshCapsules()

                mBinding.layoutDelete.visibility = View.GONE
                mBinding.btnAdd.visibility = View.GONE

                setupFooterView()
            }
        }
        // Texts and the red button style are applied on every call, not only when the dialog is
        // first built.
        confirmDialog?.setMessageAndButtons(
            R.string.tip,
            R.string.cancel,
            R.string.ensure
        )
        confirmDialog?.setButtonBackground(
            ResourceUtils.getDrawable(R.drawable.shape_btn_delete),
            Color.parseColor("#D5383A")
        )
    }

    private fun updateProgress(progress: String) {
        // One dialog is reused for all progress updates.
        if (progressDialog == null) {
            progressDialog = UploadProgressDialog(requireContextOrThrow())
        }

        progressDialog?.showProgress(progress)
    }

    override fun onReceiveEvent(msg: EventMessage) {
        when (msg.code) {
            "progress" -> {
                // The data is cast to String, so a "progress" message carrying any other type
                // throws ClassCastException.
                val progress = msg.data as String
                updateProgress(progress)
                // Only the exact string "100" counts as done; "100.0" or "99.9" keep the dialog
                // open.
                if (progress == "100") {
                    progressDialog?.dismiss()
                    ToastUtils.show(ResourceUtils.getString(R.string.capsule_upload_success))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uploadServiceIntent?.let { stopService(it) }
    }

    fun getCapsuleDetailDialog(): CapsuleOpenDialog? {
        return capsuleDetailDialog
    }

    fun setCurrentSaveDir(saveDir: String) {
        this.currentSaveDir = saveDir
    }

    /**
     * Returns the live list, not a copy, so callers see it change when the next batch clears it.
     */
    fun getFilePaths(): List<String> {
        return filePaths
    }

    fun getImageList(): List<CapsuleBean> {
        return imageList
    }

    fun getFileExtension(filePath: String): String {
        // Takes the first "." of the file name, not the last, and keeps the dot, matching the ".jpg"
        // form used in the suffix checks. Returns "" when there is no dot.
        val lastDotIndex = filePath.indexOf(".", filePath.lastIndexOf("/") + 1)

        // 检查点号是否存在
        return if (lastDotIndex != -1) {
            // "/sd/a.tar.gz" gives ".tar.gz" and "/sd/.hidden" gives ".hidden".
            filePath.substring(lastDotIndex)
        } else {
            ""
        }
    }

    fun getFileNameWithoutExtension(filePath: String): String {
        // Returns "" unless the path contains "/", with the name taken between the last "/" and the
        // first "." after it, or the whole file name when it has no ".".
        val startIndex = filePath.lastIndexOf("/")
        val endIndex = filePath.indexOf(".", startIndex + 1)

        return if (startIndex != -1) {
            // "/sd/a.tar.gz" gives "a", and "/sd/.hidden" gives "" because the dot directly
            // follows the slash.
            filePath.substring(startIndex + 1, if (endIndex != -1) endIndex else filePath.length)
        } else {
            ""
        }
    }

    private fun setupFooterView() {
        // Setting a null list empties the adapter, so the inflated view shows as the empty view
        // with an add button.
        mAdapter.setList(null)
        //FooterView
        val footerView: View = layoutInflater.inflate(
            R.layout.view_capsule_add, mBinding.recyclerView,
            false
        )
        // A new view is inflated on each call; the !! throws if the layout has no btn_add_capsule.
        val buttonAdd = footerView.findViewById<ImageView>(R.id.btn_add_capsule)!!
        buttonAdd.setOnClickListener { v ->
            FilePickerManager.from(this).b().forResult(REQUEST_FILE_PICKER)
        }
        mAdapter.setEmptyView(footerView)
    }

    companion object {
        /**
         * Lets onActivityResult tell the file picker's result from other results.
         */
        private const val REQUEST_FILE_PICKER = 10401
    }
}
