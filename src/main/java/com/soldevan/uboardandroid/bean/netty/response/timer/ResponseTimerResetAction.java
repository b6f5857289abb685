/*
 * Holds a timer reset reply's raw bytes under action code 49, and the array is kept by reference.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerResetAction extends BaseNettyAction {

    public byte[] content;

    public ResponseTimerResetAction(byte[] content) {
        super((byte) 49);
        this.content = content;
    }
}
