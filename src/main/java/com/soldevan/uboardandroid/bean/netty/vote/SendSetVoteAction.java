/*
 * Builds a five-byte message under flag 55 with fixed action code -2 (0xFE on the wire), then the
 * vote type and the low bytes of p1 and p2.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSetVoteAction extends BaseNettyAction {

    private byte mActionCode = -2;
    private byte mVoteType;
    private int mP1;
    private int mP2;


    public SendSetVoteAction(byte voteType, int p1, int p2) {
        super((byte) 55);
        mVoteType = voteType;
        mP1 = p1;
        mP2 = p2;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mVoteType, (byte) mP1, (byte) mP2};
    }

}
