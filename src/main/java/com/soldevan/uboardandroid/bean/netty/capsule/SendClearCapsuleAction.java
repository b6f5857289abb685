/*
 * Builds the one-byte clear-capsule message holding only command code 0x81. Both constructors
 * produce identical output.
 */
package com.soldevan.uboardandroid.bean.netty.capsule;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 清空百宝箱命令
 */
public class SendClearCapsuleAction extends BaseNettyAction {

    public SendClearCapsuleAction() {
        super((byte)0x81);//129
    }

    public SendClearCapsuleAction(byte[] bs) {
        super((byte)0x81);//129
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag};
    }
}
