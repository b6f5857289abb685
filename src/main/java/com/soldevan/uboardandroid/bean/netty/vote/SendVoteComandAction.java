/*
 * Builds a three-byte message under flag 55 in which the caller's action code is written twice, as
 * the second and third bytes.
 */
package com.soldevan.uboardandroid.bean.netty.vote;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendVoteComandAction extends BaseNettyAction {

    private byte mActionCode;


    public SendVoteComandAction(byte actionCode) {
        super((byte) 55);
        mActionCode = actionCode;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode, mActionCode};
    }

}
