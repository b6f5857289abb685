/*
 * Carries the name of whoever answered, stored exactly as passed, together with the caller's flag.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseResponderAction extends BaseNettyAction {

    public String responderName;

    public ResponseResponderAction(byte flag, String name) {
        super(flag);
        responderName = name;
    }
}
