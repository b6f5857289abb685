/*
 * Builds a two-byte switch command: the type byte, passed to the base action as 39, followed by
 * the caller's action code.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendWhiteBoardPostilSwitchAction extends BaseNettyAction {

    private byte mActionCode;       //指令代码

    public SendWhiteBoardPostilSwitchAction(byte data) {
        super((byte) 39);
        mActionCode = data;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
