/*
 * Holds a raw response payload exactly as given, under flag 0x35 with a fixed action code of 0x01.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomAction extends BaseNettyAction {

    public byte[] content;

    private byte actionCode = 0x01;

    public ResponseRandomAction(byte[] content) {
        super((byte) 0x35);
        this.content = content;
    }
}
