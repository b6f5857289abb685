/*
 * Builds a one-byte request holding only the type byte, which the constructor sets to 0. It
 * carries no payload.
 */
package com.soldevan.uboardandroid.bean.netty.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendWhiteBoardPageNumberAction extends BaseNettyAction {

    public SendWhiteBoardPageNumberAction() {
        super((byte) 0);
    }

    @Override
    public byte[] toByteArray() {
        return new byte[]{flag};
    }
}
