/*
 * Wraps an incoming packet under flag 38, reading type from the second byte and keeping the
 * received array itself as content, without copying it.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseWhiteBoardPageSetupAction extends BaseNettyAction {

    public byte[] content;
    public int type;

    public ResponseWhiteBoardPageSetupAction(byte[] data) {
        super((byte) 38);
        this.type = data[1];
        this.content = data;
    }

}
