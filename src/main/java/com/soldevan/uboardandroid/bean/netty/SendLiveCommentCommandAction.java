/*
 * Builds a two-byte live-comment request: byte 0 is the inherited flag, which the constructor sets
 * through the superclass with LIVE_COMMENT (0x36), and byte 1 is the given action, so
 * OPEN_LIVECOMMENT gives {0x36, 0x01}.
 */
package com.soldevan.uboardandroid.bean.netty;

public class SendLiveCommentCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendLiveCommentCommandAction(byte action) {
        super(Flag.LIVE_COMMENT);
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
