/*
 * Builds a three-byte command: type byte 47, the action code, then the current page number. The
 * page number arrives already narrowed to a byte, so only 256 distinct values can be sent.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendWhiteBoardPageCommandAction extends BaseNettyAction {

    private byte mActionCode;       //指令代码
    private byte mPageNumber;       //白板当前页码

    public SendWhiteBoardPageCommandAction(byte data, byte number) {
        super((byte) 47);
        mActionCode = data;
        mPageNumber = number;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mPageNumber};
    }
}
