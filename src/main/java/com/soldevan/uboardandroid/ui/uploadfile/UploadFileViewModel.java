/*
 * ViewModel that turns upload-screen actions into calls on one injected ProtocolClient. Each
 * public method passes its arguments unchanged to a single client method and returns nothing. The
 * client reference is the only field the class holds, so all state lives in that client.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadFileViewModel extends BaseViewModel {
    private final ProtocolClient tcpConnection;

    /**
     * Built through UploadFileViewModel_AssistedFactory, which supplies the client from its
     * provider together with the SavedStateHandle for this instance.
     */
    @ViewModelInject
    public UploadFileViewModel(ProtocolClient mTcpConnection, @Assisted SavedStateHandle savedState) {
        tcpConnection = mTcpConnection;
    }

    public final void disconnect() {
        tcpConnection.sendCommand558();
    }

    public final void reconnect() {
        tcpConnection.sendCommand556();
    }

    public final void setWindowSize(int a, int b) {
        tcpConnection.sendPair582(a, b);
    }

    public final void setPosition(int a, int b) {
        tcpConnection.sendPair586(a, b);
    }

    public final void pauseTransfer() {
        tcpConnection.sendCommand550();
    }

    public final void resumeTransfer() {
        tcpConnection.sendCommand583();
    }

    public final void cancelTransfer() {
        tcpConnection.sendCommand591();
    }

    /**
     * The type, name and length go to sendTextWithTime exactly as given. Nothing here checks for
     * an empty name or a negative length before the call.
     */
    public final void uploadFile(int type, String fileName, long length) {
        tcpConnection.sendTextWithTime(type, fileName, length);
    }

    public final void deleteFile(String fileName) {
        tcpConnection.sendText214(fileName);
    }
}
