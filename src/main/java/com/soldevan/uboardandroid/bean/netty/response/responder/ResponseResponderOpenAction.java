/*
 * Carries a responder open reply's raw payload under action code 52, and the array is kept by
 * reference, not copied.
 */
package com.soldevan.uboardandroid.bean.netty.response.responder;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseResponderOpenAction extends BaseNettyAction {
    public byte[] content;

    public ResponseResponderOpenAction(byte[] content) {
        super((byte) 52);
        this.content = content;
    }
}
