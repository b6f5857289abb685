/*
 * Builds a page-turn message under command code 0x51. It carries the action byte, plus a page byte
 * only when the action is 0x03.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPptPageTurningAction extends BaseNettyAction {

    // 命令类型，为 0x03 时附带页码
    private byte mActionCode;
    private byte mPageNumber;

    public SendPptPageTurningAction(byte body) {
        super((byte) 0x51);//81
        this.mActionCode = body;
    }

    public SendPptPageTurningAction(byte body, byte page) {
        super((byte) 0x51);//81
        this.mActionCode = body;
        this.mPageNumber = page;
    }

    @Override
    public byte[] toByteArray() {
        byte[] message;
        // Only action 0x03 appends the page byte. With the one-argument constructor mPageNumber
        // stays 0, so action 0x03 there sends page 0.
        if (mActionCode == 0x03)
            message = new byte[]{flag, mActionCode, mPageNumber};
        else
            message = new byte[]{flag, mActionCode};


        return message;
    }
}
