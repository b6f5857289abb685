/*
 * Builds a two-byte pen-color command: the type byte, passed to the base action as 34, followed by
 * the caller's code.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPenColorWhiteBoard extends BaseNettyAction {

    private byte mActionCode;

    public SendPenColorWhiteBoard(byte data) {
        super((byte) 34);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
