/*
 * Carries a close vote reply's raw payload under action code 55, which every vote response here
 * shares.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseCloseVoteAction extends BaseNettyAction {
    public byte[] content;

    public ResponseCloseVoteAction(byte[] content) {
        super((byte) 55);
        this.content = content;
    }
}
