/*
 * Stores a received payload as-is in content, with head byte 54 given to BaseNettyAction; nothing
 * in the bytes is read or checked here.
 */
package com.soldevan.uboardandroid.bean.netty.response.comment;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 开启批注模式消息
 */
public class ResponseCommentStartAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseCommentStartAction(byte[] content) {
        super((byte) 54);
        this.content = content;
    }
}
