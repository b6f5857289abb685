/*
 * Carries a response code and a rotation degree, both set by the constructor.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class RotateImgAction {
    public RotateImgAction(int rspCode, int degree) {
        this.rspCode = rspCode;
        this.degree = degree;
    }

    //应答码
    public int rspCode = -1;
    public int degree = 0;
}
