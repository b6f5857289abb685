/*
 * Carries a responder close reply's raw payload under action code 52, the code every responder
 * response here uses.
 */
package com.soldevan.uboardandroid.bean.netty.response.responder;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseResponderCloseAction extends BaseNettyAction {
    public byte[] content;

    public ResponseResponderCloseAction(byte[] content) {
        super((byte) 52);
        this.content = content;
    }
}
