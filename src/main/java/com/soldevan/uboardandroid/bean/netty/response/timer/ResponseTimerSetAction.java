/*
 * Decodes a timer set reply under action code 49, reading hour, minute and second from bytes 2, 3
 * and 4 of the payload.
 */
package com.soldevan.uboardandroid.bean.netty.response.timer;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseTimerSetAction extends BaseNettyAction {

    public byte[] content;

    public int mHour;

    public int mMinute;

    public int mSecond;

    public ResponseTimerSetAction(byte[] content) {
        super((byte) 49);
        this.content = content;
        // The payload needs at least five bytes, or indexing throws
        // ArrayIndexOutOfBoundsException. Each byte widens with its sign, so {x, x, 1, 30, 0}
        // gives 1:30:0, while a byte of 0xFF gives -1.
        mHour = content[2];
        mMinute = content[3];
        mSecond = content[4];
    }

}
