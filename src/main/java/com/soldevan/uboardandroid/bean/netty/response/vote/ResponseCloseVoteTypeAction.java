/*
 * Carries a close vote type reply's raw payload under action code 55, and the array is kept by
 * reference.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseCloseVoteTypeAction extends BaseNettyAction {

    public byte[] content;

    public ResponseCloseVoteTypeAction(byte[] content) {
        super((byte) 55);
        this.content = content;
    }
}
