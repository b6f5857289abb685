/*
 * Decodes a vote count reply under action code 55 by splitting the first eight payload bytes into
 * two four-byte groups. ByteUtils.bytesToInt turns each group into an int, and the raw array is
 * stored only after both counts are set.
 */
package com.soldevan.uboardandroid.bean.netty.response.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

public class ResponseVoteNumberAction extends BaseNettyAction {

    public byte[] content;

    /**
     * 答卷数
     */
    public int voteNumber;
    /**
     * 应答人数
     */
    public int voteAllNumber;

    public ResponseVoteNumberAction(byte[] content) {
        super((byte) 55);

        // The content array needs at least eight bytes, or System.arraycopy throws
        // IndexOutOfBoundsException before any field is set. A null content throws
        // NullPointerException.
        byte[] bytes_voteNumber = new byte[4];
        byte[] bytes_voteAllNumber = new byte[4];
        //应答人数
        System.arraycopy(content, 0, bytes_voteAllNumber, 0, 4);
        //答卷数
        System.arraycopy(content, 4, bytes_voteNumber, 0, 4);
        // voteNumber comes from the second group and voteAllNumber from the first, so reordering
        // the copies above would swap the two counts.
        this.voteNumber = ByteUtils.bytesToInt(bytes_voteNumber);
        this.voteAllNumber = ByteUtils.bytesToInt(bytes_voteAllNumber);

        this.content = content;
    }
}
