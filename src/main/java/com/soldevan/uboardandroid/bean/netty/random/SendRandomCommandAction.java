/*
 * Builds a two-byte outgoing message: the base flag 0x35 passed to the superclass, followed by
 * whichever action code the caller supplies.
 */
package com.soldevan.uboardandroid.bean.netty.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendRandomCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendRandomCommandAction(byte actionCode) {
        super((byte) 0x35);
        mActionCode = actionCode;
    }

    @Override
    public byte[] toByteArray() {
        return new byte[] {flag, mActionCode};
    }
}
