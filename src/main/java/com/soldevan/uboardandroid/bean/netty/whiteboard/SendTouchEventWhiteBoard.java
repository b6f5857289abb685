/*
 * Serializes a whiteboard touch event into a 15-byte frame. It holds the type byte (36), the event
 * type and the operation type, then the event id, x and y as converted ints. Unlike the move
 * frame, byte 1 carries the event type, and the operation byte moves to offset 2.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendTouchEventWhiteBoard extends BaseNettyAction {
    private int x;
    private int y;
    private int eventId;
    private byte opType;
    private byte eventType;

    public SendTouchEventWhiteBoard(byte eventType, byte opType, int eventId, int x, int y) {
        super((byte) 36);
        this.x = x;
        this.y = y;
        this.eventType = eventType;
        this.opType = opType;
        this.eventId = eventId;
    }

    @Override
    public byte[] toByteArray() {

        byte[] target = new byte[15];
        //eventId
        byte[] eventIdByte = BaseUtilsKt.intToBytes(eventId);
        //x
        byte[] xByte = BaseUtilsKt.intToBytes(x);
        //y
        byte[] yByte = BaseUtilsKt.intToBytes(y);
        target[0] = flag;// MY_APT_EVENT_TOUCH = 0x24
        target[1] = eventType;
        target[2] = opType;
        // The ints start at offset 3 and follow one another, so with four-byte ints x lands at
        // offset 7 and y at offset 11, ending exactly at 15.
        System.arraycopy(eventIdByte, 0, target, 3, eventIdByte.length);
        System.arraycopy(xByte, 0, target, 3 + eventIdByte.length, xByte.length);
        System.arraycopy(yByte, 0, target, 3 + eventIdByte.length + xByte.length, xByte.length);
        return target;
    }


}
