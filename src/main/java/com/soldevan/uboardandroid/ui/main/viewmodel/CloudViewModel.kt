/*
 * Wraps the course-ware and cloud-storage calls of HttpRepository so that a screen gets their
 * results through one observable stream. Each public method starts a coroutine through launchUI,
 * awaits one repository call, packs the result into a Data together with a string tag, and writes
 * it to the shared liveData. Observers therefore have to branch on the tag to tell the replies
 * apart. When calls overlap, only the latest value stays in liveData, so a reply can replace
 * another one before an observer reads it.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

/**
 * Hilt builds this through the ViewModelInject constructor and supplies the SavedStateHandle as an
 * Assisted argument, while HttpRepository comes from the dependency graph.
 */
class CloudViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState:SavedStateHandle
) : BaseViewModel(){
    /**
     * Every method below writes to this single holder, and it is created on its first access.
     * Setting value rather than calling postValue requires the main thread, so the blocks that
     * launchUI runs must execute there.
     */
    val liveData: MutableLiveData<Data> by lazy {
        MutableLiveData()
    }
    /**
     * This overload and the two others with the same name all use the tag
     * "getPersonalCourseWareFloder", so an observer cannot tell which variant answered.
     */
    fun getPersonalCourseWareFloder(
        isOnlyFloder: Boolean,
        isPublic: Boolean,
        courseid: String,
        isOrderName: Boolean,
        pageindex: Int,
        pagesize: Int
        ) = launchUI {
        repo.getPersonalCourseWareFloder(isOnlyFloder, isPublic, courseid, isOrderName, pageindex, pagesize).let {
            // Only the response's data field is published, not the whole response object.
            val data = Data(
                "getPersonalCourseWareFloder",
                it.data
            )
            liveData.value = data
        }
    }
    /**
     * Sends no isPublic or isOnlyFloder flags and leaves their handling to the repository overload
     * that takes four arguments.
     */
    fun getPersonalCourseWareFloder(
        courseid: String,
        isOrderName: Boolean,
        pageindex: Int,
        pagesize: Int
    ) = launchUI {
        repo.getPersonalCourseWareFloder(courseid, isOrderName, pageindex, pagesize).let {
            val data = Data(
                "getPersonalCourseWareFloder",
                it.data
            )
            liveData.value = data
        }
    }
    /**
     * 根據課件ID獲取課件時間戳
     */
    fun getPersonalCourseWareTimestampById(
        courseId: String
    ) = launchUI {
        repo.getPersonalCourseWareTimestampById(courseId).let {
            // Unlike the folder listings, this publishes the whole repository result `it`, so
            // observers of this tag receive a different payload type.
            val data = Data("getPersonalCourseWareTimestampById", it)
            liveData.value = data
        }
    }
    /**
     * 從其他課件中拉取課件
     */
    fun pullCourseWareFromOtherCourseByBatch(
        pullCourseids: String
    ) = launchUI {
        repo.pullCourseWareFromOtherCourseByBatch(pullCourseids).let {
            val data = Data("pullCourseWareFromOtherCourseByBatch", it)
            liveData.value = data
        }
    }

    /**
     * 單向分享至
     */
    fun sharePersonalCourseWare(
        courseid: String, sharepwd: String,
        isEncryption: Int, savetype: Int
    ) = launchUI {
        repo.sharePersonalCourseWare(courseid, sharepwd, isEncryption, savetype).let {
            val data = Data("sharePersonalCourseWare", it.data)
            liveData.value = data
        }
    }

    /**
     * 雙向共享至
     */
    fun collectCourseWare(courseid: String
    ) = launchUI {
        repo.collectCourseWare(courseid).let {
            val data = Data("collectCourseWare", it)
            liveData.value = data
        }
    }
    /**
    * 取消分享
    */
    fun unSharePublicCourseWare(
        courseid: String
    ) = launchUI {
        repo.unSharePublicCourseWare(courseid).let {
            val data = Data("unSharePublicCourseWare", it)
            liveData.value = data
        }
    }
    /**
     * 取消雙向共享文件
     */
    fun unCollectCourseWare(
        courseid: String
    ) = launchUI {
        repo.unCollectCourseWare(courseid).let {
            val data = Data("unCollectCourseWare", it)
            liveData.value = data
        }
    }
    /**
     * 取消單向共享文件
     */
    fun unFollowCourseWare(
        courseid: String
    ) = launchUI {
        repo.unCollectCourseWare(courseid).let {
            val data = Data("unFollowCourseWare", it)
            liveData.value = data
        }
    }
    /**
     * 删除課件信息
     */
    fun deletePersonalCourseWare(
        courseid: String
    ) = launchUI {
        repo.deletePersonalCourseWare(courseid).let {
            val data = Data("deletePersonalCourseWare", it)
            liveData.value = data
        }
    }
    /**
     * 重命名课件
     */
    fun renamePersonalCourseWare(
        courseid: String,
        courseName: String
    ) = launchUI {
        repo.renamePersonalCourseWare(courseid, courseName).let {
            val data = Data("renamePersonalCourseWare", it)
            liveData.value = data
        }
    }

    /**
     * 獲取阿里雲Token
     */
    fun getAliyunTempAcessToken() = launchUI {
        repo.getAliyunTempAcessToken().let {
            // The tag "getAliyunToken" differs from the method name, so observers must match this
            // exact string.
            val data = Data("getAliyunToken", it.data)
            liveData.value = data
        }
    }
/**
 * 單向共享文件
 */
    fun getPersonalFllowCourseWare(
        pageindex: Int,
        pagesize: Int
    ) = launchUI {
        repo.getPersonalFllowCourseWare(
            pageindex,
            pagesize).let {
            val data = Data(
                "getPersonalFllowCourseWare",
                it.data
            )
            liveData.value = data
        }
    }
    /**
     * The first two Booleans come in the order isPublic, isOnlyFloder, the reverse of the overload
     * that takes courseid. Both are Boolean, so passing them in the wrong order still compiles and
     * silently swaps their meaning.
     */
    fun getPersonalCourseWareFloder(
        isPublic: Boolean,
        isOnlyFloder: Boolean,
        isOrderName: Boolean,
        pageindex: Int,
        pagesize: Int
    ) = launchUI {
        repo.getPersonalCourseWareFloder(
            isPublic,
            isOnlyFloder,
            isOrderName,
            pageindex,
            pagesize
        ).let {
            val data = Data(
                "getPersonalCourseWareFloder",
                it.data
            )
            liveData.value = data
        }
    }

    /**
     * 個人課件詳細信息
     */
    fun getPersonalCourseWareInfo(
        pageindex: Int,
        pagesize: Int
    ) = launchUI {
        // Pagination arguments go to the repository unchanged, and the page's data field is
        // published under the tag "getPersonalCourseWareInfo".
        repo.getPersonalCourseWareInfo(pageindex, pagesize).let {
            val data = Data(
                "getPersonalCourseWareInfo",
                it.data
            )
            liveData.value = data
        }
    }
}
