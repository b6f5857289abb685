/*
 * Builds an outgoing message with head byte -69 that toByteArray serializes as one byte, the
 * inherited flag, carrying no payload.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 文件分段发送响应
 */
public class SendFilePartAnswerAction extends BaseNettyAction {

    public SendFilePartAnswerAction() {
        super((byte) -69);
    }

    /**
     * Overrides the base serialization so the message is exactly one byte long.
     */
    @Override
    public byte[] toByteArray() {
        byte[] b = new byte[1];
        b[0] = flag;
        return b;
    }
}
