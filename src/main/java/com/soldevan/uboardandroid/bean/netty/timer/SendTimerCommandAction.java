/*
 * Builds a two-byte message under flag 49 followed by the caller's action code; the set-timer
 * message uses the same flag.
 */
package com.soldevan.uboardandroid.bean.netty.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendTimerCommandAction extends BaseNettyAction {

    private byte mActionCode;


    public SendTimerCommandAction(byte actionCode) {
        super((byte) 49);
        mActionCode = actionCode;
    }


    @Override
    public byte[] toByteArray() {
        return new byte[]{flag, mActionCode};
    }

}
