/*
 * Parses a switch packet under flag 39. It keeps the received array as content and sets
 * isClosePostil only when the second byte equals 1.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseWhiteBoardPostilSwitchAction extends BaseNettyAction {

    public byte[] content;
    public boolean isClosePostil;


    public ResponseWhiteBoardPostilSwitchAction(byte[] data) {
        super((byte) 39);
        this.content = data;
        isClosePostil = data[1] == 1;

    }

}
