/*
 * Carries a response code and a switch count, both set by the only constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class PicSwitchPageAction {
    public PicSwitchPageAction(int rspCode, int switchCount) {
        this.rspCode = rspCode;
        this.switchCount = switchCount;
    }

    //应答码
    public int rspCode = -1;
    public int switchCount = 0;
}
