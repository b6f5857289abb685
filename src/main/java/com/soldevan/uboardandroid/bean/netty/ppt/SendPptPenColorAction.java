/*
 * Returns a fixed four-byte sequence built through ByteBuilder. Neither flag nor mActionCode is
 * read, so every instance produces the same bytes.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteBuilder;

public class SendPptPenColorAction extends BaseNettyAction {

    private byte mActionCode;

    public SendPptPenColorAction() {
        super((byte)0x52);//82
    }

    @Override
    public byte[] toByteArray() {
        ByteBuilder buffer = new ByteBuilder();
        buffer.write(0x0a);
        buffer.write(0x08);
        buffer.write(0xDF);
        buffer.write(0x01);
        return buffer.toByteArray();
    }
}
