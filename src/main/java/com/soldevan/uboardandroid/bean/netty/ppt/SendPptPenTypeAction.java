/*
 * Builds a two-byte pen-type message: command code 0x52 followed by the caller's pen-type byte,
 * with no range check on it.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/*
     画笔类型
 */
public class SendPptPenTypeAction extends BaseNettyAction {

    private byte mActionCode;

    public SendPptPenTypeAction(byte body) {
        super((byte)0x52);//82
        mActionCode = body;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }
}
