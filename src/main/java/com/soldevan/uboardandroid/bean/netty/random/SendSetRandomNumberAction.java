/*
 * Builds a three-byte outgoing message with flag 0x35 and the fixed action code 0x10, followed by
 * the requested number narrowed to a single byte.
 */
package com.soldevan.uboardandroid.bean.netty.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSetRandomNumberAction extends BaseNettyAction {

    private byte mActionCode;
    private int mNumber;

    public SendSetRandomNumberAction(int number) {
        super((byte) 0x35);
        mActionCode = (byte) 0x10;
        mNumber = number;
    }

    @Override
    public byte[] toByteArray() {
        // Integer.byteValue keeps only the low eight bits, so 300 is sent as 44 and 200 arrives as
        // -56 in a signed byte.
        return new byte[] {flag, mActionCode, ((Integer) mNumber).byteValue()};
    }

}
