/*
 * Holds a timer close reply's raw bytes under action code 49, which every timer response here
 * shares.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerCloseAction extends BaseNettyAction {
    public byte[] content;

    public ResponseTimerCloseAction(byte[] content) {
        super((byte) 49);
        this.content = content;
    }
}
