/*
 * Uses the same layout as SendSetVoteAction, flag 55 and code -2, but the low byte of score fills
 * both parameter positions, so a score of 300 is sent as 44, 44.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSetVoteScoreAction extends BaseNettyAction {

    private byte mActionCode = -2;
    private byte mVoteType;
    private int score;

    public SendSetVoteScoreAction(byte voteType, int score) {
        super((byte) 55);
        this.mVoteType = voteType;
        this.score = score;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mVoteType, (byte) score, (byte) score};
    }
}
