/*
 * Shows the user's cloud coursewares in four lists chosen by curRequestType, with a folder
 * breadcrumb, page-by-page loading, a multi-select mode and an operation dialog for each list.
 * User actions only set fields and call CloudViewModel. Every result comes back as a Data keyed by
 * action to the private observer, which replaces or appends the list depending on pageNum and
 * extends the breadcrumb from currentFolderId and currentFolderName. Downloads run in two steps: a
 * tap or dialog sets the download flags, downLoadUrl and nowSelectedCourseWareBean and requests an
 * OSS token, then the token handler signs the object keys and schedules them with
 * DownloadTaskManager. Share results likewise read the channel, name and password that the share
 * dialog stored before its request.
 */
package com.soldevan.uboardandroid.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.adapter.CoursewareListAdapter
import com.soldevan.uboardandroid.adapter.FileFolderPathListAdapter
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.base.delayObservable
import com.soldevan.uboardandroid.base.navigateFragmentForResult
import com.soldevan.uboardandroid.base.navigateFragmentTo
import com.soldevan.uboardandroid.base.navigateTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.FileFolderPathBean
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.databinding.FragmentCloudBinding
import com.soldevan.uboardandroid.listener.TypeTargetMarker
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivity
import com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel
import com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel
import com.soldevan.uboardandroid.ui.scan.ScanActivity
import com.soldevan.uboardandroid.ui.search.SearchActivity
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.DisplayUtils
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.utils.TimeUtils
import com.soldevan.uboardandroid.widget.CenteredDialog
import com.soldevan.uboardandroid.widget.CloudToolsPopup
import com.soldevan.uboardandroid.widget.CourseTypePopup
import com.soldevan.uboardandroid.widget.CourseWareFolderShareDialog
import com.soldevan.uboardandroid.widget.CourseWareShareDialog
import com.soldevan.uboardandroid.widget.CoursewareCollectDialog
import com.soldevan.uboardandroid.widget.CoursewareFollowDialog
import com.soldevan.uboardandroid.widget.CoursewareOperationDialog
import com.soldevan.uboardandroid.widget.RenameCoursewareDialog
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXTextObject
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.io.File
import java.security.SecureRandom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import org.greenrobot.eventbus.EventBus

/** CloudCoursewareCheck takes the fragment's observer under this name. */
typealias DataObserver = CloudFragment.DataObserver

/**
 * Cloud courseware list with a folder breadcrumb, paging, selection mode and per-type operation
 * dialogs. The layout is scaled by width through AutoSize.
 *
 * Every view model result for this screen reaches this fragment through the observer below. Paging
 * and folder state (pageNum, currentFolderId, currentFolderName) live in fields, so each handler
 * reads them as they were when the result arrives, not when it was requested.
 */
@TypeTargetMarker
@AndroidEntryPoint
class CloudFragment : Hilt_CloudFragment<FragmentCloudBinding>(), CustomAdapt {

    /**
     * Injected at creation, then replaced in the getAliyunToken handler by a client built from
     * each fresh STS token. Signing happens right after that replacement, so it uses the
     * credentials of the token that just arrived.
     */
    @Inject
    lateinit var ossClient: OSS

    /**
     * Scoped to this fragment by viewModels(). Its liveData, uiChangeLiveData and errorLiveData
     * are observed in initListener.
     */
    val viewModel by viewModels<CloudViewModel>()

    /**
     * Rebuilt on every showChooseCoursewareTypeDialog call, because the popup takes the current
     * title text as a constructor argument.
     */
    private var chooseCoursewareTypeDialog: CourseTypePopup? = null

    /**
     * Created on the first showPopMenu call and reused afterwards, so its listener is registered
     * once.
     */
    private var addPopupWindow: CloudToolsPopup? = null

    /**
     * Holds the loaded courseware pages. It is created in initData, so every listener and result
     * handler that touches it needs initData to have run first.
     */
    lateinit var mAdapter: CoursewareListAdapter

    /**
     * Breadcrumb entries. Index 0 is the root entry with an empty id. The trims in the delete,
     * rename, unshare and type-switch paths keep only entries whose id is empty, so the root
     * survives them.
     */
    lateinit var mPathAdapter: FileFolderPathListAdapter

    /**
     * Name of the courseware being shared, stored by the share dialog and read when the
     * sharePersonalCourseWare result arrives.
     */
    var shareFile: String = ""
    /**
     * Empty when sharing without a password, otherwise the six-character code from
     * generateRandomCode. The same value goes to the share request and into the composed share
     * text.
     */
    var sharePassWord: String = ""

    /**
     * One-based page number. Load-more increments it before requesting, and every reload sets it
     * to 1. Each list handler replaces the adapter data when it reads 1 and appends otherwise.
     */
    var pageNum = 1
    /**
     * Page length sent with every request. A returned page shorter than this ends load-more.
     */
    val pageSize: Int = 20
    /**
     * Selected list: 1 all_courseware, 2 oss_courseware, 3 my_ok_courseware, 4
     * read_one_courseware, as set by the type popup. It picks the load request, the operation
     * dialog, the empty layout and the refresh call.
     */
    var curRequestType = 1

    /**
     * True from entering select mode through iv_select until exitSelectMode. While it is set, item
     * taps toggle selection instead of opening the item.
     */
    var selecting = false
        private set

    /**
     * Type value chosen in the share dialog. It is sent with the share request and passed to the
     * QR code screen under the "time" key.
     */
    var isSelectType: Int = 0

    /**
     * True only from downloadSelected. It makes the token handler schedule every selected item
     * instead of nowSelectedCourseWareBean.
     */
    var isDownloadAll: Boolean = false

    /**
     * True when the download starts from tapping a courseware that has no local file or no server
     * timestamp. Dialog and batch downloads set it false.
     */
    var isInitiativeDownLoad: Boolean = false

    /**
     * Passed to DownloadTaskManager.scheduleDownload. For a single item it also decides whether a
     * downloadNumber event of 1 is posted. Dialog and batch downloads set it true, and item-tap
     * downloads set it false.
     */
    var isDownLoadLocal: Boolean = false

    /**
     * Object key that the single-item branch of the token handler signs. It must be set before
     * getAliyunTempAcessToken is called.
     */
    var downLoadUrl: String = ""

    /**
     * Operation dialog for list type 1, created on first use and reused. Its listener acts on the
     * bean the dialog passes back, not on the item it was created with.
     */
    var myOperationDialog: CoursewareOperationDialog? = null
        private set

    /**
     * Operation dialog for list type 2, created on first use and reused.
     */
    var ossOperationDialog: CourseWareShareDialog? = null
        private set

    /**
     * Share dialog used by the type 1, 2 and 3 operation dialogs. It is created once and then
     * shown with each new item.
     */
    var shareOperationDialog: CourseWareFolderShareDialog? = null
        private set

    /**
     * Operation dialog for list type 3, created on first use and reused.
     */
    var okOperationDialog: CoursewareCollectDialog? = null
        private set

    /**
     * Operation dialog for list type 4, created on first use and reused.
     */
    var readOneOperationDialog: CoursewareFollowDialog? = null
        private set

    /**
     * Rename dialog, created on first use. Its listener sends the request only for a non-empty
     * name.
     */
    private var renameCoursewareDialog: RenameCoursewareDialog? = null

    /**
     * Set just before the rename request and read by the renamePersonalCourseWare handler to
     * update the download task. As a lateinit property, reading it before any rename throws.
     */
    lateinit var renameId: String

    /**
     * New name paired with renameId. The handler stores it as the task's file name with ".ubc"
     * appended.
     */
    lateinit var renameString: String

    /**
     * Created by the first showLoadingDialog call and reused. DataObserver and the error observer
     * dismiss it.
     */
    var loadingDialog: CenteredDialog? = null
        private set

    /**
     * Courseware that the single-item download and the timestamp check act on. It must be set
     * before either request is sent.
     */
    var nowSelectedCourseWareBean: CourseWareBean = CourseWareBean()

    /**
     * Composed share text made of the user line, the name line, the short link and an optional
     * password, not a courseware name. It is sent to WeChat or copied to the clipboard.
     */
    var courseWareName: String = ""

    /**
     * Share channel key from the share dialog. The values qrcode, wechat, link and moments select
     * the action in the share result handler.
     */
    var share_courseWareName: String = ""

    /**
     * Folder whose contents are listed. An empty value means the root, which makes refresh and
     * resume call refreshData instead of reloading a folder.
     */
    var currentFolderId = ""

    /**
     * Name for the breadcrumb entry that the list handlers add. Breadcrumb taps leave it empty,
     * which stops a new entry from being added.
     */
    var currentFolderName: String = ""

    /**
     * Include flag passed to getPersonalCourseWareFloder. List type 2 and cancelled public shares
     * set it true, and the type 1 resets set it false.
     */
    var isIncludeFolder = false

    /**
     * Second include flag for the same request. Every assignment in this class sets it false.
     */
    var isIncludeChildCourseWare = false

    /**
     * Connectivity subscription made in onResume and disposed in onPause, so only one is active
     * while the fragment is resumed.
     */
    private var networkDisposable: Disposable? = null

    /**
     * Set in onPause so that the next onResume reloads the current list once. The first resume
     * skips that reload and leaves the first load to initView.
     */
    private var hasVisited = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_cloud
    }

    /**
     * Design width for AutoSize. Together with isBaseOnWidth it scales the layout to the phone's
     * width level.
     */
    override fun getSizeInDp(): Float {
        return DisplayUtils.getPhoneWidthLevel().toFloat()
    }

    /**
     * Applies the AutoSize density before the views are used, binds click handling to onClick and
     * initialises DownloadTaskManager. It loads page 1 of the root list only when the "phone"
     * string read from SharedPrefs is not the empty string.
     */
    override fun initView() {
        val screenWidth: Float = DisplayUtils.getPhoneWidthLevel().toFloat()
        AutoSizeCompat.autoConvertDensity(resources, screenWidth, true)
        mBinding.setClick(this)
        DownloadTaskManager.init(requireContext())

        if (SharedPrefs.readString("phone") != "") {
            viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
        }
    }


    /**
     * Wires the adapters: load-more, the more button and select box inside items, item taps,
     * breadcrumb taps and pull-to-refresh. Each handler only changes fields and sends a request,
     * and observer updates the list later.
     */
    override fun initObserver() {
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request, so the result handler, which reads pageNum on
            // arrival, sees a value above 1 and appends. Example: after page 1 of 20 items, the
            // next request asks for page 2.
            pageNum++
            when (curRequestType) {
                // Types 1 and 2 both page through the root-level folder request with the current
                // include flags.
                1 -> {
                    viewModel.getPersonalCourseWareFloder(
                        isIncludeFolder,
                        isIncludeChildCourseWare,
                        false,
                        pageNum,
                        pageSize
                    )
                }
                2 -> {
                    viewModel.getPersonalCourseWareFloder(
                        isIncludeFolder,
                        isIncludeChildCourseWare,
                        false,
                        pageNum,
                        pageSize
                    )
                }
                3 -> {
                    // Type 3 pages the list that the getPersonalCourseWareInfo handler fills, and
                    // type 4 pages the followed list.
                    viewModel.getPersonalCourseWareInfo(pageNum, pageSize)
                }
                4 -> {
                    viewModel.getPersonalFllowCourseWare(pageNum, pageSize)
                }
            }
        }
        // The more button opens the operation dialog for the current list type. The select box
        // toggles the item and updates the counters.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btnMore) {
                when (curRequestType) {
                    1 -> {
                        showMyCourseWareOperationDialog(mAdapter.getItem(position))
                    }
                    2 -> {
                        showOssCourseWareOperationDialog(mAdapter.getItem(position))
                    }
                    3 -> {
                        showMyOkCourseWareOperationDialog(mAdapter.getItem(position))
                    }
                    4 -> {
                        showReadOneCourseWareOperationDialog(mAdapter.getItem(position))
                    }
                }
            } else if (view.id == R.id.layout_select) {
                // Toggles the box's selected state and mirrors it into the item's isSelect, which
                // getSelectedItems reads.
                val state = view.isSelected
                view.isSelected = !state
                mAdapter.data[position].isSelect = view.isSelected
                mAdapter.notifyItemChanged(position)
                mBinding.tvSelectNum.setText(
                    ResourceUtils.getQuantityString(
                        R.string.selected_number,
                        mAdapter.getSelectedItems().size
                    )
                )
                // The label switches to unselected only when every loaded item is selected.
                // Example: 20 of 20 shows unselected, and 19 of 20 shows select all.
                if (mAdapter.getSelectedItems().size == mAdapter.data.size) {
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.unselected)
                } else {
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.select_all)
                }
                // The download bar in MainMenuActivity shows when any selected item has
                // coursewareType 2, the type that item taps open as a folder. The cast requires
                // the host activity to be a MainMenuActivity.
                var hasDownLoad = false
                for (item in mAdapter.data) {
                    if (item.coursewareType == 2 && item.isSelect) {
                        hasDownLoad = true
                    }
                }
                (activity as MainMenuActivity).setDownloadLayoutVisible(hasDownLoad)
            }
        }
        // Outside select mode a tap opens a folder (type 2) or opens or fetches a courseware (type
        // 0). In select mode it toggles selection.
        mAdapter.setOnItemClickListener { _, view, position ->
            if (!selecting && mAdapter.data[position].coursewareType == 2) {
                // The folder id and name are stored first. The breadcrumb entry is added only when
                // the page-1 result arrives, by the list handler.
                currentFolderId = mAdapter.data[position].id
                currentFolderName = mAdapter.data[position].coursewareName
                pageNum = 1
                // This overload takes the folder id. pageNum was reset to 1, so the result
                // replaces the list.
                viewModel.getPersonalCourseWareFloder(
                    mAdapter.data[position].id,
                    false,
                    pageNum,
                    pageSize
                )
            } else if (!selecting && mAdapter.data[position].coursewareType == 0) {
                val courseWareBean = mAdapter.data[position]
                nowSelectedCourseWareBean = courseWareBean
                // The loading dialog closes on the next DataObserver or error event.
                showLoadingDialog()
                // A local copy is looked up in the download storage dir under id plus name plus
                // .ubc. For id 7 and name Math, that file is 7Math.ubc.
                val destFile = File(
                    DownloadTaskManager.getStorageDir(),
                    courseWareBean.id + courseWareBean.coursewareName + ".ubc"
                )
                // With a local file, the server timestamp decides whether to reuse it. Without
                // one, the token request starts a download with isDownLoadLocal false.
                if (destFile.exists()) {
                    viewModel.getPersonalCourseWareTimestampById(courseWareBean.id)
                } else {
                    val bean = mAdapter.data[position]
                    isDownloadAll = false
                    isInitiativeDownLoad = true
                    isDownLoadLocal = false
                    downLoadUrl = bean.coursewareUrl
                    nowSelectedCourseWareBean = bean
                    viewModel.getAliyunTempAcessToken()
                }

            } else if (selecting) {
                // Same toggle as the select box, so in select mode a tap anywhere on the row
                // selects it.
                val state = view.isSelected
                view.isSelected = !state
                mAdapter.data[position].isSelect = view.isSelected
                mAdapter.notifyItemChanged(position)
                mBinding.tvSelectNum.text = ResourceUtils.getQuantityString(
                    R.string.selected_number,
                    mAdapter.getSelectedItems().size
                )
                if (mAdapter.getSelectedItems().size == mAdapter.data.size) {
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.unselected)
                } else {
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.select_all)
                }
                var hasDownLoad = false
                for (item in mAdapter.data) {
                    if (item.coursewareType == 2 && item.isSelect) {
                        hasDownLoad = true
                    }
                }
                (activity as MainMenuActivity).setDownloadLayoutVisible(hasDownLoad)
            }
        }

        // Jumps back to the tapped breadcrumb level. currentFolderName is cleared so the list
        // handler adds no new entry for a level that is already shown.
        mPathAdapter.setOnItemClickListener { _, _, position ->
            currentFolderName = ""
            pageNum = 1
            val id = mPathAdapter.data[position].id
            currentFolderId = id
            val size = mPathAdapter.data.size
            // drop every path entry after the clicked one
            if (position + 1 < size) {
                // Removing at position + 1 repeatedly shifts the next entry into that slot.
                // Example: with 4 entries and a tap on index 1, index 2 is removed twice, leaving
                // entries 0 and 1.
                for (pos in position + 1 until size) {
                    mPathAdapter.data.removeAt(position + 1)
                }
            }
            // An empty id is the root entry, so the root-level request runs. For list type 2 the
            // folder flag is set true at the root and false inside a folder.
            if (TextUtils.isEmpty(id)) {
                if (curRequestType == 2) {
                    isIncludeFolder = true
                }
                viewModel.getPersonalCourseWareFloder(
                    isIncludeFolder,
                    isIncludeChildCourseWare,
                    false,
                    pageNum,
                    pageSize
                )
            } else {
                if (curRequestType == 2) {
                    isIncludeFolder = false
                }
                // Lists the tapped folder from page 1.
                viewModel.getPersonalCourseWareFloder(isIncludeChildCourseWare, isIncludeFolder, id, false, pageNum, pageSize)
            }
            mPathAdapter.notifyDataSetChanged()
        }

        // Pull-to-refresh clears any selection, then reloads page 1 of the root list or of the
        // open folder.
        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            if (mAdapter.isSelectMode) {
                mAdapter.selectAll(false)
                mBinding.tvSelectNum.text = ResourceUtils.getQuantityString(
                    R.string.selected_number,
                    mAdapter.getSelectedItems().size
                )
                mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.select_all)
            }
            // finishRefresh(1000) ends the refresh indicator after a 1000 ms delay, without
            // waiting for the result.
            refreshLayout.finishRefresh(1000)
            if (TextUtils.isEmpty(currentFolderId)) {
                refreshData()
            } else {
                pageNum = 1
                viewModel.getPersonalCourseWareFloder(isIncludeChildCourseWare, isIncludeFolder, currentFolderId, false, pageNum, pageSize)
            }
        }

    }

    /**
     * Creates the dialog once and shows it again on later calls.
     */
    fun showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = CenteredDialog(mContext)
        }
        loadingDialog?.show()
    }

    /**
     * Type 1 actions are delete, rename, download, move and share. Move returns through
     * onActivityResult, and the other requests return through observer.
     */
    fun showMyCourseWareOperationDialog(item: CourseWareBean) {
        if (myOperationDialog == null) {
            myOperationDialog = CoursewareOperationDialog(mContext).apply {
                setListener { action, bean ->
                    when (action) {
                        "delete" -> {
                            viewModel.deletePersonalCourseWare(bean.id)
                        }
                        "rename" -> {
                            showRenameCoursewareDialog(bean)
                        }
                        "down" -> {
                            // Single-item local download. nowSelectedCourseWareBean and
                            // downLoadUrl are set before the token request because the token
                            // handler reads them.
                            isDownloadAll = false
                            isInitiativeDownLoad = false
                            isDownLoadLocal = true
                            downLoadUrl = bean.coursewareUrl
                            nowSelectedCourseWareBean = bean
                            ToastUtils.show(ResourceUtils.getString(R.string.download))
                            viewModel.getAliyunTempAcessToken()
                        }
                        "move" -> {
                            // onActivityResult matches request code 100 and reloads the root of
                            // list type 1 on RESULT_OK.
                            val bundle = Bundle().apply {
                                putString("coursewareId", bean.id)
                            }
                            navigateFragmentForResult(
                                this@CloudFragment,
                                100,
                                FileFloderActivity::class.java,
                                bundle
                            )
                        }
                        "share" -> {
                            showCourseWareFolderShareDialog(bean)
                        }
                    }
                    // Runs after any action, including an unmatched one, so every listener call
                    // closes the dialog.
                    myOperationDialog?.dismiss()
                }
            }
        }
        myOperationDialog?.showCourseWare(item)
    }

    /**
     * The listener stores the channel, name, type and password in fields. The
     * sharePersonalCourseWare handler builds the text from them when the result arrives.
     */
    private fun showCourseWareFolderShareDialog(item: CourseWareBean) {
        if (shareOperationDialog == null) {
            shareOperationDialog = CourseWareFolderShareDialog(mContext).apply {
                setShareListener { shareType, bean, type, isShareWithPsw ->
                    share_courseWareName = shareType
                    shareFile = bean.coursewareName
                    isSelectType = type
                    // An isShareWithPsw value of 1 draws a new six-character code. Any other value
                    // sends an empty password.
                    sharePassWord = if (isShareWithPsw == 1) {
                        generateRandomCode()
                    } else {
                        ""
                    }
                    viewModel.sharePersonalCourseWare(bean.id, sharePassWord, isShareWithPsw, type)
                    shareOperationDialog?.dismiss()
                }
            }
        }
        shareOperationDialog?.showCourseWare(item)
    }

    /**
     * Builds a text message for the WeChat SDK and sends it through MyApp.getApi(). The request
     * carries the transaction and scene passed as arguments. Callers pass scene 0 for the wechat
     * channel and 1 for moments.
     */
    private fun shareToWeChat(text: String, transaction: String, scene: Int) {
        val textObject = WXTextObject()
        textObject.text = text
        val message = WXMediaMessage()
        message.mediaObject = textObject
        message.description = "下载链接分享"
        val req = SendMessageToWX.Req()
        req.transaction = "weChatMessage"
        req.transaction = transaction
        req.message = message
        req.scene = 0
        req.scene = scene
        MyApp.getApi().sendReq(req)
    }

    /**
     * Type 2 actions are download, share and cancelpublicshare. The cancelpublicshare result
     * reloads the type 2 list at the root.
     */
    fun showOssCourseWareOperationDialog(item: CourseWareBean) {
        if (ossOperationDialog == null) {
            ossOperationDialog = CourseWareShareDialog(mContext).apply {
                setShareListener { action, bean ->
                    when (action) {
                        "down" -> {
                            isDownloadAll = false
                            isInitiativeDownLoad = false
                            isDownLoadLocal = true
                            downLoadUrl = bean.coursewareUrl
                            nowSelectedCourseWareBean = bean
                            ToastUtils.show(ResourceUtils.getString(R.string.download))
                            viewModel.getAliyunTempAcessToken()
                        }
                        "share" -> {
                            showCourseWareFolderShareDialog(bean)
                        }
                        "cancelpublicshare" -> {
                            viewModel.unSharePublicCourseWare(bean.id)
                        }
                    }
                    ossOperationDialog?.dismiss()
                }
            }
        }
        ossOperationDialog?.showCourseWare(item)
    }

    /**
     * Type 3 actions are pull into the user's coursewares, share and cancelcollect. The
     * cancelcollect result reloads the collected list.
     */
    fun showMyOkCourseWareOperationDialog(item: CourseWareBean) {
        if (okOperationDialog == null) {
            okOperationDialog = CoursewareCollectDialog(mContext).apply {
                setListener { action, bean ->
                    when (action) {
                        "pull" -> {
                            viewModel.pullCourseWareFromOtherCourseByBatch(bean.id)
                        }
                        "share" -> {
                            showCourseWareFolderShareDialog(bean)
                        }
                        "cancelcollect" -> {
                            viewModel.unCollectCourseWare(bean.id)
                        }
                    }
                    okOperationDialog?.dismiss()
                }
            }
        }
        okOperationDialog?.showCourseWare(item)
    }

    /**
     * Type 4 actions are pull, collect and cancelcollect. Here cancelcollect sends
     * unFollowCourseWare.
     */
    fun showReadOneCourseWareOperationDialog(item: CourseWareBean) {
        if (readOneOperationDialog == null) {
            readOneOperationDialog = CoursewareFollowDialog(mContext).apply {
                setListener { action, bean ->
                    when (action) {
                        "pull" -> {
                            viewModel.pullCourseWareFromOtherCourseByBatch(bean.id)
                        }
                        "collect" -> {
                            viewModel.collectCourseWare(bean.id)
                        }
                        "cancelcollect" -> {
                            viewModel.unFollowCourseWare(bean.id)
                        }
                    }
                    readOneOperationDialog?.dismiss()
                }
            }
        }
        readOneOperationDialog?.showCourseWare(item)
    }

    /**
     * An empty name shows a tip and sends nothing, so renameId and renameString keep their earlier
     * values.
     */
    fun showRenameCoursewareDialog(item: CourseWareBean) {
        if (renameCoursewareDialog == null) {
            renameCoursewareDialog = RenameCoursewareDialog(mContext).apply {
                listener = { name, bean ->
                    if (!TextUtils.isEmpty(name)) {
                        renameId = bean.id
                        renameString = name
                        viewModel.renamePersonalCourseWare(bean.id, name)
                    } else {
                        ToastUtils.show(ResourceUtils.getString(R.string.input_filename_tips))
                    }
                }
            }
        }
        renameCoursewareDialog?.showCourseWare(item)
    }

    /**
     * Turns off change animations on both lists, so notifyItemChanged from selection toggles
     * redraws rows in place without a crossfade. It then creates both adapters and seeds the
     * breadcrumb with the root entry, whose empty id marks the root.
     */
    override fun initData() {
        (mBinding.coursewareRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        (mBinding.folderPathRecyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        mAdapter = CoursewareListAdapter(null)
        mBinding.coursewareRecyclerView.adapter = mAdapter
        mPathAdapter = FileFolderPathListAdapter(null)
        // Clearing the data and calling setList(null) leave only the root entry that is added
        // next.
        mPathAdapter.data.clear()
        mPathAdapter.setList(null)
        val bean =
            FileFolderPathBean("", ResourceUtils.getString(R.string.root_folder))
        mPathAdapter.addData(bean)
        mBinding.folderPathRecyclerView.adapter = mPathAdapter
    }

    /**
     * On loginOut both lists are emptied, and the root breadcrumb entry goes with them.
     */
    override fun onReceiveEvent(messageEvent: EventMessage) {
        if (messageEvent.code == "loginOut") {
            mAdapter.setList(null)
            mPathAdapter.setList(null)
        }
    }

    /**
     * UI-change events go to a fresh DataObserver. Errors only close the loading dialog and leave
     * the list as it was.
     */
    override fun initListener() {
        viewModel.liveData.observe(this, observer)
        // The launcher's select bar deletes, uncollects and unshares through its MainViewModel.
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java).liveData.observe(this, observer)
        viewModel.uiChangeLiveData.observe(this, DataObserver())
        viewModel.errorLiveData.observe(this, Observer<Exception> {
            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }
        })
    }

    /**
     * Starts downloading the selected coursewares.
     */
    fun downloadSelected() {
        // With a selection, the token request leads the handler to schedule every selected item
        // and post their count. With no selection, only a tip is shown.
        if (mAdapter.getSelectedItems().size > 0) {
            isDownloadAll = true
            isInitiativeDownLoad = false
            isDownLoadLocal = true
            ToastUtils.show(ResourceUtils.getString(R.string.download))
            viewModel.getAliyunTempAcessToken()
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.please_select_courseware))
        }
    }

    /**
     * Switches back to the "all courseware" list at the root folder.
     */
    fun resetToAllCourseware() {
        // Same reset as choosing all_courseware in the type popup, plus truncating the breadcrumb
        // to its root entry.
        mBinding.tvCourseware.text = ResourceUtils.getString(R.string.all_courseware)
        mBinding.folderPathRecyclerView.visibility = View.VISIBLE
        pageNum = 1
        curRequestType = 1
        isIncludeFolder = false
        isIncludeChildCourseWare = false
        mBinding.ivSelect.visibility = View.VISIBLE
        currentFolderId = ""
        currentFolderName = ""
        mPathAdapter.data.clear()
        mPathAdapter.setList(null)
        mPathAdapter.addData(FileFolderPathBean("", ResourceUtils.getString(R.string.root_folder)))
        viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
    }

    /**
     * Reloads page 1 of the current list at root level. It passes fixed flags rather than the
     * fields, with the folder flag true only for type 2.
     */
    private fun refreshData() {
        pageNum = 1
        when (curRequestType) {
            1 -> {
                viewModel.getPersonalCourseWareFloder(false, false, false, pageNum, pageSize)
            }
            2 -> {
                viewModel.getPersonalCourseWareFloder(true, false, false, pageNum, pageSize)
            }
            3 -> {
                viewModel.getPersonalCourseWareInfo(pageNum, pageSize)
            }
            4 -> {
                viewModel.getPersonalFllowCourseWare(pageNum, pageSize)
            }
        }
    }

    /**
     * Runs only for list type 1. It resets to the root and trims the breadcrumb to its first
     * entry. Example: with 3 entries, index 1 is removed twice, leaving the root.
     */
    fun refreshTabPath() {
        if (curRequestType == 1) {
            isIncludeFolder = false
            isIncludeChildCourseWare = false
            pageNum = 1
            viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
            currentFolderId = ""
            currentFolderName = ""
            if (mPathAdapter.data.size > 1) {
                for (pos in 1 until mPathAdapter.data.size) {
                    mPathAdapter.data.removeAt(1)
                }
            }
            mPathAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, and 100 is the request code of the move screen started from
        // the type 1 dialog.
        if (resultCode == -1 && requestCode == 100) {
            refreshTabPath()
        }
    }

    /**
     * Click handler bound through setClick in initView.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_add -> showPopMenu()
            R.id.tv_main_bar_title, R.id.iv_down -> {
                showChooseCoursewareTypeDialog(mBinding.tvCourseware.text.toString())
            }
            R.id.tv_select_all -> {
                // If every loaded item is selected, the tap clears the selection; otherwise it
                // selects all. An empty list counts as all selected (0 of 0), so the tap clears.
                val state = mAdapter.getSelectedItems().size
                if (state == mAdapter.data.size) {
                    mAdapter.selectAll(false)
                    mBinding.tvSelectNum.text = ResourceUtils.getQuantityString(
                        R.string.selected_number,
                        mAdapter.getSelectedItems().size
                    )
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.select_all)
                } else {
                    mAdapter.selectAll(true)
                    mBinding.tvSelectNum.text = ResourceUtils.getQuantityString(
                        R.string.selected_number,
                        mAdapter.getSelectedItems().size
                    )
                    mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.unselected)
                }
                // This loop walks only selected items, so isSelect is already true for each one.
                var hasDownLoad = false
                for (item in mAdapter.getSelectedItems()) {
                    if (item.coursewareType == 2 && item.isSelect) {
                        hasDownLoad = true
                    }
                }
                (activity as MainMenuActivity).setDownloadLayoutVisible(hasDownLoad)
            }
            R.id.iv_select -> {
                // Select mode starts only with at least one loaded item. It hides the toolbar and
                // breadcrumb and tells MainMenuActivity to show the file operation bar for this
                // list type.
                val adapterSize = mAdapter.data.size
                if (adapterSize > 0) {
                    mBinding.layoutToolbar.visibility = View.GONE
                    mBinding.layoutSelect.visibility = View.VISIBLE
                    selecting = true
                    (activity as MainMenuActivity).updateFileOperationLayout(
                        selecting,
                        curRequestType
                    )
                    mAdapter.isSelectMode = true
                    mBinding.folderPathRecyclerView.visibility = View.INVISIBLE
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.data_empty))
                }
            }
            // Cancel leaves select mode and, for list type 1, reloads page 1 at the root with both
            // flags false.
            R.id.tv_cancel -> {
                exitSelectMode()
                mBinding.layoutToolbar.visibility = View.VISIBLE
                pageNum = 1
                isIncludeFolder = false
                isIncludeChildCourseWare = false
                if (curRequestType == 1) {
                    viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
                }
            }
            // Delete here only leaves select mode.
            R.id.tv_delete -> exitSelectMode()
        }
    }

    /**
     * Restores the toolbar, clears every selection and the counters, and tells MainMenuActivity
     * that select mode is off. The breadcrumb comes back only for list type 1, the one list where
     * it is shown.
     */
    fun exitSelectMode() {
        mBinding.layoutToolbar.visibility = View.VISIBLE
        mBinding.layoutSelect.visibility = View.GONE
        selecting = false
        (activity as MainMenuActivity).updateFileOperationLayout(selecting, curRequestType)
        mAdapter.selectAll(false)
        mAdapter.isSelectMode = false
        mBinding.tvSelectNum.text =
            ResourceUtils.getQuantityString(R.string.selected_number, mAdapter.getSelectedItems().size)
        mBinding.tvSelectAll.text = ResourceUtils.getString(R.string.select_all)
        if (curRequestType == 1) {
            mBinding.folderPathRecyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Scan opens ScanActivity with isTools true. Search opens SearchActivity with the current list
     * type.
     */
    fun showPopMenu() {
        if (addPopupWindow == null) {
            addPopupWindow = CloudToolsPopup(mContext).apply {
                setListener { key ->
                    when (key) {
                        "scan" -> {
                            activity?.let {
                                val bundle = Bundle()
                                bundle.putBoolean("isTools", true)
                                navigateTo(it, ScanActivity::class.java, bundle)
                            }
                        }
                        "search" -> {
                            activity?.let {
                                val bundle = Bundle()
                                bundle.putInt("type", curRequestType)
                                navigateTo(it, SearchActivity::class.java, bundle)
                            }
                        }
                    }
                }
            }
        }
        addPopupWindow?.showAt(mBinding.ivAdd)
    }

    /**
     * 选择类别
     */
    private fun showChooseCoursewareTypeDialog(type: String) {
        chooseCoursewareTypeDialog = CourseTypePopup(mContext, type).apply {
            setListener { str ->
                currentFolderId = ""
                currentFolderName = ""
                val it: MutableIterator<FileFolderPathBean> = mPathAdapter.data.iterator()
                while (it.hasNext()) {
                    if (it.next().id != "") {
                        it.remove()
                    }
                }
                mPathAdapter.notifyDataSetChanged()
                // The choice arrives as text and is matched against the localized string
                // resources. A text that matches none of them changes nothing beyond the
                // breadcrumb reset.
                when (str) {
                    ResourceUtils.getString(R.string.all_courseware) -> {
                        mBinding.tvCourseware.text = str
                        mBinding.folderPathRecyclerView.visibility = View.VISIBLE
                        pageNum = 1
                        curRequestType = 1
                        isIncludeFolder = false
                        isIncludeChildCourseWare = false
                        mBinding.ivSelect.visibility = View.VISIBLE
                        viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
                    }
                    // Type 2 lists the root with the folder flag true and hides the breadcrumb.
                    ResourceUtils.getString(R.string.oss_courseware) -> {
                        mBinding.tvCourseware.text = str
                        mBinding.folderPathRecyclerView.visibility = View.GONE
                        pageNum = 1
                        curRequestType = 2
                        isIncludeFolder = true
                        isIncludeChildCourseWare = false
                        mBinding.ivSelect.visibility = View.VISIBLE
                        viewModel.getPersonalCourseWareFloder(isIncludeFolder, isIncludeChildCourseWare, false, pageNum, pageSize)
                    }
                    ResourceUtils.getString(R.string.my_ok_courseware) -> {
                        mBinding.tvCourseware.text = str
                        mBinding.folderPathRecyclerView.visibility = View.GONE
                        pageNum = 1
                        curRequestType = 3
                        mBinding.ivSelect.visibility = View.VISIBLE
                        viewModel.getPersonalCourseWareInfo(pageNum, pageSize)
                    }
                    // Type 4 also hides the select icon, so select mode cannot start from this
                    // list.
                    ResourceUtils.getString(R.string.read_one_courseware) -> {
                        mBinding.tvCourseware.text = str
                        mBinding.folderPathRecyclerView.visibility = View.GONE
                        curRequestType = 4
                        pageNum = 1
                        mBinding.ivSelect.visibility = View.GONE
                        viewModel.getPersonalFllowCourseWare(pageNum, pageSize)
                    }
                }
            }
        }
        val mAnchor: View = mBinding.tvCourseware
        chooseCoursewareTypeDialog?.showAtView(mAnchor)
    }

    /**
     * Combined with getSizeInDp, this makes AutoSize scale by screen width.
     */
    override fun isBaseOnWidth(): Boolean {
        return true
    }

    /**
     * Clears the list and sets the empty view for the given type. Type 1 picks layout_empty_data2
     * inside a folder (more than the root entry) and layout_empty_data at the root.
     */
    fun showEmptyLayout(type: Int) {
        when (type) {
            1 -> {
                if (mPathAdapter.data.size > 1) {
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_data2)
                } else {
                    mAdapter.setList(null)
                    mAdapter.setEmptyView(R.layout.layout_empty_data)
                }
            }
            2 -> {
                mAdapter.setList(null)
                mAdapter.setEmptyView(R.layout.layout_empty_data3)
            }
            3 -> {
                mAdapter.setList(null)
                mAdapter.setEmptyView(R.layout.layout_empty_data1)
            }
            4 -> {
                mAdapter.setList(null)
                mAdapter.setEmptyView(R.layout.layout_empty_data4)
            }
        }
    }

    /**
     * Disposes only a live subscription. A null or already disposed one is ignored.
     */
    private fun disposeSubscription(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose()
        }
    }

    override fun onPause() {
        super.onPause()
        disposeSubscription(networkDisposable)
        hasVisited = true
    }

    /**
     * When coming back after onPause, reloads the current list, reapplies the AutoSize density
     * before super.onResume, then subscribes to connectivity changes.
     */
    override fun onResume() {
        if (hasVisited) {
            if (TextUtils.isEmpty(currentFolderId)) {
                refreshData()
            } else {
                pageNum = 1
                viewModel.getPersonalCourseWareFloder(isIncludeChildCourseWare, isIncludeFolder, currentFolderId, false, pageNum, pageSize)
            }
            hasVisited = false
        }

        val screenWidth: Float = DisplayUtils.getPhoneWidthLevel().toFloat()
        AutoSizeCompat.autoConvertDensity(resources, screenWidth, true)
        super.onResume()

        // Keeps changes whose state is CONNECTED or DISCONNECTED and whose type is 0, 1 or 9, the
        // ConnectivityManager codes for mobile, wifi and ethernet. Each kept change is mapped to
        // available().
        networkDisposable = com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork.observeNetworkConnectivity(activity?.applicationContext)
            .filter(com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate.hasState(NetworkInfo.State.CONNECTED, NetworkInfo.State.DISCONNECTED))
            .filter(com.github.pwittchen.reactivenetwork.library.rx2.ConnectivityPredicate.hasType(0, 1, 9))
            .delayObservable()
            .map { networkConnectivity ->
                networkConnectivity.available()
            }
            .subscribe {
                // Only a loss of connection changes the list: it is emptied and an offline view is
                // shown, with a retry button that calls refreshData. Regaining the connection does
                // nothing here.
                if (!it) {
                    mAdapter.setList(null)
                    val notNetworkView = layoutInflater.inflate(
                        R.layout.layout_empty_not_network,
                        mBinding.coursewareRecyclerView,
                        false
                    )
                    val refresh = notNetworkView.findViewById<TextView>(R.id.tv_refresh)!!
                    refresh.setOnClickListener {
                        refreshData()
                    }
                    mAdapter.setEmptyView(notNetworkView)
                }
            }
    }

    /**
     * Receives UIChange events and is also handed to CloudCoursewareCheck. Both paths close the
     * loading dialog and set the empty or offline view.
     */
    inner class DataObserver : Observer<BaseViewModel.UIChange> {
        /**
         * Exposes the enclosing fragment to code that holds only this observer.
         */
        val fragment get() = this@CloudFragment

        override fun onChanged(status: BaseViewModel.UIChange) {

            if (loadingDialog != null) {
                loadingDialog?.dismiss()
            }

            // Lists 1 and 2 both get layout_empty_data3 here. The result handlers instead pass
            // curRequestType itself to showEmptyLayout.
            if (status.showEmptyLayout) {
                when (curRequestType) {
                    1, 2 -> {
                        showEmptyLayout(2)
                    }
                    3 -> {
                        showEmptyLayout(3)
                    }
                    4 -> {
                        showEmptyLayout(4)
                    }
                }
            }
            // Same offline view as the connectivity subscription in onResume.
            if (status.emptyNetwork) {
                mAdapter.setList(null)
                val notNetworkView = layoutInflater.inflate(
                    R.layout.layout_empty_not_network,
                    mBinding.coursewareRecyclerView,
                    false
                )
                val refresh = notNetworkView.findViewById<TextView>(R.id.tv_refresh)!!
                refresh.setOnClickListener {
                    refreshData()
                }
                mAdapter.setEmptyView(notNetworkView)
            }
        }
    }

    /**
     * Makes six SecureRandom draws from 36 symbols, giving 36^6 = 2,176,782,336 possible codes.
     * Example: draws 1, 10 and 35 yield 1, A and Z in turn.
     */
    fun generateRandomCode(): String {
        val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"
        val random = SecureRandom()
        return (1..6)
            .map { chars[random.nextInt(chars.length)] }
            .joinToString("")
    }


    /**
     * Dispatches each Data result by its action name and ignores unmatched actions. The list
     * handlers read pageNum and the folder fields as they are on arrival.
     */
    private val observer = object : Observer<Data> {

        override fun onChanged(data: Data) {

            when (data.action) {

                "getPersonalCourseWareInfo" -> {

                    // Unchecked cast: the result of this action must be a PersonalCourseWareBean.
                    val personalCourseWareBean = data.result as PersonalCourseWareBean

                    val list = personalCourseWareBean.coursewares

                    val listSize: Int = personalCourseWareBean.coursewares.size

                    // Page 1 replaces the list and records the current folder in the breadcrumb.
                    // Later pages append.
                    if (pageNum == 1) {

                        if (listSize == 0) {

                            mAdapter.setList(list)

                            // The folder gets a breadcrumb entry only when both id and name are
                            // set and no existing entry has that id. Example: entering folder f1
                            // adds (f1, name), and a pull-to-refresh in f1 finds f1 and adds
                            // nothing.
                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(currentFolderName)) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            // An empty page 1 switches to the empty view for the current list
                            // type.
                            showEmptyLayout(curRequestType)

                        } else {

                            mAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }
                        }
                    } else {

                        // An empty later page appends nothing. The check below then ends
                        // load-more.
                        if (listSize > 0) {

                            mAdapter.addData(list)
                        }
                    }

                    // A page shorter than pageSize takes the q(true) branch. With pageSize 20, a
                    // page of 7 does. A full page of 20 takes p(), and if nothing follows, the
                    // next request returns 0 items with pageNum above 1. That empty page appends
                    // nothing and then takes q(true).
                    if (listSize < pageSize) {

                        mAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        mAdapter.loadMoreModule.loadMoreComplete()
                    }

                    mAdapter.setShowOptions(true)
                }

                "getPersonalCourseWareFloder" -> {

                    // Same paging and breadcrumb steps as getPersonalCourseWareInfo. Only the
                    // final setShowOptions value differs.
                    val personalCourseWareBean = data.result as PersonalCourseWareBean
                    val list = personalCourseWareBean.coursewares
                    val listSize: Int = personalCourseWareBean.coursewares.size

                    if (pageNum == 1) {

                        if (listSize == 0) {

                            mAdapter.setList(personalCourseWareBean.coursewares)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            showEmptyLayout(curRequestType)

                        } else {

                            mAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }
                        }
                    } else {

                        if (listSize > 0) {

                            mAdapter.addData(list)
                        }
                    }

                    // A short page ends load-more, and a full page of pageSize allows the next
                    // request.
                    if (listSize < pageSize) {

                        mAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        mAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Folder results pass false. The collected and followed handlers pass true.
                    mAdapter.setShowOptions(false)
                }

                "deletePersonalCourseWare", "deletePersonalBatchCourseWare" -> {

                    // Any delete returns to the root of the folder list with both flags false and
                    // pageNum 1, and trims the breadcrumb to its root entry. curRequestType is
                    // left as it was.
                    ToastUtils.show(ResourceUtils.getString(R.string.delete_success))

                    isIncludeFolder = false
                    isIncludeChildCourseWare = false
                    pageNum = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    viewModel.getPersonalCourseWareFloder(
                        isIncludeFolder,
                        isIncludeChildCourseWare,
                        false,
                        pageNum,
                        pageSize
                    )

                    // Removing through the iterator avoids a ConcurrentModificationException
                    // during the walk. Entries with a non-empty id are removed, and the root
                    // stays.
                    val iterator = mPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    mPathAdapter.notifyDataSetChanged()


                }

                "renamePersonalCourseWare" -> {

                    // Like delete, a rename returns to the root, and it also renames the local
                    // download task.
                    ToastUtils.show(ResourceUtils.getString(R.string.edit_success))

                    isIncludeFolder = false
                    isIncludeChildCourseWare = false
                    pageNum = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    // renameId and renameString were stored by the rename dialog just before this
                    // request.
                    DownloadTaskManager.updateTask(renameId, "$renameString.ubc")

                    viewModel.getPersonalCourseWareFloder(
                        isIncludeFolder,
                        isIncludeChildCourseWare,
                        false,
                        pageNum,
                        pageSize
                    )

                    val iterator = mPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    mPathAdapter.notifyDataSetChanged()


                }

                "sharePersonalCourseWare" -> {

                    // Unchecked cast to SharePersonalCourseWareBean. The short link comes from the
                    // server result.
                    val shortCodeLink = (data.result as SharePersonalCourseWareBean).shortCodeLink

                    // The share text always starts with the decrypted "user" value and the
                    // selected name, followed by the short link. The password part is appended,
                    // space-separated, only when sharePassWord is non-empty.
                    if (!TextUtils.isEmpty(sharePassWord)) {

                        courseWareName = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                            getString(R.string.cloud_courseware_share_text), shareFile
                        ) + shortCodeLink + " " + ResourceUtils.getString(R.string.share_course_password) + " " + sharePassWord

                    } else {

                        courseWareName = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                            getString(R.string.cloud_courseware_share_text), shareFile
                        ) + shortCodeLink
                    }

                    // An unmatched value of share_courseWareName builds the text but sends nothing.
                    when (share_courseWareName) {

                        "qrcode" -> {

                            // The QR code screen gets the bare link and password as separate
                            // extras, not the composed text in courseWareName.
                            navigateFragmentTo(this@CloudFragment, QRcodeShareActivity::class.java,
                                Bundle().apply {
                                    putString("url", shortCodeLink)
                                    putString("password", sharePassWord)
                                    putString("shareName", shareFile)
                                    putInt("time", isSelectType)
                                }
                            )
                        }

                        "wechat" -> shareToWeChat(courseWareName, "weChatMessage", 0)

                        "link" -> {

                            // context!! requires the fragment to be attached when the result
                            // arrives.
                            val systemService = context!!.getSystemService("clipboard")

                            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", courseWareName))

                            ToastUtils.show(ResourceUtils.getString(R.string.copy_success))
                        }

                        "moments" -> shareToWeChat(courseWareName, "weChatMessage", 1)

                    }

                }

                "getAliyunToken" -> {

                    // Each token result builds a new OSS client from its key id, secret and
                    // security token.
                    val stsToken = data.result as StsToken
                    val accessKeyId = stsToken.accessKeyId
                    val accessKeySecret = stsToken.accessKeySecret
                    val securityToken = stsToken.securityToken
                    val stsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                        accessKeyId, accessKeySecret, securityToken
                    )
                    val conf = ClientConfiguration()

                    // Sets 15 000 ms connection and socket timeouts, at most 5 concurrent requests
                    // and 2 retries on error.
                    conf.connectionTimeout = 15 * 1000
                    conf.socketTimeout = 15 * 1000
                    conf.maxConcurrentRequest = 5
                    conf.maxErrorRetry = 2

                    // The endpoint is read from the uboard.oss system property, with the literal
                    // as the fallback.
                    ossClient = OSSClient(context, System.getProperty("uboard.oss", "https://oss-cn-beijing.aliyuncs.com"), stsTokenCredentialProvider, conf)

                    // When isDownloadAll is set, the whole selection is counted once,
                    // before any item is scheduled. The single-item branch counts 1, and only when
                    // isDownLoadLocal is set.
                    if (isDownloadAll) {

                        EventBus.getDefault().post(EventMessage("downloadNumber", mAdapter.getSelectedItems().size))

                        // Each selected item is signed with its own coursewareUrl. downLoadUrl and
                        // nowSelectedCourseWareBean are not read in this branch. The expiry 3 * 24
                        // * 60 * 60 is 259 200 seconds.
                        for (coursewareListBean in mAdapter.getSelectedItems()) {

                            // link stays valid for three days
                            val presignConstrainedObjectURL = ossClient.presignConstrainedObjectURL(
                                "ubmcloud-courseware", coursewareListBean.coursewareUrl,
                                3 * 24 * 60 * 60L
                            )

                            // Each task stores the signed URL, the file name as name.ubc, the
                            // current time and the target path userDir + id + name + .ubc. For id
                            // 7 and name Math, the path ends in 7Math.ubc.
                            DownloadTaskManager.scheduleDownload(
                                CoursewareInfo(
                                    coursewareListBean.id,
                                    presignConstrainedObjectURL,
                                    coursewareListBean.coursewareName + ".ubc",
                                    TimeUtils.getCurrentTime(),
                                    PathConfig.INSTANCE.getUserDir() + coursewareListBean.id + coursewareListBean.coursewareName + ".ubc"
                                ), isDownLoadLocal
                            )

                        }

                    } else {

                        // downLoadUrl must already be set before the token is requested, as the
                        // timestamp handler does.
                        val presignConstrainedObjectURL = ossClient.presignConstrainedObjectURL(
                            "ubmcloud-courseware", downLoadUrl,
                            3 * 24 * 60 * 60L
                        )

                        // Same task layout, built from nowSelectedCourseWareBean.
                        DownloadTaskManager.scheduleDownload(
                            CoursewareInfo(
                                nowSelectedCourseWareBean.id,
                                presignConstrainedObjectURL,
                                nowSelectedCourseWareBean.coursewareName + ".ubc",
                                TimeUtils.getCurrentTime(),
                                PathConfig.INSTANCE.getUserDir() + nowSelectedCourseWareBean.id + nowSelectedCourseWareBean.coursewareName + ".ubc"
                            ), isDownLoadLocal
                        )

                        if (isDownLoadLocal) {

                            EventBus.getDefault().post(EventMessage("downloadNumber", 1))
                        }

                    }

                    // Select mode ends after scheduling in both branches.
                    exitSelectMode()

                }

                "pullCourseWareFromOtherCourseByBatch" -> {

                    // A pull only shows a toast; the list is not reloaded.
                    ToastUtils.show(ResourceUtils.getString(R.string.add_course_success))

                }

                "collectCourseWare" -> {

                    // Collecting from the followed list reloads that list from page 1.
                    ToastUtils.show(ResourceUtils.getString(R.string.collect_success))

                    pageNum = 1

                    viewModel.getPersonalFllowCourseWare(pageNum, pageSize)

                }

                "unCollectCourseWare", "unCollectCourseWareByBatch" -> {

                    // Cancelling a collection reloads the collected list from page 1 and turns off
                    // the adapter's select mode. The counter uses cloud_select_num.
                    ToastUtils.show(ResourceUtils.getString(R.string.cancel_collect_success))

                    pageNum = 1

                    viewModel.getPersonalCourseWareInfo(pageNum, pageSize)

                    mAdapter.isSelectMode = false

                    mBinding.tvSelectNum.text = ResourceUtils.getFormatString(R.string.cloud_select_num, mAdapter.getSelectedItems().size)


                }

                "unSharePublicCourseWare", "unSharePublicCourseWareByBatch" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.cancel_share_success))

                    // Cancelling a public share reloads the type 2 list at the root with the
                    // folder flag true, and trims the breadcrumb to its root.
                    isIncludeFolder = true
                    isIncludeChildCourseWare = false
                    pageNum = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    viewModel.getPersonalCourseWareFloder(
                        isIncludeFolder,
                        isIncludeChildCourseWare,
                        false,
                        pageNum,
                        pageSize
                    )

                    mAdapter.isSelectMode = false

                    mBinding.tvSelectNum.text = ResourceUtils.getFormatString(R.string.cloud_select_num, mAdapter.getSelectedItems().size)

                    val iterator = mPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    mPathAdapter.notifyDataSetChanged()

                }

                "unFollowCourseWare" -> {

                    // Reloads the followed list from page 1 after the unfollow.
                    ToastUtils.show(ResourceUtils.getString(R.string.collect_success))

                    pageNum = 1

                    viewModel.getPersonalFllowCourseWare(pageNum, pageSize)
                }

                "getPersonalCourseWareTimestampById" -> {

                    // Unchecked cast. Only responsCode 200 is handled; any other code does nothing
                    // here.
                    val response = data.result as HttpResponse<String>

                    if (response.responsCode == 200) {

                        // With no timestamp, the download starts from a fresh token. The flags
                        // steer the getAliyunToken handler into its single-item branch with
                        // isDownLoadLocal false, and downLoadUrl gives it the object to sign.
                        if (response.data == null) {

                            isDownloadAll = false

                            isInitiativeDownLoad = true

                            isDownLoadLocal = false

                            downLoadUrl = nowSelectedCourseWareBean.coursewareUrl

                            viewModel.getAliyunTempAcessToken()

                        } else {

                            // response.data must be a decimal string, since toLong() throws
                            // NumberFormatException otherwise.
                            val version = response.data!!.toLong()

                            // The local record opens when it is newer than this version; otherwise
                            // the courseware is downloaded again.
                            CoroutineScope(Dispatchers.Main).launch {

                                // The check runs on the main dispatcher in a new CoroutineScope,
                                // with a fresh DataObserver for its UI changes.
                                CloudCoursewareCheck(DataObserver(), version).checkCourseware()

                            }

                        }

                    }

                }

                "getPersonalFllowCourseWare" -> {

                    // The result of this action is the list itself, not a PersonalCourseWareBean.
                    // Paging and breadcrumb steps follow the other list handlers.
                    val list = data.result as MutableList<CourseWareBean>
                    val listSize: Int = list.size

                    if (pageNum == 1) {

                        if (listSize == 0) {

                            mAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            showEmptyLayout(curRequestType)

                        } else {

                            mAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in mPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    mPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }
                        }
                    } else {

                        if (listSize > 0) {

                            mAdapter.addData(list)

                        }
                    }

                    if (listSize < pageSize) {

                        mAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        mAdapter.loadMoreModule.loadMoreComplete()

                    }

                    mAdapter.setShowOptions(true)
                }
            }
        }
    }

    companion object {

        /**
         * The onResume chain also lets DISCONNECTED through and maps to available(). This function
         * yields true only for a CONNECTED state of type 0, 1 or 9.
         */
        object ConnectivityFilter : Function<Connectivity,
                Boolean> {

            // wifi, mobile or ethernet, and connected
            override fun apply(t: Connectivity): Boolean =
                ((t.type() == 1)
                        || (t.type() == 0)
                        || (t.type() == 9))
                        && (t.state() == NetworkInfo.State.CONNECTED)
        }
    }

}
