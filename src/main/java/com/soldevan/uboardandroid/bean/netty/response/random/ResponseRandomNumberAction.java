/*
 * Pairs a random reply's raw payload with a number the caller supplies, under the same action code
 * 53 as the other random responses.
 */
package com.soldevan.uboardandroid.bean.netty.response.random;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomNumberAction extends BaseNettyAction {

    public byte[] content;

    public int number;

    public ResponseRandomNumberAction(int number, byte[] content) {
        super((byte) 53);
        // The number comes from the constructor argument and is not read out of content.
        this.number = number;
        this.content = content;
    }
}
