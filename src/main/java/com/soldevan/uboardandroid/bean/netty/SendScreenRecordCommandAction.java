/*
 * Builds a two-byte screen-record request: byte 0 is the inherited flag, which the constructor
 * passes to the superclass as SCREEN_RECORD (48), and byte 1 is the given action, so
 * SUSPEND_SCREEN_RECORD gives {48, 3}.
 */
package com.soldevan.uboardandroid.bean.netty;

public class SendScreenRecordCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendScreenRecordCommandAction(byte action) {
        super(Flag.SCREEN_RECORD);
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
