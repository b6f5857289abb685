/*
 * Builds a two-byte whiteboard command with type byte 47 and the caller's action code. It uses the
 * same type byte as the page command that also carries a page number.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendWhiteBoardCommandAction extends BaseNettyAction {

    private byte mActionCode;       //指令代码

    public SendWhiteBoardCommandAction(byte data) {
        super((byte) 47);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
