/*
 * Builds a two-byte responder request: byte 0 is the inherited flag, which the constructor passes
 * to the superclass as RESPONDER (0x34), and byte 1 is the given action, so CLOSE_RESPONDER gives
 * {0x34, -1}.
 */
package com.soldevan.uboardandroid.bean.netty;

public class SendResponderCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendResponderCommandAction(byte action) {
        super(Flag.RESPONDER);
        mActionCode = action;
    }

    @Override
    public byte[] toByteArray() {
        byte[] requestContent = new byte[2];
        requestContent[0] = flag;
        requestContent[1] = mActionCode;
        return requestContent;
    }

}
