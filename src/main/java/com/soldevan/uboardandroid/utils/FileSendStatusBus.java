package com.soldevan.uboardandroid.utils;

/**
 * The upload progress of net.UploadFileService goes on the app's EventBus, where the upload
 * screens observe SendFileInfo.
 */
public class FileSendStatusBus {

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
