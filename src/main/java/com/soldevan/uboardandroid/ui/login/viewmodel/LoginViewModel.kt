/*
 * Runs a login request through the repository in a coroutine and publishes the response, tagged
 * "login", to a LiveData for observers.
 */
package com.soldevan.uboardandroid.ui.login.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.repository.HttpRepository
import kotlinx.coroutines.Job

class LoginViewModel @ViewModelInject constructor(
    private val repo: HttpRepository,
    @Assisted savedState: SavedStateHandle
) : BaseViewModel() {

    /**
     * Created on first access; each completed login replaces its value.
     */
    val dataLiveData: MutableLiveData<Data> by lazy { MutableLiveData<Data>() }

    /**
     * Returns the Job so callers can cancel the request.
     */
    fun login(phone: String, pwd: String, isAutoLogin: Int): Job {
        return launchUI {
            val response = repo.login(phone, pwd, isAutoLogin)
            // Assigning value rather than posting requires this block to run on the main thread.
            dataLiveData.value = Data("login", response)
        }
    }
}
