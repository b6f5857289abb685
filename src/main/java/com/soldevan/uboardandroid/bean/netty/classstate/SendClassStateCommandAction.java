/*
 * Builds a two-byte classroom-state message: command code 0x90 and the caller's action byte. With
 * action 1 it matches the class-list request byte for byte.
 */
package com.soldevan.uboardandroid.bean.netty.classstate;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description:教室状态指令
 */
public class SendClassStateCommandAction extends BaseNettyAction {
    private byte mActionCode;

    public SendClassStateCommandAction(byte msgCode) {
        super((byte) 0x90);//144
        mActionCode = msgCode;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
