/*
 * Application object that owns app-wide state: the TCP and Netty connection clients, the list of
 * files being sent, the vibrator and the WeChat API, all reached through the companion's instance.
 * onCreate has to run before anything else, since it sets instance and assigns the lateinit
 * clients that the listener, connect and disconnect methods use. Each send-file entry is judged by
 * its fileID, its fileSendStatus (compared with 1 or 2) and whether finishedSize has reached
 * fileSize, and the lookups mix these tests differently. exitApp finishes tracked activities,
 * closes both links and then drops unfinished status-1 files.
 */
package com.soldevan.uboardandroid

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.os.Vibrator
import androidx.multidex.MultiDex
import com.hjq.toast.ToastUtils
import com.iflytek.cloud.SpeechUtility
import com.soldevan.uboardandroid.base.isDebuggable
import com.soldevan.uboardandroid.bean.SendFileInfo
import com.soldevan.uboardandroid.bean.ServerInfo
import com.soldevan.uboardandroid.listener.NettyActionListener
import com.soldevan.uboardandroid.listener.ObjectConsumer
import com.soldevan.uboardandroid.net.NettyCommandSender
import com.soldevan.uboardandroid.net.ProtocolClient
import com.soldevan.uboardandroid.utils.ResourceUtils
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.soldevan.uboardandroid.widget.BottomToastBlackStyle
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.smtt.sdk.QbSdk
import dagger.hilt.android.HiltAndroidApp

const val WX_APP_ID = "YOUR_WX_APP_ID"

@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    /**
     * Assigned in onCreate; reading either lateinit client before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tcpConnection: ProtocolClient
    lateinit var nettyConnection: NettyCommandSender
    // The picture screen's marking and paging go to the PC over the TCP link's picture codes.
    @JvmField val sender: ProtocolClient = ProtocolClient.getInstance()
    /**
     * Fetched from the same getInstance call as sender, at construction, before onCreate runs.
     */
    @JvmField val picSender: ProtocolClient = ProtocolClient.getInstance()
    /**
     * Built from the external storage root when the app object is constructed; fileSharingDir
     * nests under it.
     */
    val appDir = Environment.getExternalStorageDirectory().path + "/UBoardAndroid"
    val fileSharingDir = appDir+"/FileSharing"
    private val sendFiles: ArrayList<SendFileInfo> = ArrayList()
    private val activities: ArrayList<Activity> = ArrayList()
    lateinit var vibrator: Vibrator

    var name = ""

    companion object {
        // Kotlin reads both as properties. The JVM getter of instance is renamed so that it does
        // not clash with getInstance below, which returns the app, as the Java callers expect;
        // Java also reads instance as the static field MyApp.instance. The JVM getter of wxApi
        // is named api; getApi below returns the same object.
        @get:JvmName("api") lateinit var wxApi: IWXAPI
        @get:JvmName("instance") lateinit var instance: MyApp
        /**
         * Gives Java a static field that holds the companion object itself.
         */
        @JvmField val companion = this

        fun getApi(): IWXAPI {
            return wxApi
        }

        /**
         * app, getContext, getInstance, componentManager and connectionManager all return the same
         * instance, so each throws if read before onCreate sets it.
         */
        val app: MyApp get() {
            return instance
        }

        fun getContext(): MyApp {
            return app
        }

        fun getInstance(): MyApp = instance
        fun componentManager(): MyApp = instance
        val connectionManager: MyApp get() = instance
        fun hasUnfinishedFiles(): Boolean = instance.hasUnfinishedFiles()
        fun findCompletedFile(id: Int): SendFileInfo? = instance.findCompletedFile(id)
    }

    private fun removeInProgressFiles() {
        // Uses the same test as hasUnfinishedFiles, so that returns false right after this runs.
        sendFiles.removeAll { file -> file.finishedSize < file.fileSize && file.fileSendStatus == 1 }
    }

    fun addTcpListener(messager: ObjectConsumer?) {
        tcpConnection.addListener(messager)
    }


    fun addNettyListener(listener: NettyActionListener?) {
        nettyConnection.addListener(listener)
    }

    fun vibrate(milliseconds: Long) {
        vibrator.vibrate(milliseconds)
    }

    /**
     * Refuses only when an entry with the same fileID is status 2 and fully sent; an id match
     * still at status 1 gets a second entry, which findSendFile never returns because the earlier
     * one wins.
     */
    fun addSendFileIfAbsent(file: SendFileInfo): Boolean {
        for (sfile in sendFiles) {
            // 防止重复复制传送文件
            if (sfile.fileID == file.fileID
                && sfile.finishedSize == sfile.fileSize
                && sfile.fileSendStatus == 2
            ) {
                return false
            }
        }
        sendFiles.add(file)
        return true
    }

    fun addSendFile(file: SendFileInfo) {
        sendFiles.add(file)
    }

    fun clearSendFiles() {
        if (sendFiles.size > 0) {
            sendFiles.clear()
        }
    }

    fun connectServer(server: ServerInfo) {
        // The Netty link connects first, on the server's Netty port, then the TCP link on its main
        // port.
        nettyConnection.connect(server.getServerIP(), server.getServerNettyPort())
        tcpConnection.connect(server.getServerIP(), server.getServerPort())
    }

    fun connect(ip: String, port: Int) {

        // Only the TCP link uses the caller's port; the Netty link always gets 6607.
        nettyConnection.connect(ip,6607)
        tcpConnection.connect(ip,port)
    }

    fun disconnectAll() {
        // TCP is closed only when connected, while the Netty disconnect runs unconditionally.
        if (tcpConnection.isConnected()) {
            tcpConnection.disconnect()
        }
        nettyConnection.disconnect()
    }


    /**
     * 查找已经完成的发送文件，用文件id
     */
    fun findCompletedFile(id: Int): SendFileInfo? {
        // Unlike completedFiles, sizes are not checked: a status-2 entry counts even if
        // finishedSize is below fileSize. Returns null when none matches.
        for (file in sendFiles) {
            if (file.fileID == id && file.fileSendStatus == 2) {
                return file
            }
        }
        return null
    }


    override fun onCreate() {
        super.onCreate()
        MultiDex.install(this)

        // Set before the library inits so anything reached through MyApp.instance during them
        // finds the app.
        instance = this
        ResourceUtils.init(this)
        SharedPrefs.setContext(this)
        ToastUtils.init(this, BottomToastBlackStyle())
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", isDebuggable())

        // vibrate fails with an uninitialized-property error until this assignment runs.
        vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        tcpConnection = ProtocolClient.getInstance()
        nettyConnection = NettyCommandSender.INSTANCE
        SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID")
        initWxApi()
        initX5()
    }

    fun findSendFile(id: Int): SendFileInfo? {
        for (file in sendFiles) {
            if (file.fileID == id) {
                return file
            }
        }
        return null
    }

    val completedFiles: List<SendFileInfo>
        /**
         * 查找已经完成的发送文件
         */
        get() {
            // Builds a fresh list on each read, in insertion order; an empty send list gives an
            // empty result.
            val files = ArrayList<SendFileInfo>()
            for (file in sendFiles) {
                if (file.fileSendStatus == 2 && file.finishedSize == file.fileSize) {
                    files.add(file)
                }
            }
            return files
        }

    fun hasUnfinishedFiles(): Boolean {
        for (file in sendFiles) {
            if (file.finishedSize < file.fileSize && file.fileSendStatus == 1) {
                return true
            }
        }
        return false
    }

    fun initX5() {
        // InitCallback only logs the view-init result, so failures surface in the log alone.
        QbSdk.initX5Environment(this, InitCallback())
    }

    fun initWxApi() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true)
        wxApi.registerApp(WX_APP_ID)
    }

    fun removeTcpListener(messager: ObjectConsumer?) {
        tcpConnection.removeListener(messager)
    }

    fun removeNettyListener(listener: NettyActionListener?) {
        nettyConnection.removeListener(listener)
    }

    fun exitApp() {
        for (activity in activities) {
            activity.finish()
        }
        activities.clear()
        disconnectAll()
        // The 50 ms pause and the cleanup share one try: if the sleep is interrupted,
        // removeInProgressFiles is skipped and only the stack trace prints.
        try {
            Thread.sleep(50)
            removeInProgressFiles()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }
}
