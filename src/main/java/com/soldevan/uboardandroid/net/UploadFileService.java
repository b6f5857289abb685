/*
 * Runs the sending side of a file share over the app's TCP connection, receiving replies in
 * accept2 after registering as a TCP listener in onCreate. An accepted head reply starts a thread
 * that streams the file in 4096-byte frames, and data replies update progress. Once the reported
 * size reaches the file size a finish packet is sent, and its reply ends the transfer. Status 1 is
 * posted while sending, 2 on a successful finish and 3 on any failure, each through
 * FileSendStatusBus.
 */
package com.soldevan.uboardandroid.net;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.bean.tcp.FileShareDataAction;
import com.soldevan.uboardandroid.bean.tcp.FileShareFinishAction;
import com.soldevan.uboardandroid.bean.tcp.FileShareHeadAction;
import com.soldevan.uboardandroid.listener.ObjectConsumer;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;
import com.soldevan.uboardandroid.utils.FileSendStatusBus;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class UploadFileService extends Service implements ObjectConsumer {

    /**
     * Returns null, so the service cannot be bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void sendFileAsync(final int mFileID) {
        // A new thread per call keeps file reading and frame sending off the thread that called
        // accept2.
        new Thread() {
            @Override
            public void run() {
                SendFileInfo fileInfo = MyApp.instance.findSendFile(mFileID);
                // An id with no SendFileInfo ends the thread silently, with no status posted.
                if (fileInfo == null) return;
                FileInputStream fis;
                DataInputStream dis;
                try {
                    fis = new FileInputStream(fileInfo.filePath);
                    dis = new DataInputStream(fis);
                } catch (FileNotFoundException e) {
                    fileInfo.fileSendStatus = 3;
                    FileSendStatusBus.getInstance().post(fileInfo);
                    return;
                }

                // totalRead is the file offset of the chunk being sent and FileRecvCount its
                // 1-based number. A 10000-byte file goes out as (4096 bytes, offset 0, 1), (4096,
                // 4096, 2), (1808, 8192, 3).
                int count = 0;
                byte[] buffer = new byte[4096];
                int totalRead = 0;
                int FileRecvCount = 1;
                while (true) {
                    try {
                        // read may return fewer than 4096 bytes, so count, not the buffer length,
                        // says how much of buffer is valid.
                        if ((count = dis.read(buffer, 0, 4096)) == -1) break;
                    } catch (IOException e) {
                        fileInfo.fileSendStatus = 3;
                        FileSendStatusBus.getInstance().post(fileInfo);
                        break;
                    }
                    //发送每一片文件块

                    boolean success = MyApp.instance.tcpConnection.sendFrameWithTime(mFileID, buffer, count, totalRead, FileRecvCount);
                    // The same buffer is refilled by the next read, so its bytes must not be
                    // needed after sendFrameWithTime returns.
                    if(!success){
                        // A rejected frame stops the loop, and the remaining chunks are not sent.
                        fileInfo.fileSendStatus = 3;
                        FileSendStatusBus.getInstance().post(fileInfo);
                        break;
                    }
                    FileRecvCount++;
                    totalRead += count;
                }

                try {
                    // Closing the DataInputStream also closes the FileInputStream under it; every
                    // path past a successful open reaches here.
                    dis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The no-arg Handler binds to the Looper of the thread constructing the service. handleMessage
     * takes no action for any message, including the what=0 that accept2 posts for unknown file
     * ids.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
                default:
                    break;
            }
        }
    };


    /**
     * Dispatches on the reply type; a nonzero rspCode always posts status 3 for that step.
     * Streaming starts only after a head reply with rspCode 0.
     */
    @Override
    public void accept2(Object object) {
        if (object instanceof FileShareHeadAction) {
            FileShareHeadAction action = (FileShareHeadAction) object;
            int rspCode = action.rspCode;
            int fileID = action.fileID;
            SendFileInfo fileInfo = MyApp.instance.findSendFile(fileID);
            if(fileInfo == null) {
                handler.sendEmptyMessage(0);
                return;
            }
            if(rspCode != 0) {
                fileInfo.fileSendStatus = 3;
                FileSendStatusBus.getInstance().post(fileInfo);
            } else {
                fileInfo.fileSendStatus = 1;
                FileSendStatusBus.getInstance().post(fileInfo);
                sendFileAsync(fileID);
            }
        } else if(object instanceof FileShareDataAction) {
            FileShareDataAction action = (FileShareDataAction) object;
            int rspCode = action.rspCode;
            int fileID = action.fileID;
            int fileRecvSize = action.fileRecvSize;
            SendFileInfo fileInfo = MyApp.instance.findSendFile(fileID);
            if(fileInfo == null) {
                handler.sendEmptyMessage(0);
                return;
            }

            if(rspCode != 0) {
                fileInfo.fileSendStatus = 3;
                FileSendStatusBus.getInstance().post(fileInfo);
            } else {
                fileInfo.fileSendStatus = 1;

                // fileRecvSize is the receiver's count, not the bytes read locally. With fileSize
                // 10000, acks of 4096 and 8192 wait, and an ack of 10000 or more sends the finish
                // packet.
                fileInfo.finishedSize= fileRecvSize;
                FileSendStatusBus.getInstance().post(fileInfo);

                // Every data ack at or above fileSize takes the else branch, so repeated such acks
                // each send the finish packet and log again.
                if(fileInfo.finishedSize < fileInfo.fileSize) {
                    //继续，什么都不用做
                } else {
                    //发完成包。
                    MyApp.instance.tcpConnection.sendValue504(fileID);
                    Log.d("hdSendFile", "receiveAction: "+fileInfo.fileName);
                    // The name is pushed over the netty connection only when
                    // UploadFileActivity.isSendToStudent is set at the moment of this ack.
                    if(UploadFileActivity.isSendToStudent){
                        MyApp.instance.nettyConnection.sendClassFileToStudent(fileInfo.fileName);
                    }
                }
            }
        } else if(object instanceof FileShareFinishAction) {
            FileShareFinishAction action = (FileShareFinishAction) object;
            int rspCode = action.rspCode;
            int fileID = action.fileID;
            SendFileInfo fileInfo = MyApp.instance.findSendFile(fileID);
            if(fileInfo == null) {
                handler.sendEmptyMessage(0);
                return;
            }
            if(rspCode != 0) {
                fileInfo.fileSendStatus = 3;
                FileSendStatusBus.getInstance().post(fileInfo);
            } else {
                // Status 2 is set only here, once the receiver accepts the finish packet.
                fileInfo.fileSendStatus = 2;
                FileSendStatusBus.getInstance().post(fileInfo);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registering after super.onCreate means replies arrive only while the service exists;
        // onDestroy removes it, but an already running send thread keeps going.
        MyApp.instance.addTcpListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApp.instance.removeTcpListener(this);
    }
}
