/*
 * Holds a timer switch reply's raw bytes under action code 49, and the array is stored as passed.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerSwitchAction extends BaseNettyAction {

    public byte[] content;

    public ResponseTimerSwitchAction(byte[] content) {
        super((byte) 49);
        this.content = content;
    }

}
