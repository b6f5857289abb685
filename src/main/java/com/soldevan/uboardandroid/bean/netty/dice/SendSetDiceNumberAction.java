/*
 * Builds a three-byte dice message: command code 0x32, the fixed sub-action 0x10, and the dice
 * count.
 */
package com.soldevan.uboardandroid.bean.netty.dice;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 设置骰子个数
 */
public class SendSetDiceNumberAction extends BaseNettyAction {
    private byte mActionCode = 0x10;
    private int mNumber;
    public SendSetDiceNumberAction(int diceNumber) {
        super((byte) 0x32);//50
        mNumber = diceNumber;
    }

    @Override
    public byte[] toByteArray() {
        // The cast keeps only the low 8 bits of the count, so 300 is sent as 44.
        return new byte[]{flag, mActionCode,(byte)mNumber};
    }
}
