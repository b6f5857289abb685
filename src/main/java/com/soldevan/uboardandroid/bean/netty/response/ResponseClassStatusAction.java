/*
 * Reads a class-attendance status from a response, true only when the first byte is 0x00; an empty
 * payload throws.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseClassStatusAction extends BaseNettyAction {

    public byte[] content;
    public boolean isAttendClass;

    public ResponseClassStatusAction(byte flag, byte[] content) {
        super(flag);

        this.content = content;

        isAttendClass = content[0] == 0x00;
    }
}
