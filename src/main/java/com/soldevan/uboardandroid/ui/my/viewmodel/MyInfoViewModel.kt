/*
 * Exposes profile, recycle-bin and grade/subject/textbook lookups to the screen as one stream of
 * tagged results. Each public method starts a launchUI block, awaits one HttpRepository call and
 * writes the outcome to liveData, wrapped in Data with a string tag that equals the method's name.
 * Observers tell results apart only by that tag, so a renamed or reused tag sends data to the
 * wrong handler. Several calls can be in flight at once, and the order in which they finish
 * decides which value observers see last.
 */
package com.soldevan.uboardandroid.ui.my.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

/**
 * Hilt builds this through ViewModelInject, supplying the repository from its graph and the
 * SavedStateHandle through the Assisted slot.
 */
class MyInfoViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * One LiveData carries every result and keeps only the latest value, so if two requests finish
     * before an observer becomes active, that observer receives just the second one.
     */
    val liveData by lazy {
        MutableLiveData<Data>()
    }

    //批量恢复回收站的课程到课程列表
    fun recoveryDusbinByBatchCourseid(courseids: String) =
        launchUI {
            val response = repository.recoveryDusbinByBatchCourseid(courseids)
            // Write calls like this one post the whole response object rather than its data field,
            // so observers of this tag must unwrap it themselves. Assigning value calls
            // LiveData.setValue, which must run on the main thread, so launchUI's block has to
            // execute there.
            liveData.value = Data("recoveryDusbinByBatchCourseid", response)

        }
    //恢复回收站的单个课程到课程列表
    fun recoveryDusbinByCourseid(courseid: String) =
        launchUI {
            val response = repository.recoveryDusbinByCourseid(courseid)
            liveData.value = Data("recoveryDusbinByCourseid", response)

        }

    //修改年级学科
    fun changeGradeSubject(segmentId: String, subjectId: String,segment:String, subject: String) =
        launchUI {
            val response = repository.changeGradeSubject(segmentId, subjectId,segment,subject)
            liveData.value = Data("changeGradeSubject", response)

        }
    //修改头像
    fun changePersonalHeaderPhoto(headerUrl:String) =
        launchUI {
            val response = repository.changePersonalHeaderPhoto(headerUrl)
            liveData.value = Data("changePersonalHeaderPhoto", response)
        }


    ////修改姓名
    fun changePersonalName(userName: String) =
        launchUI {
            val response = repository.changePersonalName(userName)
            liveData.value = Data("changePersonalName", response)
        }

    //清空回收站
    fun clearPersonalDusbinAllData() =
        launchUI {
            val response = repository.clearPersonalDusbinAllData()
            liveData.value = Data("clearPersonalDusbinAllData", response)
        }

    //清空回收站的对应的课程
    fun clearPersonalDusbinByBatchCourseid(courseids: String) =
        launchUI {
            val response = repository.clearPersonalDusbinByBatchCourseid(courseids)
            liveData.value = Data("clearPersonalDusbinByBatchCourseid", response)
        }

    //清空回收站的对应的课程
    fun clearPersonalDusbinByCourseid(courseid: String) =
        launchUI {
            val response = repository.clearPersonalDusbinByCourseid(courseid)
            liveData.value = Data("clearPersonalDusbinByCourseid", response)
        }


    ////获取阿里Token数据
    fun getAliyunTempAcessToken() =
        launchUI {
            val response = repository.getAliyunTempAcessToken()
            // Read calls post only response.data and drop the rest of the response.
            liveData.value = Data("getAliyunTempAcessToken", response.data)
        }
    ////获取我的回收站数据
    fun getPersonalDusbinInfo() =
        launchUI {
            val response = repository.getPersonalDusbinInfo()
            liveData.value = Data("getPersonalDusbinInfo", response.data)
        }

    //获取个人信息
    fun getPersonalInfo() =
        launchUI {
            val response = repository.getPersonalInfo()
            liveData.value = Data("getPersonalInfo", response.data)
        }

    //根据教材ID获取出版社
    fun getSchoolPublishersByMaterialId(MaterialId: Int) =
        launchUI {
            val response = repository.getSchoolPublishersByMaterialId(MaterialId)
            liveData.value = Data("getSchoolPublishersByMaterialId", response.data)
        }

    //获取年级数据
    fun getSchoolSegmentList() =
        launchUI {
            val response = repository.getSchoolSegmentList()
            liveData.value = Data("getSchoolSegmentList", response.data)
        }


    //根据年级ID获取学科列表
    fun getSchoolSubjectsListBySchoolSegmentId(Segmentid: Int) =
        launchUI {
            val response = repository.getSchoolSubjectsListBySchoolSegmentId(Segmentid)
            liveData.value = Data("getSchoolSubjectsListBySchoolSegmentId", response.data)
        }

    //根据学科ID获取教材列表
    fun getSchoolTeachingMaterialBySubejctId(SubejctId: Int) =
        launchUI {
            val response = repository.getSchoolTeachingMaterialBySubejctId(SubejctId)
            liveData.value = Data("getSchoolTeachingMaterialBySubejctId", response.data)
        }

    //获取默认年级数据
    fun getdefaultSchoolSegmentList() =
        launchUI {
            // This sends the same request as getSchoolSegmentList and only the tag differs, so an
            // observer can handle the two results separately even though their payloads are of the
            // same kind.
            val response = repository.getSchoolSegmentList()
            liveData.value = Data("getdefaultSchoolSegmentList", response.data)
        }



    //根据年级ID获取默认学科列表
    fun getdefaultSchoolSubjectsListBySchoolSegmentId(Segmentid: Int) =
        launchUI {
            // This reuses the subject-list request under its own tag, in the same way that
            // getdefaultSchoolSegmentList reuses the segment-list request.
            val response = repository.getSchoolSubjectsListBySchoolSegmentId(Segmentid)
            liveData.value = Data("getdefaultSchoolSubjectsListBySchoolSegmentId", response.data)
        }



}
