/*
 * Sends a client login push request through the repository on a coroutine and posts the result,
 * tagged by name, to one lazily created LiveData that observers get from getLiveData.
 */
package com.soldevan.uboardandroid.ui.scan.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository
import kotlinx.coroutines.Job

class ScanViewModel @ViewModelInject constructor(
    private val repository: HttpRepository,
    @Assisted savedState : SavedStateHandle
) : BaseViewModel() {


    fun userClientLoginPush(uPhone: String, clientid: String, token: String): Job = launchUI {
        val userClientLoginPush = repository.userClientLoginPush(userPhone = uPhone, clientId = clientid, token = token)
        // The "userClientLoginPush" tag lets observers of this shared LiveData tell which call
        // produced the value.
        liveData.value = Data("userClientLoginPush", userClientLoginPush)
    }

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the explicit
     * getLiveData() below.
     */
    @get:JvmName("liveDataLazy") private val liveData by lazy { MutableLiveData<Data>() }

    fun getLiveData() = liveData
}
