/*
 * Uploads files over the shared netty connection one at a time, in rounds. A "sendFile" EventBus
 * event queues the files and starts the first one through startUpload. That method sends the
 * request, start and info commands on an IO thread and then calls sendFileChunks. Each round
 * streams 4 KiB chunks, posts progress events and ends with a file-part command. The server's
 * SendFilePartAnswerAction, received in handle, then either starts another round or, once the end
 * of the file was reached, finishes the file and starts the next queued one; the open stream,
 * bytesRead and currentFile carry the state between these steps.
 */
package com.soldevan.uboardandroid.ui.capsule

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.soldevan.uboardandroid.MyApp
import com.soldevan.uboardandroid.bean.CapsuleBean
import com.soldevan.uboardandroid.bean.EventMessage
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction
import com.soldevan.uboardandroid.bean.netty.response.file.SendFilePartAnswerAction
import com.soldevan.uboardandroid.listener.CallbackObserver
import com.soldevan.uboardandroid.listener.NettyActionListener
import com.soldevan.uboardandroid.net.NettyCommandSender
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.io.DataInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.math.BigDecimal

class UploadFileService : Service() ,NettyActionListener {

    val nettyConnection = MyApp.instance.nettyConnection
    private var fileInputStream: FileInputStream? = null
    private var dataInputStream: DataInputStream? = null
    private var bytesAvailable = 0
    private val bufferSize = 4 * 1024
    /**
     * 10 MiB, so a larger file goes up in several rounds, each one answered before the next
     * starts.
     */
    private val maxFileSize =  10 * 1024 * 1024
    private val buffer = ByteArray(bufferSize)
    /**
     * Left at -1 when a round reaches the end of the file or fails with an IOException; otherwise
     * it holds the size of the last chunk read, and handle uses it to choose between finishing the
     * file and sending another round.
     */
    private var bytesRead = -1
    /**
     * Files waiting behind the current one, taken from the front.
     */
    private var willSendFiles:MutableList<CapsuleBean> = mutableListOf()
    /**
     * Non-null while a file is being uploaded; onEvent checks it to decide whether to queue, and
     * handle dereferences it.
     */
    private var currentFile:CapsuleBean? = null
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }


    fun startUpload(sendFile:CapsuleBean) {
        var name = ""
            name = sendFile.fileName + sendFile.fileSuffix
        // The setup commands run in doOnSubscribe, so on the IO thread they go out before any
        // chunk of the same file.
        Observable.just(sendFile).doOnSubscribe {
            nettyConnection.sendFileRequest()
            nettyConnection.sendAllFileSendStart(name)
            nettyConnection.sendFileInfo(sendFile.filePath, sendFile.fileName +sendFile.fileSuffix)
        }.subscribeOn(Schedulers.io()).subscribe(CallbackObserver {
            sendFileChunks(it)
        })
    }

    private var uploadedBytes =0
    private var totalBytes = 0
    /**
     * Bytes sent in the current round, reset on each call.
     */
    private var i = 0
    /**
     * Locks on the service, as closeStream does, so a round and a close never use the stream at
     * the same time.
     */
    @Synchronized
    fun sendFileChunks(sendFile:CapsuleBean) {
        // A file is opened only when no stream is open, so a follow-up round carries on where the
        // last one stopped; closeStream nulls both fields so the next file is opened afresh.
        if (fileInputStream == null && dataInputStream == null){
            try {
                fileInputStream = FileInputStream(sendFile.filePath)
                dataInputStream = DataInputStream(fileInputStream!!)
                // available() is taken as the file size and is the divisor of the progress
                // percentage.
                totalBytes = dataInputStream!!.available()
                uploadedBytes = 0
                currentFile = sendFile
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                currentFile = null
                return
            }
        }
        i = 0
        bytesRead = -1
        try {
            // Sends at most maxFileSize bytes per round; the next round starts on SendFilePartAnswerAction
            while (i < maxFileSize) {
                bytesRead = dataInputStream!!.read(buffer, 0, bufferSize)
                if (bytesRead == -1) {
                    break
                }
                if (!nettyConnection.sendFileContent(sendFile.filePath, buffer, bytesRead)){
                    break
                }

                i += bytesRead
                uploadedBytes += bytesRead
                // Progress is uploadedBytes*100/totalBytes rounded to two places and then
                // truncated: 4096 of 10000 bytes gives 40.96, which is posted as "40".
                EventBus.getDefault().post(
                    EventMessage("progress",BigDecimal((uploadedBytes) ).multiply(BigDecimal(100)).divide(BigDecimal(totalBytes),2,BigDecimal.ROUND_HALF_UP).toInt().toString())
                )
                if (!nettyConnection.isConnected()){
                    break
                }

            }
            // Sent after every round, whether it stopped at the cap, the end of the file, a failed
            // send or a dropped link; the server's answer drives the next step in handle.
            nettyConnection.sendFilePart()

        } catch (e: IOException) {
            e.printStackTrace()
            // Marks the file as done, so handle finishes it instead of reading again.
            bytesRead = -1
            nettyConnection.sendFilePart()
            return
        }
    }

    override fun onCreate() {
        super.onCreate()
        MyApp.instance.addNettyListener(this)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        MyApp.instance.removeNettyListener(this)
        EventBus.getDefault().unregister(this)
        closeStream()
    }

    /** Closes the file being sent and forgets it, so the next round opens its file afresh. */
    @Synchronized
    private fun closeStream() {
        try {
            dataInputStream?.close()
            dataInputStream = null
            fileInputStream = null
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onEvent(msg: EventMessage){
        when(msg.code){
            "sendFile" -> {
                val sendFiles = msg.data as ArrayList<CapsuleBean>
                // While a file is still going up, new files wait behind it; restarting here would
                // run two uploads over one stream. A dropped link leaves no upload to wait for.
                if (currentFile != null && nettyConnection.isConnected()) {
                    willSendFiles.addAll(sendFiles)
                    return
                }
                // Whatever was queued before is dropped here, since no upload is running to take
                // it.
                willSendFiles.clear()
                willSendFiles.addAll(sendFiles)
                var names = ""
                for (item in sendFiles){
                    if (names == ""){
                        names = item.filePath
                    }else{
                        names += "*"+item.filePath
                    }

                }
                // Closing first makes sendFileChunks open the new file rather than continue an old
                // stream.
                closeStream()

                if (willSendFiles.isNotEmpty()){
                    currentFile = willSendFiles[0]
                    startUpload(willSendFiles[0])
                    willSendFiles.removeAt(0)
                }
            }
        }
    }

    override fun handle(action: BaseNettyAction) {
        if (action is SendFilePartAnswerAction){
            if (bytesRead == -1) {
                nettyConnection.sendFileFinish(currentFile!!.filePath)
                closeStream()
                if (willSendFiles.isNotEmpty()){
                    // currentFile is switched to this file when sendFileChunks opens it.
                    startUpload(willSendFiles[0])
                    willSendFiles.removeAt(0)
                }else{
                    currentFile = null
                    nettyConnection.sendHeartbeat()
                }

            } else {
                // The end of the file has not been reached yet, so the next round of the same file
                // is sent.
                sendFileChunks(currentFile!!)
            }



        }
    }
}
