/*
 * Builds an outgoing move message under flag 51 with fixed action code 16. toByteArray lays out
 * the flag, the code, the int2ByteArray bytes of x, then those of y.
 */
package com.soldevan.uboardandroid.bean.netty.spotlight;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSpotlightMoveAction extends BaseNettyAction {

    private byte mActionCode = 16;
    private int mX;
    private int mY;


    public SendSpotlightMoveAction(int x, int y) {
        super((byte) 51);
        mX = x;
        mY = y;
    }


    @Override
    public byte[] toByteArray() {
        byte[] bytesX = BaseNettyAction.int2ByteArray(mX);
        byte[] bytesY = BaseNettyAction.int2ByteArray(mY);

        byte[] byteArray = new byte[bytesX.length + 2 + bytesY.length];

        byteArray[0] = flag;
        byteArray[1] = mActionCode;

        System.arraycopy(bytesX, 0, byteArray, 2, bytesX.length);
        // Y starts right after x, at offset 2 plus x's byte count. If int2ByteArray returns 4
        // bytes, x fills offsets 2 to 5 and y fills offsets 6 to 9.
        System.arraycopy(bytesY, 0, byteArray, bytesX.length + 2, bytesY.length);

        return byteArray;
    }

}
