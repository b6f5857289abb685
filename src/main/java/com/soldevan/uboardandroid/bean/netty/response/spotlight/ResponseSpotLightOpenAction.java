/*
 * Carries a spotlight open reply's raw payload under action code 51, and the array is stored as
 * passed.
 */
package com.soldevan.uboardandroid.bean.netty.response.spotlight;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseSpotLightOpenAction extends BaseNettyAction {
    public byte[] content;

    public ResponseSpotLightOpenAction(byte[] content) {
        super((byte) 51);
        this.content = content;
    }
}
