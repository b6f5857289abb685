/*
 * Builds the one-byte exit message, holding only command code 0x55 with no content bytes after it.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendExitPptAction extends BaseNettyAction {

    public SendExitPptAction() {
        super((byte)0x55);//85
    }

    @Override
    public byte[] toByteArray() {
        // 指令码(1Byte) ＋ content[]
        return new byte[]{flag};
    }
}
