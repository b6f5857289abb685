/*
 * Fetches notice data through the repository inside launchUI and publishes each result on the one
 * shared noticeLiveData, tagged with a string naming the request that produced it so observers can
 * tell the three results apart.
 */
package com.soldevan.uboardandroid.ui.notice.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class NoticesViewModel  @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel(){
    val noticeLiveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }
    fun getNoticeFromServer() = launchUI {
        val result = repo.getNoticeFromServer()
        noticeLiveData.value = Data("getNoticeFromServer", result.data)
    }
    fun getPublicNotice() = launchUI {
        val result = repo.getPublicNotice()
        noticeLiveData.value = Data("getPublicNotice", result.data)
    }
    fun readNoticeFromServer() = launchUI {
        val result = repo.readNoticeFromServer()
        // Unlike the two fetches above, this passes the whole repository result rather than its
        // data field.
        noticeLiveData.value = Data("readNoticeFromServer", result)
    }
}
