package com.soldevan.uboardandroid.ui.main

import android.content.ClipData
import android.content.ClipboardManager
import android.net.NetworkInfo
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.navigateFragmentTo
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.FileFolderPathBean
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.bean.PersonalCourseWareBean
import com.soldevan.uboardandroid.bean.SharePersonalCourseWareBean
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.utils.TimeUtils
import io.reactivex.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * Every view model result for this screen reaches this fragment through the observer below. Paging
 * and folder state (pageNo, currentFolderId, currentFolderName) live in fields, so each handler
 * reads them as they were when the result arrives, not when it was requested.
 */
class CloudFragment : BaseFragment<FragmentCloudBinding, CloudViewModel>(R.layout.fragment_cloud) {

    /**
     * The cast on data.result depends on data.action. A result of another type for a known action
     * throws ClassCastException. An unknown action is ignored.
     */
    private val observer = object : Observer<Data> {

        override fun onChanged(data: Data) {

            when (data.action) {

                "getPersonalCourseWareInfo" -> {

                    val personalCourseWareBean = data.result as PersonalCourseWareBean

                    val list = personalCourseWareBean.coursewares

                    val listSize: Int = personalCourseWareBean.coursewares.size

                    // Page 1 goes to Y whether or not it is empty. Later pages go to i, and only
                    // when they hold items, so an empty later page leaves the list as it is.
                    if (pageNo == 1) {

                        if (listSize == 0) {

                            coursewareAdapter.setList(list)

                            // The current folder joins the folder path only when both its id and
                            // name are non-empty and no entry has that id yet. Reloading the same
                            // folder therefore never adds a second entry.
                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(currentFolderName)) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            // The empty layout is applied only for an empty first page, after Y
                            // has been given the empty list.
                            applyEmptyLayout(tabType)

                        } else {

                            coursewareAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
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

                            coursewareAdapter.addData(list)
                        }
                    }

                    // A page shorter than pageSize takes the q(true) branch. With pageSize 20, a
                    // page of 7 does. A full page of 20 takes p(), and if nothing follows, the
                    // next request returns 0 items with pageNo above 1. That empty page appends
                    // nothing and then takes q(true).
                    if (listSize < pageSize) {

                        coursewareAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        coursewareAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Personal course ware shows options. The folder listing below turns them off.
                    coursewareAdapter.setShowOptions(true)
                }

                "getPersonalCourseWareFloder" -> {

                    val personalCourseWareBean = data.result as PersonalCourseWareBean
                    val list = personalCourseWareBean.coursewares
                    val listSize: Int = personalCourseWareBean.coursewares.size

                    if (pageNo == 1) {

                        if (listSize == 0) {

                            coursewareAdapter.setList(personalCourseWareBean.coursewares)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            applyEmptyLayout(tabType)

                        } else {

                            coursewareAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true
                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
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

                            coursewareAdapter.addData(list)
                        }
                    }

                    if (listSize < pageSize) {

                        coursewareAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        coursewareAdapter.loadMoreModule.loadMoreComplete()
                    }

                    // Same paging and folder-path rules as above. The only difference is that
                    // options are off for folder contents.
                    coursewareAdapter.setShowOptions(false)
                }

                "deletePersonalCourseWare", "deletePersonalBatchCourseWare" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.delete_success))

                    // After a delete the view returns to page 1 at the root, with folders
                    // excluded. The fields are reset before the request so it reads the new
                    // values.
                    isIncludeFolders = false
                    isIncludeSubItems = false
                    pageNo = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    viewModel.getPersonalCourseWare(
                        isIncludeFolders,
                        isIncludeSubItems,
                        false,
                        pageNo,
                        pageSize
                    )

                    // Only entries with an empty id survive, so the path shrinks to its root
                    // entry. The list is changed in place, so the adapter is told afterwards with
                    // notifyDataSetChanged.
                    val iterator = folderPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    folderPathAdapter.notifyDataSetChanged()


                }

                "renamePersonalCourseWare" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.edit_success))

                    isIncludeFolders = false
                    isIncludeSubItems = false
                    pageNo = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    // The new name gets ".ubc" to match the file name a download is scheduled
                    // under (coursewareName + ".ubc").
                    DownloadTaskManager.updateTask(renameId, "$renameString.ubc")

                    viewModel.getPersonalCourseWare(
                        isIncludeFolders,
                        isIncludeSubItems,
                        false,
                        pageNo,
                        pageSize
                    )

                    val iterator = folderPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    folderPathAdapter.notifyDataSetChanged()


                }

                "sharePersonalCourseWare" -> {

                    val shortCodeLink = (data.result as SharePersonalCourseWareBean).shortCodeLink

                    // The share text always starts with the decrypted "user" value and the
                    // selected name, followed by the short link. The password part is appended,
                    // space-separated, only when sessionKey is non-empty.
                    if (!TextUtils.isEmpty(sessionKey)) {

                        parentId = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                            getString(R.string.cloud_courseware_share_text), selectedName
                        ) + shortCodeLink + " " + ResourceUtils.getString(R.string.share_course_password) + " " + sessionKey

                    } else {

                        parentId = String.format(getString(R.string.cloud_courseware_user), AesCrypto.decrypt(SharedPrefs.readString("user"))) + String.format(
                            getString(R.string.cloud_courseware_share_text), selectedName
                        ) + shortCodeLink
                    }

                    // An unmatched value of coursewareName2 builds the text but sends nothing.
                    when (coursewareName2) {

                        "qrcode" -> {

                            // The QR code screen gets the bare link and password as separate
                            // extras, not the composed text in parentId.
                            navigateFragmentTo(QRcodeShareActivity::class.java,
                                Bundle().apply {
                                    putString("url", shortCodeLink)
                                    putString("password", sessionKey)
                                    putString("shareName", selectedName)
                                    putInt("time", selectionType)
                                }
                            )
                        }

                        "wechat" -> shareToWeChat(parentId, "weChatMessage", 0)

                        "link" -> {

                            // context!! throws if the fragment is no longer attached when the
                            // result arrives.
                            val systemService = context!!.getSystemService("clipboard")

                            (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("link", parentId))

                            ToastUtils.show(ResourceUtils.getString(R.string.copy_success))
                        }

                        "moments" -> shareToWeChat(parentId, "weChatMessage", 1)

                    }

                }

                "getAliyunToken" -> {

                    // A new client replaces ossClient on every token. Any later presign uses
                    // whichever token arrived last.
                    val stsToken = data.result as StsToken
                    val accessKeyId = stsToken.accessKeyId
                    val accessKeySecret = stsToken.accessKeySecret
                    val securityToken = stsToken.securityToken
                    val stsTokenCredentialProvider = OSSStsTokenCredentialProvider(
                        accessKeyId, accessKeySecret, securityToken
                    )
                    val conf = ClientConfiguration()

                    // The OSS client takes milliseconds, so 15 * 1000 is 15 s for both connect and
                    // socket timeouts. It allows 5 parallel requests and 2 retries.
                    conf.connectionTimeout = 15 * 1000
                    conf.socketTimeout = 15 * 1000
                    conf.maxConcurrentRequest = 5
                    conf.maxErrorRetry = 2

                    ossClient = OSSClient(context, System.getProperty("uboard.oss", "http://oss-cn-beijing.aliyuncs.com"), stsTokenCredentialProvider, conf)

                    // When isBatchDeletePending is set, the whole selection is counted once,
                    // before any item is scheduled. The single-item branch counts 1, and only when
                    // isLocalDownload is set.
                    if (isBatchDeletePending) {

                        EventBus.getDefault().post(EventMessage("downloadNumber", coursewareAdapter.selectedList().size))

                        // Each item gets its own signed URL, valid for 3 * 24 * 60 * 60 = 259200
                        // s. The local path joins the download directory, id, name and ".ubc". Id
                        // "42" with name "Math" gives "42Math.ubc", so equal names with different
                        // ids do not collide.
                        for (coursewareListBean in coursewareAdapter.selectedList()) {

                            // link stays valid for three days
                            val presignConstrainedObjectURL = ossClient.presignConstrainedObjectURL(
                                "ubmcloud-courseware", coursewareListBean.coursewareUrl,
                                3 * 24 * 60 * 60L
                            )

                            DownloadTaskManager.scheduleDownload(
                                CoursewareInfo(
                                    coursewareListBean.id,
                                    presignConstrainedObjectURL,
                                    coursewareListBean.coursewareName + ".ubc",
                                    TimeUtils.getCurrentTime(),
                                    PathConfig.getDownloadPath() + coursewareListBean.id + coursewareListBean.coursewareName + ".ubc"
                                ), isLocalDownload
                            )

                        }

                    } else {

                        // downloadUrl must already be set before the token is requested, as the
                        // timestamp handler does.
                        val presignConstrainedObjectURL = ossClient.presignConstrainedObjectURL(
                            "ubmcloud-courseware", downloadUrl,
                            3 * 24 * 60 * 60L
                        )

                        DownloadTaskManager.scheduleDownload(
                            CoursewareInfo(
                                currentCourseWare.id,
                                presignConstrainedObjectURL,
                                currentCourseWare.coursewareName + ".ubc",
                                TimeUtils.getCurrentTime(),
                                PathConfig.getDownloadPath() + currentCourseWare.id + currentCourseWare.coursewareName + ".ubc"
                            ), isLocalDownload
                        )

                        if (isLocalDownload) {

                            EventBus.getDefault().post(EventMessage("downloadNumber", 1))
                        }

                    }

                    // Select mode ends after scheduling, in both branches.
                    exitSelectMode()

                }

                "pullCourseWareFromOtherCourseByBatch" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.add_course_success))

                }

                "collectCourseWare" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.collect_success))

                    pageNo = 1

                    viewModel.getFollowedCourseWare(pageNo, pageSize)

                }

                "unCollectCourseWare", "unCollectCourseWareByBatch" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.cancel_collect_success))

                    pageNo = 1

                    viewModel.getCollectedCourseWare(pageNo, pageSize)

                    coursewareAdapter.setCheckMode(false)

                    // The counter is refreshed after check mode is turned off, so it shows the
                    // selection size at that moment.
                    mBinding.tvSelectNum.text = ResourceUtils.getFormatString(R.string.cloud_select_num, coursewareAdapter.selectedList().size)


                }

                "unSharePublicCourseWare", "unSharePublicCourseWareByBatch" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.cancel_share_success))

                    // Unlike delete and rename, this reload includes folders.
                    isIncludeFolders = true
                    isIncludeSubItems = false
                    pageNo = 1
                    currentFolderId = ""
                    currentFolderName = ""

                    viewModel.getPersonalCourseWare(
                        isIncludeFolders,
                        isIncludeSubItems,
                        false,
                        pageNo,
                        pageSize
                    )

                    coursewareAdapter.setCheckMode(false)

                    mBinding.tvSelectNum.text = ResourceUtils.getFormatString(R.string.cloud_select_num, coursewareAdapter.selectedList().size)

                    val iterator = folderPathAdapter.data.iterator()

                    while (iterator.hasNext()) {

                        val item = iterator.next()

                        if (item.id != "") {

                            iterator.remove()

                        }
                    }

                    folderPathAdapter.notifyDataSetChanged()

                }

                "unFollowCourseWare" -> {

                    ToastUtils.show(ResourceUtils.getString(R.string.collect_success))

                    pageNo = 1

                    viewModel.getFollowedCourseWare(pageNo, pageSize)
                }

                "getPersonalCourseWareTimestampById" -> {

                    val response = data.result as HttpResponse<String>

                    // Only code 200 is handled. Any other code leaves the screen unchanged with no
                    // message.
                    if (response.responsCode == 200) {

                        // With no timestamp, the download starts from a fresh token. The flags
                        // steer the getAliyunToken handler into its single-item branch with
                        // isLocalDownload false, and downloadUrl gives it the object to sign.
                        if (response.data == null) {

                            isBatchDeletePending = false

                            isDownloadPending = true

                            isLocalDownload = false

                            downloadUrl = currentCourseWare.coursewareUrl

                            viewModel.getAliyunToken()

                        } else {

                            // toLong throws NumberFormatException if the returned data is not a
                            // whole number.
                            val version = response.data!!.toLong()

                            // This branch signs with the existing ossClient, so a token must have
                            // been obtained before.
                            CoroutineScope(Dispatchers.Main).launch {

                                val signatureUrl = ossClient.presignConstrainedObjectURL(
                                    "ubmcloud-courseware", currentCourseWare.coursewareUrl,
                                    3 * 24 * 60 * 60L
                                )

                                // The pause message is shown only when updateTask returns true for
                                // this id and version.
                                if (DownloadTaskManager.updateTask(
                                        currentCourseWare.id,
                                        signatureUrl,
                                        currentCourseWare.coursewareName + ".ubc",
                                        TimeUtils.getCurrentTime(),
                                        PathConfig.getDownloadPath() + currentCourseWare.id + currentCourseWare.coursewareName + ".ubc",
                                        currentCourseWare,
                                        version
                                    )
                                ) {

                                    withContext(Dispatchers.Main) {

                                        ToastUtils.show(ResourceUtils.getFormatString(R.string.download_pause, currentCourseWare.coursewareName))

                                    }
                                }

                            }

                        }

                    }

                }

                "getPersonalFllowCourseWare" -> {

                    // Followed course ware arrives as a bare list rather than inside a
                    // PersonalCourseWareBean. It follows the same paging and folder-path rules.
                    val list = data.result as MutableList<CourseWareBean>
                    val listSize: Int = list.size

                    if (pageNo == 1) {

                        if (listSize == 0) {

                            coursewareAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
                                        FileFolderPathBean(
                                            currentFolderId,
                                            currentFolderName
                                        )
                                    )
                                }
                            }

                            applyEmptyLayout(tabType)

                        } else {

                            coursewareAdapter.setList(list)

                            if (!TextUtils.isEmpty(currentFolderId) && !TextUtils.isEmpty(
                                    currentFolderName
                                )
                            ) {

                                var flag = false

                                for (fileFolderPathBean in folderPathAdapter.data) {

                                    if (currentFolderId == fileFolderPathBean.id) {

                                        flag = true

                                    }
                                }

                                if (!flag) {

                                    folderPathAdapter.addData(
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

                            coursewareAdapter.addData(list)

                        }
                    }

                    if (listSize < pageSize) {

                        coursewareAdapter.loadMoreModule.loadMoreEnd(true)

                    } else {

                        coursewareAdapter.loadMoreModule.loadMoreComplete()

                    }

                    coursewareAdapter.setShowOptions(true)
                }
            }
        }
    }

    companion object {

        /**
         * Any state other than CONNECTED returns false, including CONNECTING, so a network that is
         * still coming up does not pass.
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
