/*
 * Carries the raw bytes of a random start reply under action code 53, and no field is decoded from
 * them.
 */
package com.soldevan.uboardandroid.bean.netty.response.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomStartAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRandomStartAction(byte[] content) {
        super((byte) 53);
        this.content = content;
    }
}
