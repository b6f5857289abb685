package com.soldevan.uboardandroid.utils;

/**
 * The upload screens listen for SendFileInfo progress here; it is the app's EventBus, where
 * net.UploadFileService posts it (see FileSendStatusBus).
 */
public class RxBus {

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus get() {
        return EventBus.getInstance();
    }
}
