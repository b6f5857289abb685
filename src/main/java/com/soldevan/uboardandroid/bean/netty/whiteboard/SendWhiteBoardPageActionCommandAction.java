/*
 * Builds a two-byte page-action command: the type byte, passed to the base action as 38, followed
 * by the caller's action code.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendWhiteBoardPageActionCommandAction extends BaseNettyAction {

    private byte mActionCode;       //指令代码

    public SendWhiteBoardPageActionCommandAction(byte data) {
        super((byte) 38);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
