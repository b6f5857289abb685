/*
 * Carries a response code and a current page number, both set by the constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class PptPageTurningRspAction {
    public PptPageTurningRspAction(int rspCode, int curPage) {
        this.rspCode = rspCode;
        this.curPage = curPage;
    }

    //应答码
    public int rspCode = -1;

    public int curPage = 0;
}
