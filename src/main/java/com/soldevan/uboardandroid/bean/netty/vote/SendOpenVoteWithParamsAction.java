/*
 * Matches the plain open-vote message (flag 55, code 1) but appends p1 and p2, each cut to its low
 * byte, for five bytes in all.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendOpenVoteWithParamsAction extends BaseNettyAction {

    private byte mActionCode = 1;
    private byte mVoteType;
    private int mP1;
    private int mP2;


    public SendOpenVoteWithParamsAction(byte voteType, int p1, int p2) {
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
