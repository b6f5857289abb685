/*
 * Builds an outgoing two-byte command under flag 51: the flag, then the caller's action code. The
 * spotlight size and move messages use the same flag.
 */
package com.soldevan.uboardandroid.bean.netty.spotlight;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSpotlightCommandAction extends BaseNettyAction {

    private byte mActionCode;


    public SendSpotlightCommandAction(byte actionCode) {
        super((byte) 51);
        mActionCode = actionCode;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }

}
