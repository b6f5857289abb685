/*
 * Builds a three-byte message under flag 55: the caller's action code, then the vote type. For
 * equal arguments its output matches SendVoteTypeAction.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendVoteAction extends BaseNettyAction {

    private byte mActionCode;
    private byte mVoteType;


    public SendVoteAction(byte actionCode, byte voteType) {
        super((byte) 55);
        mActionCode = actionCode;
        mVoteType = voteType;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mVoteType};
    }

}
