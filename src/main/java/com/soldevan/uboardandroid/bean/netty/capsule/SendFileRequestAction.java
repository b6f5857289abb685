/*
 * Builds a two-byte file request: command code 0x01 followed by the fixed byte 0xA2.
 */
package com.soldevan.uboardandroid.bean.netty.capsule;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendFileRequestAction extends BaseNettyAction {

    public SendFileRequestAction() {
        super((byte) 0x01);
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, (byte) 0xA2};
    }
}
