package com.soldevan.uboardandroid.utils;

/**
 * Same bus as RxBus and FileSendStatusBus: the app's EventBus.
 */
public class RxEventBus {

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }
}
