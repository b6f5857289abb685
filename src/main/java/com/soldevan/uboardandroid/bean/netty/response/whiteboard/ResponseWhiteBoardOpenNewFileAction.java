/*
 * Wraps an incoming packet under flag 1; the constructor ignores the received bytes and keeps no
 * payload.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseWhiteBoardOpenNewFileAction extends BaseNettyAction {

    public ResponseWhiteBoardOpenNewFileAction(byte[] data) {
        super((byte) 1);
    }
}
