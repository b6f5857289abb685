/*
 * Runs each network call on the IO dispatcher and turns its HttpResponse code into either a
 * returned result or an exception, so subclasses share one error path; wxRequest skips the code
 * check and returns the raw value.
 */
package com.soldevan.uboardandroid.base

import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.HttpResponse
import com.soldevan.uboardandroid.utils.SharedPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

open class BaseRepository {


    suspend fun <T> request(call: suspend () -> HttpResponse<T>): HttpResponse<T> {
        val response: HttpResponse<T> = withContext(Dispatchers.IO) { call() }
        return when (response.responsCode) {
            200, 201, 202, 203, 204 -> response
            500 -> {
                response
            }
            // Code 800 clears stored user data and posts the loginOut event, in that order, before
            // throwing LoginOutException instead of returning.
            800 -> {
                SharedPrefs.clearUserData()
                EventBus.getDefault().post(EventMessage("loginOut", false))
                throw LoginOutException()
            }
            else -> throw Exception(response.message)
        }
    }

    suspend fun <T> wxRequest(call: suspend () -> T): T {
        return withContext(Dispatchers.IO) { call() }
    }

    class LoginOutException : Exception()
}
