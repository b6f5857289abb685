/*
 * Carries a response code and a page value named whichPage, both set by the only constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class WhichMarkAction {

    public WhichMarkAction(int rspCode, int whichPage) {
        this.rspCode = rspCode;
        this.whichPage = whichPage;
    }

    //应答码
    public int rspCode = -1;

    public int whichPage = 0;
}
