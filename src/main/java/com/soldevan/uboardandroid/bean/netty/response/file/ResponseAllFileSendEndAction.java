/*
 * Keeps a received payload unparsed in content and passes head byte 6 to BaseNettyAction.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 所有文件结束的流
 */
public class ResponseAllFileSendEndAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseAllFileSendEndAction(byte[] content) {
        super((byte) 6);
        this.content = content;
    }
}
