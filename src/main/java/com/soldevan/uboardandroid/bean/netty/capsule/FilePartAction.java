/*
 * Builds a one-byte message holding only a command code, which depends on the constructor: 0x07
 * with no arguments, or 0x23 when a byte array is passed.
 */
package com.soldevan.uboardandroid.bean.netty.capsule;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 分片文件
 */
public final class FilePartAction extends BaseNettyAction {
    public FilePartAction() {
        super((byte)0x07);//7
    }

    public FilePartAction(byte[] data) {
        super((byte)0x23);//35
    }
    @Override
    public byte[] toByteArray() {
        return new byte[]{flag};
    }
}
