/*
 * Stores a received payload unchanged in content and passes head byte 50 to BaseNettyAction; no
 * bytes are parsed.
 */
package com.soldevan.uboardandroid.bean.netty.response.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 打开骰子面板
 */
public class ResponseDiceOpenAction extends BaseNettyAction {

    /**
     * 数据
     */
    public byte[] content;

    public ResponseDiceOpenAction(byte[] content) {
        super((byte) 50);
        this.content = content;

    }
}
