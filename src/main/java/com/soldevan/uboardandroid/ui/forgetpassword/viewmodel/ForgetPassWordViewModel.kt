/*
 * Runs the forgot-password flow's two repository calls, requesting a verification code and
 * changing the password, each inside a launchUI block.
 */
package com.soldevan.uboardandroid.ui.forgetpassword.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository

class ForgetPassWordViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {
    /**
     * Both methods post to this one stream, so an observer must check Data.action, either
     * "changePassword" or "getForgetPasswordVerCode", to tell the replies apart.
     */
    val liveData: MutableLiveData<Data> by lazy {
        MutableLiveData<Data>()
    }

    fun changePassword(uPhone: String, uPwd: String, verCode: String) = launchUI {
        val result = repo.changePassword(uPhone, uPwd, verCode)
        liveData.value = Data(action = "changePassword",result = result)
    }

    fun getForgetPasswordVerCode(uPhone: String) = launchUI {
        val result = repo.getForgetPasswordVerCode(uPhone)
        liveData.value = Data(action = "getForgetPasswordVerCode",result = result)
    }
}
