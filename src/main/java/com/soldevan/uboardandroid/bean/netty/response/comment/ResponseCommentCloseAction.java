/*
 * Wraps a received payload as a message object: the constructor hands head byte 54 to
 * BaseNettyAction and keeps the raw bytes unparsed in content.
 */
package com.soldevan.uboardandroid.bean.netty.response.comment;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 关闭文档
 */
public class ResponseCommentCloseAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseCommentCloseAction(byte[] content) {
        super((byte) 54);
        this.content = content;
    }
}
