/*
 * Builds a five-byte timer message under flag 49 with action code 33, followed by the hour, minute
 * and second.
 */
package com.soldevan.uboardandroid.bean.netty.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSetTimerAction extends BaseNettyAction {

    private byte mActionCode = 33;
    private int mHour;
    private int mMinute;
    private int mSecond;


    public SendSetTimerAction(int hour, int minute, int second) {
        super((byte) 49);
        mHour = hour;
        mMinute = minute;
        mSecond = second;
    }


    @Override
    public byte[] toByteArray() {
        // Each time value is cut to its low byte, so 300 is sent as 44.
        return new byte[]{flag, mActionCode, (byte) mHour, (byte) mMinute, (byte) mSecond};
    }

}
