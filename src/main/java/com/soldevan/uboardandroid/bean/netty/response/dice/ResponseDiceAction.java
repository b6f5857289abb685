/*
 * Decodes a dice payload into point values: byte 0 gives the count and each following byte is one
 * die's point, copied into values in order, while the head byte comes from the caller.
 */
package com.soldevan.uboardandroid.bean.netty.response.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 桌面发来的需要上传骰子点数的请求
 */
public class ResponseDiceAction extends BaseNettyAction {
    /**
     * 状态内容
     */
    public int values[];

    public ResponseDiceAction(byte head, byte[] content) {
        super(head);
        // 第一个字节为骰子数量，其后依次为各骰子点数
        int length = Integer.valueOf(content[0]);
        // Bytes are signed, so a count byte above 127 reads as negative and is rejected here;
        // content {3,2,5} claims three dice but holds two, so it also throws, and empty content
        // fails earlier at content[0].
        if (length < 0 || length > content.length - 1) {
            throw new IllegalArgumentException("invalid dice count: " + length);
        }
        values = new int[length];
        for (int i = 0; i < length; i++) {
            values[i] = Integer.valueOf(content[i + 1]);
        }
    }


}
