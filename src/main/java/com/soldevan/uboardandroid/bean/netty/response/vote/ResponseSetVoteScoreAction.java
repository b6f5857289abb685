/*
 * Decodes a score setting reply under action code 55. isFiveOption is true only when byte 3 equals
 * 1, and the payload needs at least four bytes.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseSetVoteScoreAction extends BaseNettyAction {

    public byte[] content;

    public boolean isFiveOption;

    public ResponseSetVoteScoreAction(byte[] content) {
        super((byte) 55);
        this.content = content;
        this.isFiveOption = content[3] == 1;
    }
}
