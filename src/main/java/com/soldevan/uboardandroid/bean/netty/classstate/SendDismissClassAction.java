/*
 * Builds the end-class message: command code 0x91 then byte 1. The start-class message shares 0x91
 * but carries 0 as its second byte.
 */
package com.soldevan.uboardandroid.bean.netty.classstate;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 下课
 */
public class SendDismissClassAction extends BaseNettyAction {

    public SendDismissClassAction() {
        super((byte) 0x91);//145
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, (byte) 1};
    }
}
