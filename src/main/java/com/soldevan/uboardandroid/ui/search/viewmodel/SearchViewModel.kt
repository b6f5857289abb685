/*
 * Fetches search results and a temporary access token from the repository and publishes each
 * result through one shared LiveData. Every public method runs its request inside launchUI, wraps
 * the response's data in a Data tagged with a string, and assigns it to liveData. Observers branch
 * on that tag to tell the results apart.
 */
package com.soldevan.uboardandroid.ui.search.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class SearchViewModel @ViewModelInject constructor(private val repo: HttpRepository, @Assisted savedState: SavedStateHandle) : BaseViewModel() {
    /**
     * Created on first access and shared by all requests, so an observer that is inactive while
     * several results arrive receives only the latest one.
     */
    val liveData by lazy { MutableLiveData<Data>() }

    fun getAliyunTempAcessToken() = launchUI {
        val it = repo.getAliyunTempAcessToken()
        // The tag is "getSearchDownload", not the method name, so observers must match this exact
        // string.
        val data = Data("getSearchDownload", it.data)
        liveData.value = data
    }

    fun getPersonalCourseFollowInfoByKey(keyword: String, pageindex: Int, pagesize: Int) = launchUI {
        // keyword, pageindex and pagesize go to the repository unchanged, with no range checks
        // here.
        val it = repo.getPersonalCourseFollowInfoByKey(keyword, pageindex, pagesize)
        var data = Data("getPersonalCourseFollowInfoByKey", it.data)
        liveData.value = data
    }

    fun getPersonalCourseWareCollectInfoByKey(keyword: String, pageindex: Int, pagesize: Int) = launchUI {
        val it = repo.getPersonalCourseWareCollectInfoByKey(keyword, pageindex, pagesize)
        var data = Data("getPersonalCourseWareCollectInfoByKey", it.data)
        liveData.value = data
    }

    fun getPersonalPublicCourseWareByKey(keyword: String, pageindex: Int, pagesize: Int) = launchUI {
        val it = repo.getPersonalPublicCourseWareByKey(keyword, pageindex, pagesize)
        var data = Data("getPersonalPublicCourseWareByKey", it.data)
        liveData.value = data
    }

    fun getSerachCourseWareInfo(keyword: String, pageindex: Int, pagesize: Int) = launchUI {
        val it = repo.getSerachCourseWareInfo(keyword, pageindex, pagesize)
        var data = Data("getSerachCourseWareInfo", it.data)
        liveData.value = data
    }

}
