/*
 * Holds a send screen reply's raw bytes under action code 56, and nothing in the array is decoded.
 */
package com.soldevan.uboardandroid.bean.netty.response.screen;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseSendScreenAction extends BaseNettyAction {

    public byte[] content;

    public ResponseSendScreenAction(byte[] content) {
        super((byte) 56);
        this.content = content;
    }
}
