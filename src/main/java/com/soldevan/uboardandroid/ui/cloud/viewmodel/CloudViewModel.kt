/*
 * Backs the cloud courseware screen: HTTP calls through the repository run in launchUI and report
 * on dataLiveData as a Data tagged with a string code, while socket commands go straight to the
 * injected NettyCommandSender.
 */
package com.soldevan.uboardandroid.ui.cloud.viewmodel

import androidx.hilt.Assisted
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.soldevan.uboardandroid.base.BaseViewModel
import com.soldevan.uboardandroid.bean.CourseWareBean
import com.soldevan.uboardandroid.bean.Data
import com.soldevan.uboardandroid.net.NettyCommandSender
import com.soldevan.uboardandroid.repository.HttpRepository

class CloudViewModel @ViewModelInject
constructor(private val repo: HttpRepository, mNettyConnection: NettyCommandSender,
            @Assisted savedState: SavedStateHandle) : BaseViewModel() {
    private val nettyConnection = mNettyConnection
    // Only ever set, to false, when the IP lookup fails.
    val booleanLiveData: MutableLiveData<Boolean> by lazy {MutableLiveData<Boolean>()}
    val dataLiveData: MutableLiveData<Data> by lazy {MutableLiveData<Data>()}

    // Only asks the socket connection to cancel its download.
    fun reconnect(){
        nettyConnection.cancelDownload()
    }

    fun getPersonalIPAddressPortIntoServer() = launchUI {
        val data = repo.getPersonalIPAdressPortIntoServer()
        // A code of 200 posts the server's data as "getIpAddressSuccess"; any other code posts
        // "getIpAddressFailed" with an empty string.
        if (data.responsCode ==  200){
            dataLiveData.value = Data("getIpAddressSuccess",data.data)
        }else{
            booleanLiveData.value = false
            dataLiveData.value = Data("getIpAddressFailed","")
        }

    }

    fun collectCourseWare(item: CourseWareBean) = launchUI {
        val data = repo.collectCourseWare(item.id)
        // The item itself is posted whatever the repository returned, so observers learn which
        // courseware changed.
        dataLiveData.value = Data("collectCourseWare",item)

    }

    fun unCollectCourseWare(item: CourseWareBean) = launchUI {
        val data = repo.unCollectCourseWare(item.id)
        // As with collecting, the item is posted regardless of the response.
        dataLiveData.value = Data("unCollectCourseWare",item)

    }

    fun saveCourseWare(save:Boolean){
        nettyConnection.saveCourseWare(save)
    }

    fun startTeach(courseWareId:String){
        nettyConnection.startTeach(courseWareId)
    }

    fun sharePersonalCourseWare(courseid:String,sharepwd:String,isEncryption:Int, savetype:Int) = launchUI{
        val data = repo.sharePersonalCourseWare(courseid,sharepwd,isEncryption,savetype)
            // The response's data is posted without checking its code.
            dataLiveData.value = Data("shareCourseWare",data.data)

    }

}
