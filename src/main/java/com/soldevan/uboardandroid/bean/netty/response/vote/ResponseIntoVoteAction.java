/*
 * Carries an into vote reply's raw bytes under action code 55 without decoding them.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseIntoVoteAction extends BaseNettyAction {

    public byte[] content;

    public ResponseIntoVoteAction(byte[] content) {
        super((byte) 55);
        this.content = content;
    }
}
