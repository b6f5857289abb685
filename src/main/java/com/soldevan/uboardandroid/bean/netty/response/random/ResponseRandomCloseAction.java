/*
 * Holds a random close reply's raw payload under action code 53. Every random response here uses
 * 53, and the array is kept by reference.
 */
package com.soldevan.uboardandroid.bean.netty.response.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomCloseAction extends BaseNettyAction {
    public byte[] content;

    public ResponseRandomCloseAction(byte[] content) {
        super((byte) 53);
        this.content = content;
    }
}
