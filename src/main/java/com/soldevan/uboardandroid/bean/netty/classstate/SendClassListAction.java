/*
 * Builds the two-byte class-list request: command code 0x90 followed by the fixed byte 1.
 */
package com.soldevan.uboardandroid.bean.netty.classstate;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description:下发班级列表
 */
public class SendClassListAction extends BaseNettyAction {

    public SendClassListAction() {
        super((byte) 0x90);//144
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, (byte) 1};
    }
}
