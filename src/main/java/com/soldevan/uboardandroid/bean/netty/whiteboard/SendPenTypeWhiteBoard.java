/*
 * Builds a two-byte pen-type command: the type byte, passed to the base action as 33, followed by
 * the caller's code.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPenTypeWhiteBoard extends BaseNettyAction {

    private byte mActionCode;

    public SendPenTypeWhiteBoard(byte data) {
        super((byte) 33);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
