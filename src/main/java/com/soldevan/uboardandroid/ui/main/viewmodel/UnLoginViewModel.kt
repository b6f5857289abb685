/*
 * Runs the two WeChat login requests for the logged-out screen. Each method launches through
 * launchUI and posts the raw response to one LiveData, tagged with the method's name so the
 * observer can tell which request answered.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository
import kotlinx.coroutines.Job

class UnLoginViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * Both requests share this LiveData. A later response replaces the earlier one, so observers
     * only see the latest tag and response.
     */
    val liveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }

    /**
     * 验证用户微信openId是否绑定过
     */
    fun verifyUserOpenIdIsBindWechat(unionId: String)
            : Job = launchUI {
        val resp = repository.verifyUserOpenIdIsBindWechat(unionId)
        // The response is posted without checking its code, so the observer has to handle failure
        // cases.
        liveData.value = Data("verifyUserOpenIdIsBindWechat", resp)
    }

    /**
     * 微信登陆直接验证码登陆
     */
    fun weChatCheckInLogin(uPhone: String, unionId: String, isAutoLogin:Int):
            Job = launchUI {
        // isAutoLogin is passed to the repository unchanged.
        val resp = repository.weChatCheckInLogin(uPhone, unionId, isAutoLogin)
        liveData.value = Data("weChatCheckInLogin", resp)
    }
}
