/*
 * Decodes a score vote open reply under action code 55. isFiveOption is true only when byte 3
 * equals 1, so 0 or 2 both give false.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseOpenVoteScoreAction extends BaseNettyAction {

    public byte[] content;

    public boolean isFiveOption;

    public ResponseOpenVoteScoreAction(byte[] content) {
        super((byte) 55);
        this.content = content;
        this.isFiveOption = content[3] == 1;
    }
}
