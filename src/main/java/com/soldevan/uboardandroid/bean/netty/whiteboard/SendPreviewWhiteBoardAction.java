/*
 * Builds a 9-byte preview frame for a width and a height: the type byte set to 32, then each
 * dimension converted to bytes and copied in that order.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendPreviewWhiteBoardAction extends BaseNettyAction {

    private int width;
    private int height;

    public SendPreviewWhiteBoardAction(int width, int height) {
        super((byte) 32);
        this.width = width;
        this.height = height;
    }

    @Override
    public byte[] toByteArray() {
        // This is one type byte plus eight bytes, so the height copy after width fits only when
        // each int converts to four bytes.
        byte[] target = new byte[9];
        //width
        byte[] widthByte = BaseUtilsKt.intToBytes(width);
        //height
        byte[] heightByte = BaseUtilsKt.intToBytes(height);
        target[0] = flag;// MY_APT_PIC_VIEW = 0x20;
        System.arraycopy(widthByte, 0, target, 1, widthByte.length);
        System.arraycopy(heightByte, 0, target, 1 + widthByte.length, heightByte.length);

        return target;
    }
}
