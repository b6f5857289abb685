/*
 * Carries the raw bytes of a random open reply under action code 53, and nothing is parsed from
 * them.
 */
package com.soldevan.uboardandroid.bean.netty.response.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomOpenAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRandomOpenAction(byte[] content) {
        super((byte) 53);
        this.content = content;
    }
}
