/*
 * Carries one response code, and the constructor's value replaces the -1 default.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class BackInitLayoutAction {
    public BackInitLayoutAction(int rspCode){
        this.rspCode = rspCode;
    }

    //应答码
    public int rspCode = -1;
}
