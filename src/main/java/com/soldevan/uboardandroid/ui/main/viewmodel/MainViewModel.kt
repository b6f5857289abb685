/*
 * Runs course-ware delete, uncollect and unshare requests through launchUI and publishes each
 * repository result on one shared liveData. Each result is tagged with an action name equal to its
 * method name. Observers tell results apart only by Data.action, so a new method needs a distinct
 * name. Each single and batch pair differs only in the repository call and in taking one id or a
 * courseids string.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class MainViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * The LiveData is created lazily on first access. Because LiveData keeps only its latest
     * value, a quick second result replaces the first for an observer that is not yet active.
     */
    val liveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }

    fun deletePersonalBatchCourseWare(courseids: String) = launchUI {
        val result = repo.deletePersonalBatchCourseWare(courseids)
        // Setting value rather than calling postValue requires this block to run on the main
        // thread.
        liveData.value = Data("deletePersonalBatchCourseWare", result)
    }

    fun deletePersonalCourseWare(courseid: String) = launchUI {
        val result = repo.deletePersonalCourseWare(courseid)
        liveData.value = Data("deletePersonalCourseWare", result)
    }

    fun unCollectCourseWare(courseid: String) = launchUI {
        val result = repo.unCollectCourseWare(courseid)
        liveData.value = Data("unCollectCourseWare", result)
    }

    fun unCollectCourseWareByBatch(courseids: String) = launchUI {
        val result = repo.unCollectCourseWareByBatch(courseids)
        liveData.value = Data("unCollectCourseWareByBatch", result)
    }


    fun unSharePublicCourseWare(courseid: String) = launchUI {
        val result = repo.unSharePublicCourseWare(courseid)
        liveData.value = Data("unSharePublicCourseWare", result)
    }

    fun unSharePublicCourseWareByBatch(courseids: String) = launchUI {
        val result = repo.unSharePublicCourseWareByBatch(courseids)
        liveData.value = Data("unSharePublicCourseWareByBatch", result)
    }
}
