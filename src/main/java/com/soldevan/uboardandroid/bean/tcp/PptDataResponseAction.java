/*
 * Carries a response code, a page number, a page size and a byte array. The array reference is
 * stored as given, so later changes by its owner show here.
 */
package com.soldevan.uboardandroid.bean.tcp;

public class PptDataResponseAction {

    public PptDataResponseAction(int rspCode, int pageNo, int pageSize, byte[] data){
        this.rspCode = rspCode;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.data = data;
    }

    //应答码
    public int rspCode = -1;

    public int pageNo = -1;
    public int pageSize = 0;
    public byte[] data;
}
