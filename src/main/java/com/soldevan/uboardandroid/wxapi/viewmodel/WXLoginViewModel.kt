/*
 * Runs two WeChat OAuth requests through HttpRepository inside launchUI and posts each result to
 * the same LiveData. Each result is wrapped in Data and tagged with its step name,
 * "getAccessToken" or "getUserInfo".
 */
package com.soldevan.uboardandroid.wxapi.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

/**
 * WeChat OAuth steps for WXEntryActivity: code -> access token -> user info, each posted under its
 * action name.
 */
class WXLoginViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Both results arrive on this one LiveData, so an observer has to tell them apart by the
     * Data's name. The LiveData is created on first access.
     */
    val resultLiveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }

    fun getAccessToken(appId: String, appSecret: String, code: String, grantType: String) = launchUI {
        resultLiveData.value = Data("getAccessToken", repo.getAccessToken(appId, appSecret, code, grantType))
    }

    fun getUserInfo(accessToken: String, openid: String) = launchUI {
        resultLiveData.value = Data("getUserInfo", repo.getUserInfo(accessToken, openid))
    }
}
