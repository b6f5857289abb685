/*
 * Builds the one-byte capsule-list query holding only command code 0x82. Both constructors produce
 * identical output.
 */
package com.soldevan.uboardandroid.bean.netty.capsule;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 查询百宝箱命令
 */
public class SendGetCapsuleListAction extends BaseNettyAction {

    public SendGetCapsuleListAction() {
        super((byte)0x82);//130
    }

    public SendGetCapsuleListAction(byte[] bs) {
        super((byte)0x82);//130
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag};
    }
}
