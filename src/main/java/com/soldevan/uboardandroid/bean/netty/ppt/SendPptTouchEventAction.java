/*
 * Builds a fixed 10-byte touch message under command code 0x54. It holds the event type at index
 * 1, then the byte forms of x and y produced by intToBytes.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPptTouchEventAction extends BaseNettyAction {

    private int x, y;
    private byte eventType;


    public SendPptTouchEventAction(byte type, int x, int y) {
        super((byte) 0x54);//84
        this.x = x;
        this.y = y;
        this.eventType = type;
    }

    @Override
    public byte[] toByteArray() {
        byte[] message = new byte[10];

        byte[] xPoint = BaseUtilsKt.intToBytes(x);
        byte[] yPoint = BaseUtilsKt.intToBytes(y);
        message[0] = flag;
        message[1] = eventType;

        // The y bytes start right after the x bytes, at offset 2 plus x's length. Any of the 10
        // bytes not covered by the copies stay zero, and longer encodings would make arraycopy
        // throw.
        System.arraycopy(xPoint, 0, message, 2, xPoint.length);
        System.arraycopy(yPoint, 0, message, 2 + xPoint.length, yPoint.length);
        return message;
    }
}
