/*
 * Parses a page packet by copying the four bytes at offsets 2 to 5 of the received data into
 * content and deriving page from them through ByteUtils.readPage. Data shorter than six bytes
 * makes the copy throw.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

public class ResponseWhiteBoardPageAction extends BaseNettyAction {

    public byte[] content;
    public int page;

    public ResponseWhiteBoardPageAction(byte[] data) {
        super((byte) 0);
        content = new byte[4];
        System.arraycopy(data, 2, content, 0, content.length);
        page = ByteUtils.readPage(content);
    }

}
