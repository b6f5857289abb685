/*
 * Builds a three-byte message that opens another tool: command code 0x3F, the caller's tool type
 * byte, and the fixed byte 1.
 */
package com.soldevan.uboardandroid.bean.netty.othertool;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendOpenToolCommandAction extends BaseNettyAction {
    // 打开其他工具的类型
    private byte mType;

    public SendOpenToolCommandAction(byte msgCode) {
        super((byte) 0x3F);//63
        mType = msgCode;
    }

    @Override
    public byte[] toByteArray() {
        int cntLength = 3;
        byte res[] = new byte[cntLength];
        res[0]= flag;
        res[1]= mType;
        res[2]= 1;
        return res;
    }
}
