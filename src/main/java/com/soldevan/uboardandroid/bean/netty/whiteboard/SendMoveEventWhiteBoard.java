/*
 * Serializes one whiteboard move sample into a fixed 15-byte frame. The frame holds the type byte,
 * the operation type and the point count, followed by the event id, x and y converted to bytes.
 * The constructor only stores the values, and toByteArray builds a new array on each call.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendMoveEventWhiteBoard extends BaseNettyAction {

    private int x;
    private int y;

    private int eventId;
    private int pointCount;
    private byte opType;


    public SendMoveEventWhiteBoard(byte opType, int pointCount, int eventId, int x, int y) {
        super((byte) 37);
        this.x = x;
        this.y = y;
        this.eventId = eventId;
        this.opType = opType;
        this.pointCount = pointCount;
    }

    @Override
    public byte[] toByteArray() {

        // The buffer holds three header bytes plus twelve more, so each converted int must take
        // exactly four bytes or the copies below overrun it.
        byte[] target = new byte[15];
        //eventId
        byte[] eventIdByte = BaseUtilsKt.intToBytes(eventId);
        //x
        byte[] xByte = BaseUtilsKt.intToBytes(x);
        //y
        byte[] yByte = BaseUtilsKt.intToBytes(y);

        target[0] = flag;
        target[1] = opType;//op
        // The cast keeps only the low eight bits, so a count of 300 goes out as 44.
        target[2] = (byte) (pointCount);
        System.arraycopy(eventIdByte, 0, target, 3, eventIdByte.length);
        System.arraycopy(xByte, 0, target, 3 + eventIdByte.length, xByte.length);
        System.arraycopy(yByte, 0, target, 3 + eventIdByte.length + xByte.length, xByte.length);
        return target;
    }

}
