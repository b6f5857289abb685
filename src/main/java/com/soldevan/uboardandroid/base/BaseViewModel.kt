/*
 * Base ViewModel that runs coroutine work with a shared loading and error flow and hooks into the
 * app's Netty and TCP listener lists. launchUI raises loadingLiveData, runs the block under a
 * 20-second timeout, maps known network and parsing failures to toasts, routes any other exception
 * to errorLiveData, then clears loading in every case. handle and accept2 are empty, so subclasses
 * override only the callbacks they need.
 */
package com.soldevan.uboardandroid.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.hjq.toast.ToastUtils
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.listener.NettyActionListener
import com.soldevan.uboardandroid.listener.ObjectConsumer
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONException

open class BaseViewModel : ViewModel(), LifecycleObserver,
    NettyActionListener, ObjectConsumer {
    /**
     * Each LiveData is created on first access, so observers and the coroutine share one instance.
     */
    val loadingLiveData by lazy { MutableLiveData<Boolean>() }
    val errorLiveData by lazy { MutableLiveData<Exception>() }
    val statusCodeLiveData by lazy { MutableLiveData<Int>() }

    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job {
        // viewModelScope runs on the main dispatcher, so setting value directly here is allowed,
        // and the job is cancelled when the ViewModel is cleared.
        return viewModelScope.launch {
            try {
                loadingLiveData.value = true
                // Hitting the limit throws TimeoutCancellationException, which falls to the else
                // branch and reaches errorLiveData; cancellation of the scope does the same.
                withTimeout(20000) {
                    block()
                }
            } catch (e: Exception) {
                when (e) {
                    is UnknownHostException -> {
                        ToastUtils.show(R.string.invalid_network_address)
                    }
                    is JSONException, is JsonParseException, is ParseException -> {
                        ToastUtils.show(R.string.invalid_request_params)
                    }
                    is SocketTimeoutException -> {
                        ToastUtils.show(R.string.http_timeout)
                    }
                    else -> {
                        errorLiveData.value = e
                    }
                }
            } finally {
                // Runs on success and failure alike, so 200 is posted even after an error.
                statusCodeLiveData.value = 200
                loadingLiveData.value = false
            }
        }
    }

    // register and unregister add and remove the Netty listener; the sticky pair, the TCP one.
    fun register() {
        MyApp.app.addNettyListener(this)
    }

    fun unregister() {
        MyApp.app.removeNettyListener(this)
    }

    fun registerSticky() {
        MyApp.app.addTcpListener(this)
    }

    fun unregisterSticky() {
        MyApp.app.removeTcpListener(this)
    }

    @Throws(IOException::class)
    override fun handle(action: BaseNettyAction) {
    }

    override fun accept2(action: Any) {
    }

    /** What a list screen shows instead of its items: the empty layout or the no-network view. */
    class UIChange(val showEmptyLayout: Boolean, val emptyNetwork: Boolean)

    val uiChangeLiveData by lazy { MutableLiveData<UIChange>() }
}
