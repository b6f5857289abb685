/*
 * Holds a record stop reply's raw bytes under action code 48, and callers read content directly.
 */
package com.soldevan.uboardandroid.bean.netty.response.record;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRecordStopAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRecordStopAction(byte[] content) {
        super((byte) 48);
        this.content = content;
    }
}
