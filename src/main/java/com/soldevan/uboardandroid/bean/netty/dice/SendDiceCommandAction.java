/*
 * Builds a two-byte dice message: command code 0x32 followed by the caller's action byte, passed
 * through unchanged.
 */
package com.soldevan.uboardandroid.bean.netty.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description:骰子控制指令
 */
public class SendDiceCommandAction extends BaseNettyAction {
    private byte mActionCode;

    public SendDiceCommandAction(byte msgCode) {
        super((byte) 0x32);//50
        mActionCode = msgCode;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
