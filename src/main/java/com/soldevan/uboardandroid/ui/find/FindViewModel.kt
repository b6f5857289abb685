/*
 * Backs the courseware find screen. It loads the cascading filter lists (segment, subject,
 * teaching material, publisher), runs paged courseware searches, handles collect and uncollect,
 * and decides whether a courseware can be opened from local cache or must be downloaded. Every
 * result goes out through one shared LiveData as a Data tagged with a string key, so observers
 * switch on that key. The download path runs from the timestamp check to the STS token request to
 * prepareDownload, which hands a presigned OSS URL to DownloadTaskManager.
 */
package com.soldevan.uboardandroid.ui.find

import android.text.TextUtils
import androidx.databinding.ObservableField
import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.CoursewareInfo
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.StsToken
import com.soldevan.uboardandroid.download.DownloadTaskManager
import com.soldevan.uboardandroid.m.PathConfig
import com.soldevan.uboardandroid.repository.HttpRepository
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.utils.TimeUtils
import org.greenrobot.eventbus.EventBus

class FindViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * All loaders post into this single LiveData, so a newer post replaces an older one of any
     * kind, and observers must tell results apart by the tag.
     */
    private val liveData by lazy { MutableLiveData<Data>() }

    fun getDataLiveData() = liveData

    /**
     * Selects the search query type: true sends querytype 0 and false sends 1.
     */
    val showHot = ObservableField(true)

    /**
     * Assigned only in prepareDownload, so reading it before the first download throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ossClient: OSS
    //查询个人课件列表
    fun getCourseWareListByCondition(
        page: Int, keyword: String, segmentId: String = "", subjectId: String = "",
        materialId: String = "", publishersId: String = ""
    ) = launchUI {
            val map = hashMapOf<String, Any>()
            val userId = SharedPrefs.readString("userId")
            // The stored user id is encrypted, so it is decrypted before it is sent.
            map["uUserid"] = AesCrypto.decrypt(userId)
            map["keyword"] = keyword
            map["querytype"] = if (showHot.get()!!) 0 else 1
            map["pageindex"] = page
            // The page size is fixed at 20, and the caller's page goes through unchanged as
            // pageindex.
            map["pagesize"] = 20
            map["segmentId"] = segmentId
            map["subJectId"] = subjectId
            map["materiaId"] = materialId
            map["publishersId"] = publishersId
            val resp = repo.getCourseWareListByCondition(map)
            liveData.value = Data("courseWareList", resp.data)
        }

    //加载学校内容

    //加载学校学制
    fun getSchoolSegmentList() = launchUI {
            val resp = repo.getSegmentList()
            resp.data?.forEach { it.type = "segment" }
            // If the response data is null, the coroutine returns without posting anything, so
            // observers get no segment update.
            liveData.value = Data("segmentList", resp.data ?: return@launchUI)
        }

    //加载学校学科
    fun getSchoolSubjectsList(segmentId: String) = launchUI {
            // toInt throws NumberFormatException on a non-numeric id, including an empty string.
            val resp = repo.getSchoolSubjectsListBySchoolSegmentId(segmentId.toInt())
            resp.data.forEach { it.type = "subject" }
            liveData.value = Data("subjectList", resp.data)
        }

    //加载学科教材
    fun getSchoolTeachingMaterial(subjectId: String) = launchUI {
            val resp = repo.getSchoolTeachingMaterialBySubejctId(subjectId.toInt())
            resp.data.forEach { it.type = "teachingMaterial" }
            liveData.value = Data("teachingMaterial", resp.data)
        }

    //加载教材版本
    fun getSchoolPublishers(materialId: String) = launchUI {
            val resp = repo.getSchoolPublishersByMaterialId(materialId.toInt())
            resp.data.forEach { it.type = "schoolPublisher" }
            liveData.value = Data("schoolPublisher", resp.data)
        }

    //下载课件
    //检查本地课件的有效性，以决定是否需要网络上作更新下载
    //查询课件的时间戳
    fun getPersonalCourseWareTimestampById(
        item: CourseWareBean
    ) = launchUI {
            val resp = repo.getPersonalCourseWareTimestampById(item.id)
            // An empty remote timestamp means there is nothing to compare against, so the item is
            // downloaded with saveDatabase false.
            if (TextUtils.isEmpty(resp.data)) {
                getALiYunToken(item, false)
                return@launchUI
            }
            // The remote timestamp is compared with the local record's timestamp, which
            // prepareDownload sets to the download time.
            val remoteListCacheTS = resp.data.toLong()


            val localCache = DownloadTaskManager.getCoursewareById(item.id)

            if (localCache != null) {
                //判断课件是否有效
                if (remoteListCacheTS < localCache.timestamp) {
                    liveData.value = Data("openCourseWare", item)
                } else {
                    getALiYunToken(item, true)

                }
            } else {
                // With no local record, the item is downloaded with saveDatabase false.
                getALiYunToken(item, false)
            }


        }

    //请求STS临时凭证令牌
    fun getALiYunToken(item: CourseWareBean, isSaveDatabase: Boolean) = launchUI {
            // A fresh temporary token is requested for every download.
            val resp = repo.getAliyunTempAcessToken()
            //下载课件文件
            prepareDownload(item, isSaveDatabase, resp.data)

        }

    /**
     * Builds a new OSS client for each call from the STS credentials and replaces ossClient.
     */
    fun prepareDownload(
        item: CourseWareBean,
        saveDatabase: Boolean,
        stsToken: StsToken
    ) {
        //初始化
        val credentialProvider =
            OSSStsTokenCredentialProvider(
                stsToken.accessKeyId,
                stsToken.accessKeySecret,
                stsToken.securityToken
            )
        //该配置类如果不设置,会有默认配置
        val conf = ClientConfiguration()
        // The timeouts are in milliseconds, here 15 seconds each.
        conf.connectionTimeout = 15 * 1000
        conf.socketTimeout = 15 * 1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        // The endpoint comes from the uboard.oss system property and falls back to the Beijing
        // endpoint when it is unset.
        ossClient =
            OSSClient(MyApp.getInstance(), System.getProperty("uboard.oss", "https://oss-cn-beijing.aliyuncs.com"), credentialProvider, conf)
        //获取可以用于下载的签名URL
        val constrainedObjectURL = ossClient.presignConstrainedObjectURL(
            "YOUR_OSS_BUCKET", item.coursewareUrl,
            3 * 24 * 60 * 60L //设置过期时间间隔为3天
        )
        // The signed URL expires after 3 × 24 × 3600 = 259200 seconds. The local path is userDir
        // plus the id and name joined, then ".ubc", while fileName keeps only the plain name.
        DownloadTaskManager.scheduleDownload(CoursewareInfo(
            id = item.id,
            url = constrainedObjectURL,
            fileName = item.coursewareName + ".ubc",
            timestamp = TimeUtils.currentTime(),
            filePath = PathConfig.INSTANCE.userDir + localFileName("${item.id}${item.coursewareName}") + ".ubc"
        ),saveDatabase)

        if (saveDatabase) {
            // The download-count event is posted only when the record is saved to the database.
            EventBus.getDefault().post(EventMessage("downloadNumber", 1))
        }
    }

    /**
     * Replaces both slash kinds so the name cannot add subdirectories to the path, for example
     * "12a/b\c" becomes "12a_b_c".
     */
    private fun localFileName(name: String): String =
        name.replace('/', '_').replace('\\', '_')


    //收藏课件
    fun collectCourseWare(item: CourseWareBean) = launchUI {
            val resp = repo.collectCourseWare(item.id)
            // The item is posted back only after the request has returned.
            liveData.value = Data("collectCourseWare", item)
        }

    fun unCollectCourseWare(item: CourseWareBean) = launchUI {
            val resp = repo.unCollectCourseWare(item.id)
            // The item is posted under its own tag, so observers can tell an uncollect from a
            // collect.
            liveData.value = Data("unCollectCourseWare", item)
        }


}
