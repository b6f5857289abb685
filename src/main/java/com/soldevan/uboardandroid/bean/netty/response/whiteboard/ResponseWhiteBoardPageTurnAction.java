/*
 * Parses a page-turn packet under flag 47. Type comes from the second byte, and page is read from
 * the third byte only when type is 3. If the packet is too short, the exception is swallowed and
 * any field not yet read stays 0.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseWhiteBoardPageTurnAction extends BaseNettyAction {

    public byte[] content;

    public int type;

    public int page;

    public ResponseWhiteBoardPageTurnAction(byte[] data) {
        super((byte) 47);
        try {
            this.type = data[1];
            if (type == 3) {
                this.page = data[2];
            }
        } catch (Exception e) {
            // a too short packet leaves the defaults
        }

    }

}
