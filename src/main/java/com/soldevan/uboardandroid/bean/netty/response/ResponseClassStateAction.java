/*
 * Reads a class-attendance state from a response, true only when the second byte is 0x01; a
 * payload shorter than two bytes throws.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseClassStateAction extends BaseNettyAction {

    public byte[] content;
    public boolean isAttendClass;

    public ResponseClassStateAction(byte flag, byte[] content) {
        super(flag);

        this.content = content;

        isAttendClass = content[1] == 0x01;
    }
}
