/*
 * Builds an outgoing message with head byte -86 whose serialized form is a single byte, the
 * inherited flag, with no payload.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 文件分段发送行为
 */
public class SendFilePartAction extends BaseNettyAction {

    public SendFilePartAction() {
        super((byte) -86);
    }

    @Override
    public byte[] toByteArray() {
        byte[] b = new byte[1];
        b[0] = flag;
        return b;
    }
}
