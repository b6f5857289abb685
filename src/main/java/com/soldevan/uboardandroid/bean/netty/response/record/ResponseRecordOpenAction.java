/*
 * Holds a record open reply's raw bytes under action code 48, and the array is stored as passed.
 */
package com.soldevan.uboardandroid.bean.netty.response.record;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRecordOpenAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRecordOpenAction(byte[] content) {
        super((byte) 48);
        this.content = content;
    }
}
