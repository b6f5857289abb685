/*
 * Pairs a dice count given by the caller with the raw payload under head byte 50; the count is not
 * read from content, so the two values are kept separately.
 */
package com.soldevan.uboardandroid.bean.netty.response.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 设置需要的骰子数量
 */
public class ResponseDiceNumberAction extends BaseNettyAction {
    /**
     * 数量
     */
    public int number;

    public byte[] content;

    public ResponseDiceNumberAction(int number, byte[] content) {
        super((byte) 50);
        this.number = number;
        this.content = content;
    }

}
