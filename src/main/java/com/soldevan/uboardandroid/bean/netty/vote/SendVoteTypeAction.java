/*
 * Builds a three-byte message under flag 55 from the caller's action code and vote type, in the
 * same byte layout as SendVoteAction.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendVoteTypeAction extends BaseNettyAction {

    private byte mActionCode;
    private byte mVoteType;


    public SendVoteTypeAction(byte actionCode, byte voteType) {
        super((byte) 55);
        mActionCode = actionCode;
        mVoteType = voteType;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mVoteType};
    }

}
