/*
 * Carries the response code for a client that cannot connect, and the constructor replaces the
 * default.
 */
package com.soldevan.uboardandroid.bean.tcp;

//客户无法连接
public class ClientUnableConnectAction {

    public ClientUnableConnectAction(int rspCode){
        this.rspCode = rspCode;
    }

    //应答码
    public int rspCode = -1;
}
