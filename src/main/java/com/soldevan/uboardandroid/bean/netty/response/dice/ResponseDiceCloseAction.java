/*
 * Keeps a received payload unparsed in content and gives head byte 50 to BaseNettyAction, as the
 * other dice panel classes do.
 */
package com.soldevan.uboardandroid.bean.netty.response.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 停止骰子，骰子面板消失
 */
public class ResponseDiceCloseAction extends BaseNettyAction {

    /**
     * 数据
     */
    public byte[] content;

    public ResponseDiceCloseAction(byte[] content) {
        super((byte) 50);
        this.content = content;
    }
}
