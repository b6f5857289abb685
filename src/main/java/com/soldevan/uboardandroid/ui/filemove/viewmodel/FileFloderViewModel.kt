/*
 * Runs course-ware folder operations (creating a folder, listing folder contents, moving one or
 * several items) through the HTTP repository inside launchUI coroutines. Each result is wrapped in
 * a Data whose string tag names the operation and is written to one shared LiveData, so the
 * observing screen switches on that tag.
 */
package com.soldevan.uboardandroid.ui.filemove.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class FileFloderViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Shared by all five operations and created on first access; a later result replaces an
     * earlier one, so observers that are not active only see the latest tag.
     */
    val liveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }

    /**
     * 新建文件夹
     */
    fun createOnlyFolder(filename: String, parentid: String) = launchUI {
        // The repository result is stored whole here and in both move methods, whereas the two
        // listing methods store only response.data.
        liveData.value =
            Data(
                "createPersonalCourseWareOnlyFloder",
                repository.createPersonalCourseWareOnlyFloder(filename, parentid)
            )
    }

    /**
     * 获取云资料的文件和文件夹
     */
    fun getCourseWareFolders(
        isOnlyFloder: Boolean,
        isPublic: Boolean,
        courseid: String,
        isOrderName: Boolean,
        pageindex: Int,
        pagesize: Int
    ) =
        launchUI {
            val response =
                repository.getPersonalCourseWareFloder(
                    isOnlyFloder,
                    isPublic,
                    courseid,
                    isOrderName,
                    pageindex,
                    pagesize
                );
            // Uses the same tag as getPersonalCourseWareFolders, so an observer cannot tell which
            // listing call produced the value.
            liveData.value = Data("getPersonalCourseWareFloder", response.data)
        }

    /**
     * 获取课件列表
     */
    fun getPersonalCourseWareFolders(
        isPublic: Boolean,
        isOnlyFloder: Boolean,
        isOrderName: Boolean,
        pageindex: Int,
        pagesize: Int
    ) =
        launchUI {
            val response =
                repository.getPersonalCourseWareFloder(
                    isPublic,
                    isOnlyFloder,
                    isOrderName,
                    pageindex,
                    pagesize
                );
            liveData.value = Data("getPersonalCourseWareFloder", response.data)
        }

    fun moveBatchTo(parentid: String, course_ids: String) =
        launchUI {
            // The batch move gets its own tag, distinct from the single-item move below.
            liveData.value = Data(
                "movePersonalCourseWareBatchTo",
                repository.movePersonalCourseWareBatchTo(parentid, course_ids)
            )
        }

    fun moveCourseWareTo(parentid: String, course_id: String) =
        launchUI {
            liveData.value = Data(
                "movePersonalCourseWareTo",
                repository.movePersonalCourseWareTo(parentid, course_id)
            )
        }
}
