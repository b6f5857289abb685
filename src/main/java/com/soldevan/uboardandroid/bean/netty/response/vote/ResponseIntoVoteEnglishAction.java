/*
 * Carries the raw bytes of an English into vote reply under action code 55, and callers read
 * content directly.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseIntoVoteEnglishAction extends BaseNettyAction {

    public byte[] content;

    public ResponseIntoVoteEnglishAction(byte[] content) {
        super((byte) 55);
        this.content = content;
    }
}
