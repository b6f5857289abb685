/*
 * Decodes an English vote open reply under action code 55. Byte 3 gives the option count and byte
 * 4 the multiple-choice flag, so the payload needs at least five bytes.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseOpenVoteEnglishAction extends BaseNettyAction {

    public byte[] content;

    /**
     * 投票选项数
     */
    public int optionNumber;

    /**
     * 是否多选 true多选
     */
    public boolean isMultiple;

    public ResponseOpenVoteEnglishAction(byte[] content) {
        super((byte) 55);
        this.content = content;
        this.optionNumber = content[3];
        // Only the value 2 means multiple choice, so a byte of 1 or 0 leaves isMultiple false.
        this.isMultiple = content[4] == 2;
    }
}
