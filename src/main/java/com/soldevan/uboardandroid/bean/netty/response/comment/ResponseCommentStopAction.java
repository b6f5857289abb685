/*
 * Holds a received payload unchanged in content and passes head byte 54 to BaseNettyAction,
 * matching the other three comment message classes.
 */
package com.soldevan.uboardandroid.bean.netty.response.comment;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 停止/暂停批注模式消息
 */
public class ResponseCommentStopAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseCommentStopAction(byte[] content) {
        super((byte) 54);
        this.content = content;
    }
}
