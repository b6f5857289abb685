/*
 * Holds a count received under flag 0x35, with a fixed action code of 0x00; the number is stored
 * unchanged.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseRandomStudentCountAction extends BaseNettyAction {


    public int number;

    private byte actionCode = 0x00;

    public ResponseRandomStudentCountAction(int number) {
        super((byte) 0x35);
        this.number = number;
    }
}
