/*
 * Holds a timer open reply's raw bytes under action code 49, and callers read content themselves.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerOpenAction extends BaseNettyAction {

    public byte[] content;

    public ResponseTimerOpenAction(byte[] content) {
        super((byte) 49);
        this.content = content;
    }
}
