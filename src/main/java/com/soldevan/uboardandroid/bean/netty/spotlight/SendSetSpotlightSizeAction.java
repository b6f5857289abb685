/*
 * Builds an outgoing message under flag 51 with fixed action code 32 that carries a size.
 * toByteArray writes the flag, then the code, then the bytes that BaseNettyAction.int2ByteArray
 * produces for mSize.
 */
package com.soldevan.uboardandroid.bean.netty.spotlight;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendSetSpotlightSizeAction extends BaseNettyAction {

    private byte mActionCode = 32;
    private int mSize;


    public SendSetSpotlightSizeAction(int size) {
        super((byte) 51);
        mSize = size;
    }


    @Override
    public byte[] toByteArray() {

        byte[] bytesSize = BaseNettyAction.int2ByteArray(mSize);


        // The buffer is sized from int2ByteArray's output, so the message is two header bytes plus
        // however many bytes that call returns.
        byte[] byteArray = new byte[bytesSize.length + 2];

        byteArray[0] = flag;
        byteArray[1] = mActionCode;

        System.arraycopy(bytesSize, 0, byteArray, 2, bytesSize.length);

        return byteArray;
    }

}
