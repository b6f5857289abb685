/*
 * Builds a three-byte page command: the type byte passed as -112, the caller's action code, then a
 * fixed zero byte.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPageWhiteBoard extends BaseNettyAction {

    private byte mActionCode;

    public SendPageWhiteBoard(byte data) {
        super((byte) -112);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, (byte) (0)};
    }
}
