/*
 * Builds a three-byte message under flag 55 with fixed action code 1, followed by the vote type
 * given to the constructor.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendOpenVoteAction extends BaseNettyAction {

    private byte mActionCode = 1;
    private byte mVoteType;


    public SendOpenVoteAction(byte voteType) {
        super((byte) 55);
        mVoteType = voteType;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mVoteType};
    }

}
