/*
 * Carries a responder start reply's raw payload under action code 52 and leaves all parsing to the
 * caller.
 */
package com.soldevan.uboardandroid.bean.netty.response.responder;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseResponderStartAction extends BaseNettyAction {
    public byte[] content;

    public ResponseResponderStartAction(byte[] content) {
        super((byte) 52);
        this.content = content;
    }
}
