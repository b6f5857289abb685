/*
 * Holds the raw payload in content with head byte 50 handed to BaseNettyAction, the same byte used
 * by the open and close dice classes.
 */
package com.soldevan.uboardandroid.bean.netty.response.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 开始投骰子
 */
public class ResponseDiceStartAction extends BaseNettyAction {

    /**
     * 状态内容
     */
    public byte[] content;

    public ResponseDiceStartAction(byte[] content) {
        super((byte) 50);
        this.content = content;
    }
}
