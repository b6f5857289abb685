/*
 * Holds a record start reply's raw bytes under action code 48 without decoding any field.
 */
package com.soldevan.uboardandroid.bean.netty.response.record;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRecordStartAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRecordStartAction(byte[] content) {
        super((byte) 48);
        this.content = content;
    }
}
