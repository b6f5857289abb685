/*
 * Holds a record close reply's raw bytes under action code 48, which every record response here
 * shares.
 */
package com.soldevan.uboardandroid.bean.netty.response.record;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRecordCloseAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRecordCloseAction(byte[] content) {
        super((byte) 48);
        this.content = content;
    }
}
