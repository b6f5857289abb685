/*
 * Holds a close screen reply's raw bytes under action code 29, which differs from the send screen
 * code 56.
 */
package com.soldevan.uboardandroid.bean.netty.response.screen;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseCloseScreenAction extends BaseNettyAction {
    public byte[] content;

    public ResponseCloseScreenAction(byte[] content) {
        super((byte) 29);
        this.content = content;
    }
}
