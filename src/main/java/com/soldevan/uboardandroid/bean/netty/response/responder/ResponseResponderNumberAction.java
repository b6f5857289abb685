/*
 * Pairs a responder reply's raw payload with a number the caller supplies, under action code 52.
 * The number is not derived from content.
 */
package com.soldevan.uboardandroid.bean.netty.response.responder;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseResponderNumberAction extends BaseNettyAction {

    public byte[] content;

    public int number;

    public ResponseResponderNumberAction(int number, byte[] content) {
        super((byte) 52);
        this.number = number;
        this.content = content;
    }
}
