/*
 * Builds a two-byte AI recognition request: byte 0 is the inherited flag, which the constructor
 * passes to the superclass as AI_RECOGNITION (0x61), and byte 1 is the given action, so
 * AI_START_RECOGNITION gives {0x61, 0x00}.
 */
package com.soldevan.uboardandroid.bean.netty.ai;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.Flag;

public class SendAIRecongnitionCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendAIRecongnitionCommandAction(byte action) {
        super(Flag.AI_RECOGNITION);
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
