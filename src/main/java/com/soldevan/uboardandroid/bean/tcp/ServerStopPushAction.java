/*
 * Carries one response code, and the constructor replaces the -1 default.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class ServerStopPushAction {

    public ServerStopPushAction(int rspCode) {
        this.rspCode = rspCode;
    }

    //应答码
    public int rspCode = -1;
}
