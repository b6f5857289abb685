/*
 * Builds a two-byte AI assistant request: byte 0 is the inherited flag, which the constructor
 * passes to the superclass as AI_ASSISTANT (0x60), and byte 1 is the given action. For example,
 * AI_START gives {0x60, 0x00} and AI_CLOSE gives {0x60, 0x01}.
 */
package com.soldevan.uboardandroid.bean.netty.ai;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.Flag;

public class SendAIAssistantCommandAction extends BaseNettyAction {

    private byte mActionCode;

    public SendAIAssistantCommandAction(byte action) {
        super(Flag.AI_ASSISTANT);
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
