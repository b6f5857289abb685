/*
 * Carries a response code and the server width and height. All three come from the only
 * constructor and replace the -1 defaults.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class VncControlStartAction {
    public VncControlStartAction(int rspCode, int serverWidth, int serverHeight) {
        this.rspCode = rspCode;
        this.serverWidth = serverWidth;
        this.serverHeight = serverHeight;
    }

    //应答码
    public int rspCode = -1;

    public int serverWidth = -1;
    public int serverHeight = -1;
}
