/*
 * Builds an outgoing two-byte command under flag 56: toByteArray emits the flag followed by the
 * action code given to the constructor.
 */
package com.soldevan.uboardandroid.bean.netty.screen;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendScreenCommandAction extends BaseNettyAction {

    private byte mActionCode;


    public SendScreenCommandAction(byte actionCode) {
        super((byte) 56);
        mActionCode = actionCode;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }

}
