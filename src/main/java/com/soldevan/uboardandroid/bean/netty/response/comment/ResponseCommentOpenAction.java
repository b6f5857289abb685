/*
 * Keeps a received payload unparsed in content and hands head byte 54 to BaseNettyAction, the same
 * byte the close, start and stop comment classes pass.
 */
package com.soldevan.uboardandroid.bean.netty.response.comment;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 打开文档消息
 */
public class ResponseCommentOpenAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseCommentOpenAction(byte[] content) {
        super((byte) 54);
        this.content = content;
    }
}
