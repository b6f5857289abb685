/*
 * Holds a timer start reply's raw bytes under action code 49. The assignment sits in a try block
 * whose catch only prints the stack trace, so construction still completes.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerStartAction extends BaseNettyAction {

    public byte[] content;

    public ResponseTimerStartAction(byte[] content) {
        super((byte) 49);
        try {
            this.content = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
